/*
 * Deletes a post through a POST request and exposes the server reply as LiveData. deletePost
 * stores the id in lastPostId, builds the JSON body and hands the reply to deleteResult through
 * postValue. A transport failure is reported as a BaseBean whose code is -1, so observers receive
 * a value on failure as well as on success.
 */
package com.yy.evnelor.community.friends.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class PostDeleteViewModel : ViewModel() {

    private val mutableDeleteResult = MutableLiveData<BaseBean>()
    val deleteResult: LiveData<BaseBean>
        get() = mutableDeleteResult

    var lastPostId = 0L
        private set
    val deletedPostId = MutableLiveData<Long>()

    fun deletePost(postId: Long) {
        // The id is recorded before sending, so an observer of deleteResult can relate the next
        // result to this post.
        lastPostId = postId
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("postId", postId)
        KoHttp.postBaseBean(url = ApiEndpoints.instance.deletePostUrl,
            body = params, callback = object : ICallBack<BaseBean> {

                override fun onSuccess(bean: BaseBean?) {
                    mutableDeleteResult.postValue(bean)
                }

                override fun onFailure(e: Throwable?) {
                    mutableDeleteResult.postValue(BaseBean().apply {
                        code = -1
                    })
                }
            })
    }
}

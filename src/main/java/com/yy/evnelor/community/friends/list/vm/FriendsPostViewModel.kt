/*
 * Loads the friends post feed page by page and publishes each page through the posts LiveData.
 * loadPosts sends the stored cursor and a limit to the posts-list endpoint. Each successful
 * response replaces the cursor, so repeated calls walk forward through the feed until a reset call
 * starts again. Every call's outcome reaches observers as a FriendsPostBean or as null.
 */
package com.yy.evnelor.community.friends.list.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.community.friends.list.model.FriendsPostBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import org.json.JSONObject

class FriendsPostViewModel : ViewModel() {
    private val postData = MutableLiveData<FriendsPostBean>()

    /**
     * Paging token sent back to the server. Empty asks for the first page. It is replaced only by
     * a code-0 response.
     */
    private var cursor: String = ""

    val posts: LiveData<FriendsPostBean> = postData

    // A non-null reset value restarts paging from the first page
    fun loadPosts(reset: String?, limit: Int = 10) {
        // Any non-null string resets the cursor, even an empty one. Null continues from the cursor
        // kept from the last successful page.
        if (null != reset) {
            cursor = ""
        }

        val jsonObject = JSONObject()
        jsonObject.put("logId", MicrosClock.instance.currentMicros())
        jsonObject.put("cursor", cursor)
        jsonObject.put("limit", limit)

        KoHttp.postKoBean(
                url = ApiEndpoints.instance.getPostsListUrl(),
                body = jsonObject,
                clazz = FriendsPostBean::class.java,
                callback = object :
                        ICallBack<KoBean<FriendsPostBean>> {
                    override fun onSuccess(result: KoBean<FriendsPostBean>?) {
                        // A null result, a nonzero code and a transport failure all post null, so
                        // observers must treat null as failure. The cursor stays unchanged in
                        // these cases, so calling again retries the same page.
                        if (null == result) {
                            postData.postValue(null)
                        } else if (result.code == 0) {
                            cursor = result.result.cursor
                            postData.postValue(result.result)
                        } else {
                            postData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        t?.printStackTrace()
                        postData.postValue(null)

                    }
                }
        )
    }
}

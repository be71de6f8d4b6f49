/*
 * Sends a JSON body with a microsecond log id and the paging cursor to the my-posts endpoint
 * through KoHttp, then reduces the reply to a two-method callback. The caller gets onGet only when
 * a reply arrives with code 0. A null reply, a nonzero code or a transport failure all end in
 * onError, which carries no detail.
 */
package com.yy.evnelor.community.friends.my.model

import com.yy.evnelor.community.friends.list.model.FriendsPostBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import org.json.JSONObject

class MyPostRepository {

    fun loadPosts(
        cursor: String,
        cb: ListCallback
    ) {
        val body = JSONObject()
        body.put("logId", MicrosClock.instance.currentMicros())
        body.put("cursor", cursor)
        KoHttp.postKoBean(ApiEndpoints.instance.myPostsUrl(),
            body, FriendsPostBean::class.java,
            object : ICallBack<KoBean<FriendsPostBean?>?> {
                override fun onSuccess(postResult: KoBean<FriendsPostBean?>?) {
                    // A reply that parses but has a nonzero code counts as an error, so callers
                    // cannot tell a server rejection from a network failure.
                    if (postResult == null || postResult.code != 0) {
                        cb.onError()
                    } else {
                        // Even on success the result itself may be null, which is why onGet takes
                        // a nullable bean.
                        cb.onGet(postResult.result)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    cb.onError()
                }
            })
    }

    interface ListCallback {
        fun onGet(postBean: FriendsPostBean?)
        fun onError()
    }
}

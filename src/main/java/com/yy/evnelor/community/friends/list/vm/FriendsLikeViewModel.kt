/*
 * Sends a like or unlike for one post and only logs the outcome. postLike builds a JSON body
 * holding the post id, an operate type and a microsecond clock value as logId, then posts it
 * through KoHttp. The callback logs success when the response code is 0, and failure otherwise or
 * on a transport error. No state is kept or exposed, so callers get no result back.
 */
package com.yy.evnelor.community.friends.list.vm

import androidx.lifecycle.ViewModel

import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import org.json.JSONObject

class FriendsLikeViewModel : ViewModel() {
    fun postLike(like: Boolean, postId: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("postId", postId)
        jsonObject.put("operateType", if (like) 1 else 2) // 1点赞 2取消点赞
        jsonObject.put("logId", MicrosClock.instance.currentMicros())

        KoHttp.postString(
                url = ApiEndpoints.instance.getPraisePostUrl(),
                body = jsonObject,
                back = object : ICallBack<String> {
                    override fun onSuccess(result: String?) {
                        // optInt returns 0 when the code field is absent, so a JSON body without
                        // code is logged as a success.
                        if (JSONObject(result).optInt("code") == 0) {
                            Logger.info("FriendsFragment") { "friends like successful" }
                        } else {
                            Logger.info("FriendsFragment") { "friends like failure" }
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        t?.printStackTrace()
                        Logger.info("FriendsFragment") { t?.message }
                        Logger.info("FriendsFragment") { "friends like failure" }
                    }
                }
        )
    }
}

/*
 * Loads one reply's details together with the first page of its child replies, then pages through
 * more child replies. requestFirstPage sends both requests at the same time on the IO dispatcher.
 * It merges the two answers into one PostCommentAndMoreReplyBean on commentResult and stores the
 * child-list cursor. requestMoreReply sends that cursor and replaces it with the one the server
 * returns, publishing each page on moreReplyResult. The cursor is the only state the two methods
 * share, so requestFirstPage has to run first for a given reply; otherwise paging starts from
 * whatever cursor is stored.
 */
package com.yy.evnelor.community.friends.comment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.yy.evnelor.community.friends.comment.model.PostCommentAndMoreReplyBean
import com.yy.evnelor.community.friends.comment.model.PostCommentBean
import com.yy.evnelor.community.friends.comment.model.PostMoreReplyBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp

import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

import org.json.JSONObject

import tv.athena.http.api.IResponse

class PostCommentRepository {

    /**
     * Every first-page outcome lands here. Success carries code 0 and both parsed beans; a 1202
     * answer carries the server message and null beans; every other case carries -1, an empty
     * message and null beans.
     */
    private val mutableCommentResult = MutableLiveData<PostCommentAndMoreReplyBean>()
    val commentResult: LiveData<PostCommentAndMoreReplyBean> = mutableCommentResult

    /**
     * Starts empty and is not tied to a reply id. Only requestFirstPage sets it afresh, and each
     * successful requestMoreReply moves it forward.
     */
    private var cursor = ""

    suspend fun requestFirstPage(replyId: Long) {
        // Under supervisorScope, a failing async child does not cancel its sibling. Its exception
        // is rethrown at await, where the catch below handles it.
        supervisorScope {
            val postReplyParams = JSONObject().apply {
                put("logId", MicrosClock.instance.currentMicros())
                put("replyId", replyId)
            }
            val postMoreReplyListParams = JSONObject().apply {
                put("logId", MicrosClock.instance.currentMicros())
                put("replyId", replyId)
                put("limit", 10)
                // The first page always starts from an empty cursor, whatever value is stored in
                // the field.
                put("cursor", "")
            }

            val postReply = async(Dispatchers.IO) {
                KoHttp.postSync(
                    ApiEndpoints.instance.getSomeReplyDetailsUrl(),
                    postReplyParams
                )
            }
            val postMoreReply = async(Dispatchers.IO) {
                KoHttp.postSync(
                    ApiEndpoints.instance.getReplyChildrenUrl(),
                    postMoreReplyListParams
                )
            }

            var commentIResponse: IResponse<*>? = null
            var moreReplyIResponse: IResponse<*>? = null

            // If the first await throws, the second result is never read and both are set to null.
            // The scope still waits for the other child to finish before it returns.
            try {
                commentIResponse = postReply.await()

                moreReplyIResponse = postMoreReply.await()
            } catch (e: Exception) {
                Logger.error("FriendsFragment", e) { "postComment error " + e.message }
                commentIResponse = null
                moreReplyIResponse = null
            }

            // A null here means one of the requests threw, and the generic -1 result is posted.
            if (commentIResponse != null && moreReplyIResponse != null) {

                if (commentIResponse.statusCode == 200 && moreReplyIResponse.statusCode == 200) {
                    // Both bodies are parsed only after the status check. This assumes getResult()
                    // returns the JSON text as a String.
                    val postReplyResult = JSONObject(commentIResponse.getResult() as String)
                    val postMoreReplyResult = JSONObject(moreReplyIResponse.getResult() as String)

                    val commentCode = postReplyResult.optInt("code")
                    val moreReplyCode = postMoreReplyResult.optInt("code")

                    // moreReplyCode only has to be non-negative. The branch taken depends on commentCode
                    // alone.
                    if (commentCode >= 0 && moreReplyCode >= 0) {
                        // Only the reply-detail code picks the branch. For example, commentCode 0
                        // with moreReplyCode 7 counts as success, while commentCode 1202 passes on
                        // that response's message.
                        when (commentCode) {
                            0//success

                            -> {
                                // If "result" or its "cursor" is missing, the cursor falls back to
                                // "". Paging then starts again from the beginning.
                                cursor = postMoreReplyResult.optJSONObject("result")?.optString(
                                    "cursor"
                                ) ?: ""
                                // postValue is used because this runs off the main thread;
                                // observers get the value on the main thread.
                                mutableCommentResult.postValue(
                                    PostCommentAndMoreReplyBean(
                                        0,
                                        "",
                                        Gson().fromJson(
                                            postReplyResult.optString("result"),
                                            PostCommentBean::class.java
                                        ),
                                        Gson().fromJson(
                                            postMoreReplyResult.optString("result"),
                                            PostMoreReplyBean::class.java
                                        )
                                    )
                                )
                            }
                            // The message passed on comes only from the reply-detail response, not
                            // from the child-list response.
                            1202

                            -> mutableCommentResult.postValue(
                                PostCommentAndMoreReplyBean(
                                    1202,
                                    postReplyResult.optString("msg"),
                                    null,
                                    null
                                )
                            )
                            else -> mutableCommentResult.postValue(
                                PostCommentAndMoreReplyBean(
                                    -1,
                                    "",
                                    null,
                                    null
                                )
                            )
                        }
                    } else {
                        mutableCommentResult.postValue(
                            PostCommentAndMoreReplyBean(
                                -1,
                                "",
                                null,
                                null
                            )
                        )
                    }
                } else {
                    mutableCommentResult.postValue(
                        PostCommentAndMoreReplyBean(
                            -1,
                            "",
                            null,
                            null
                        )
                    )
                }
            } else {
                mutableCommentResult.postValue(
                    PostCommentAndMoreReplyBean(
                        -1,
                        "",
                        null,
                        null
                    )
                )
            }
        }
    }


    /**
     * Each value is one page of child replies. A null means the request failed, returned no body
     * or returned a non-zero code.
     */
    private val mutableMoreReply = MutableLiveData<PostMoreReplyBean>()
    val moreReplyResult: LiveData<PostMoreReplyBean> = mutableMoreReply


    /**
     * Does not suspend: the request finishes through a callback, which fetches the next 10
     * children after the stored cursor. The cursor moves only when code is 0, so a failed page can
     * be asked for again with the same cursor.
     */
    fun requestMoreReply(replyId: Long) {
        val moreReplyJson = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("replyId", replyId)
            put("limit", 10)
            put("cursor", cursor)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.getReplyChildrenUrl(), moreReplyJson, PostMoreReplyBean::class.java, object : ICallBack<KoBean<PostMoreReplyBean>> {
            override fun onSuccess(bean: KoBean<PostMoreReplyBean>?) {
                if (bean == null) {
                    mutableMoreReply.postValue(null)
                } else {
                    if (bean.code == 0) {
                        cursor = bean.result.cursor
                        mutableMoreReply.postValue(bean.result)
                    } else {
                        mutableMoreReply.postValue(null)
                    }
                }
            }

            // On failure the cursor stays where it was and observers receive null.
            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
                mutableMoreReply.postValue(null)
            }
        })
    }


}

/*
 * Loads a post's detail and its reply list, and publishes the results as LiveData for observers.
 * requestFirstPage fetches the detail and the first ten replies in parallel and folds both into
 * one PostDetailAndDiscussBean. It also seeds the private cursor that loadDiscuss sends and then
 * advances for each following page, so it must run before paging starts. loadPost refreshes only
 * the post, and errors in the paging path are published as null on discuss.
 */
package com.yy.evnelor.community.friends.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import com.yy.evnelor.community.friends.detail.model.PostDetailAndDiscussBean
import com.yy.evnelor.community.friends.detail.model.PostDetailDiscussBean
import com.yy.evnelor.community.friends.list.model.Post
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import org.json.JSONObject
import tv.athena.http.api.IResponse

class PostDetailRepository {

    private val mutableDetailAndDiscuss = MutableLiveData<PostDetailAndDiscussBean>()

    private val mutableDiscuss = MutableLiveData<PostDetailDiscussBean>()

    private val mutablePost = MutableLiveData<Post>()

    val detailAndDiscuss: LiveData<PostDetailAndDiscussBean>
        get() = mutableDetailAndDiscuss

    val discuss: LiveData<PostDetailDiscussBean>
        get() = mutableDiscuss

    val post: LiveData<Post>
        get() = mutablePost

    /**
     * Paging position from the last reply list received. It stays empty until requestFirstPage or
     * loadDiscuss stores a server cursor, and loadDiscuss sends it as-is.
     */
    private var cursor = ""

    fun loadPost(postId: Long) {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("postId", postId)
        KoHttp.postKoBean(url = ApiEndpoints.instance.somePostDetailsUrl,
            body = params, clazz = Post::class.java, callback = object : ICallBack<KoBean<Post>> {
                override fun onSuccess(bean: KoBean<Post>?) {
                    // Only a non-null bean with code 0 updates post; any other reply, and any
                    // failure, leaves the previous value in place.
                    if (bean != null) {
                        if (bean.code == 0) {
                            mutablePost.postValue(bean.result)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                }
            })
    }

    suspend fun requestFirstPage(postId: Long) {

        // supervisorScope keeps a failing child from cancelling its sibling, and the await calls
        // below rethrow the child's exception so the catch can log it.
        supervisorScope {
            val postDetailParams = JSONObject()
            postDetailParams.put("logId", MicrosClock.instance.currentMicros())
            postDetailParams.put("postId", postId)

            val postDiscussParams = JSONObject()
            postDiscussParams.put("logId", MicrosClock.instance.currentMicros())
            postDiscussParams.put("postId", postId)
            postDiscussParams.put("limit", 10)
            postDiscussParams.put("cursor", "")

            // Both requests run concurrently on the IO dispatcher, so the total wait is the slower
            // of the two, not their sum.
            val postDetailJob = async(Dispatchers.IO) {
                KoHttp.postSync(url = ApiEndpoints.instance.somePostDetailsUrl, body = postDetailParams)
            }

            val discussJob = async(Dispatchers.IO) {
                KoHttp.postSync(url = ApiEndpoints.instance.replyListUrl, body = postDiscussParams)
            }

            val postDetailJsonObj: JSONObject
            val discussJsonObj: JSONObject
            var postDetailResponse: IResponse<String>? = null
            var discussResponse: IResponse<String>? = null
            // If either await throws, the response not yet assigned stays null and the -1 bean is
            // posted below; for example, a detail failure skips awaiting the discuss job entirely.
            try {
                postDetailResponse = postDetailJob.await()
                discussResponse = discussJob.await()
            } catch (e: Exception) {
                Logger.error("PostDetailFragment", e) {
                    "post detail load error ${e.message}"
                }
            }
            // Each failed check below posts the same -1 bean with null payloads, so transport
            // errors, non-200 statuses and negative codes all look alike to observers.
            if (postDetailResponse != null && discussResponse != null) {
                if (postDetailResponse.statusCode == 200 && discussResponse.statusCode == 200) {
                    postDetailJsonObj = JSONObject(postDetailResponse.result as String)
                    discussJsonObj = JSONObject(discussResponse.result as String)

                    // optInt returns 0 when code is absent, so a body without a code is treated as
                    // success.
                    val postDetailCode = postDetailJsonObj.optInt("code")
                    val discussCode = discussJsonObj.optInt("code")
                    if (postDetailCode >= 0 && discussCode >= 0) {
                        // Only the detail code selects the branch; the discuss code only has to be
                        // non-negative, so detail 0 with discuss 3 still yields a success bean.
                        when (postDetailCode) {
                            0 -> {
                                // The cursor is stored before the value is posted, so a
                                // loadDiscuss triggered by an observer already sends the new
                                // cursor; a missing result object or cursor field leaves it empty.
                                cursor = discussJsonObj.optJSONObject("result")?.optString("cursor") ?: ""
                                mutableDetailAndDiscuss.postValue(
                                    PostDetailAndDiscussBean(0, "",
                                        postDetail = Gson().fromJson(postDetailJsonObj.optString("result"), Post::class.java),
                                        postDetailDiscuss = Gson().fromJson(discussJsonObj.optString("result"), PostDetailDiscussBean::class.java)))
                            }
                            // 1201 is passed through with the server's msg and no payload.
                            1201 -> {
                                mutableDetailAndDiscuss.postValue(
                                    PostDetailAndDiscussBean(1201, postDetailJsonObj.optString("msg"),
                                        postDetail = null,
                                        postDetailDiscuss = null))
                            }
                            else -> {
                                mutableDetailAndDiscuss.postValue(
                                    PostDetailAndDiscussBean(-1, "",
                                        postDetail = null,
                                        postDetailDiscuss = null))
                            }
                        }

                    } else {
                        mutableDetailAndDiscuss.postValue(
                            PostDetailAndDiscussBean(-1, "",
                                postDetail = null,
                                postDetailDiscuss = null))
                    }
                } else {
                    mutableDetailAndDiscuss.postValue(
                        PostDetailAndDiscussBean(-1, "",
                            postDetail = null,
                            postDetailDiscuss = null))
                }
            } else {
                mutableDetailAndDiscuss.postValue(
                    PostDetailAndDiscussBean(-1, "",
                        postDetail = null,
                        postDetailDiscuss = null))
            }
        }

    }


    /**
     * Requests the next ten replies starting from the stored cursor; calling it before
     * requestFirstPage sends an empty cursor.
     */
    fun loadDiscuss(postId: Long) {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("postId", postId)
        params.put("limit", 10)
        params.put("cursor", cursor)
        KoHttp.postKoBean(url = ApiEndpoints.instance.replyListUrl,
            body = params, clazz = PostDetailDiscussBean::class.java,
            callback = object : ICallBack<KoBean<PostDetailDiscussBean>> {

                override fun onSuccess(bean: KoBean<PostDetailDiscussBean>?) {
                    // A null on discuss signals any failure: a null bean, a non-zero code, or a
                    // transport error in onFailure. The cursor is left unchanged, so a retry asks
                    // for the same page.
                    if (bean == null) {
                        mutableDiscuss.postValue(null)
                    } else if (bean.code == 0) {
                        cursor = bean.result.cursor
                        mutableDiscuss.postValue(bean.result)
                    } else {
                        mutableDiscuss.postValue(null)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    mutableDiscuss.postValue(null)
                }
            })
    }
}

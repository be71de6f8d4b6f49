/*
 * Builds JSON request bodies for fetching video lists by search text, by section or by chapter,
 * and posts each one to the video list endpoint through request. Every body carries the grade, the
 * page and a microsecond logId. Results come back through SearchVideoCallback: onGet receives the
 * parsed RespSearchVideo when the server code is 0, and onError is called otherwise or when the
 * call fails.
 */
package com.yy.evnelor.video.chapter.model

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class SearchVideoListRepository {

    companion object {
        private const val TAG = "SearchVideoListRepository"
    }

    /**
     * 请求年级下的所有视频（按搜索拿视频）
     * @param cb 回调
     * @param page 页码
     * @param grade 视频年纪
     */
    fun requestBySearch(grade: Int, searchStr: String, page: Int, cb: SearchVideoCallback) {
        val json = JSONObject()
        json.put("grade", grade)
        json.put("search", searchStr)
        json.put("page", page)
        // The logId is the clock reading taken while the body is built, so the same value also
        // appears in the logged request line.
        json.put("logId", MicrosClock.instance.currentMicros())

        Logger.log(TAG) { "request: $json" }

        request(json, cb)
    }

    /**
     * 请求年级下的所有视频（按年级拿视频列表）
     * @param cb 回调
     * @param page 页码
     * @param grade 视频年纪
     */
    fun requestBySection(grade: Int, section: String, chapter: String, page: Int, cb: SearchVideoCallback) {
        val json = JSONObject()
        json.put("grade", grade)
        // Unlike requestByChapter, this variant never sends a pageSize key.
        json.put("sectionId", section)
        json.put("page", page)
        json.put("chapterId", chapter)
        json.put("logId", MicrosClock.instance.currentMicros())

        Logger.log(TAG) { "requestBySection: $json" }

        request(json, cb)
    }

    /**
     * 请求年级下的所有视频（按年级拿视频列表）
     * @param cb 回调
     * @param page 页码
     * @param grade 视频年纪
     */
    fun requestByChapter(grade: Int, chapter: String, subChapter: String,
                         cb: SearchVideoCallback, page: Int, pageSize: Int?) {

        val json = JSONObject()
        json.put("grade", grade)
        json.put("chapterId", chapter)
        json.put("sectionId", subChapter)
        json.put("page", page)
        // pageSize is optional: when it is null the key is left out of the body rather than sent
        // as null.
        pageSize?.let {
            json.put("pageSize", pageSize)
        }
        json.put("logId", MicrosClock.instance.currentMicros())

        Logger.log(TAG) { "request: $json" }

        request(json, cb)
    }

    /**
     * http请求
     */
    fun request(json: JSONObject, callback: SearchVideoCallback) {
        // The response body is parsed into RespSearchVideo, held inside a KoBean wrapper that
        // carries the server code.
        KoHttp.postKoBean(
            ApiEndpoints.instance.videoListUrl,
            json,
            RespSearchVideo::class.java,
            object : ICallBack<KoBean<RespSearchVideo>> {
                override fun onSuccess(response: KoBean<RespSearchVideo>?) {
                    Logger.log(TAG) { "response: $response" }
                    // A null response or any code other than 0 falls through to onError, and the
                    // return after onGet keeps both callbacks from firing for one response.
                    response?.run {
                        if (code == 0) {
                            callback.onGet(result)
                            return
                        }
                    }
                    callback.onError()
                }

                // The Throwable is dropped here, so callers only learn that the request failed,
                // not why.
                override fun onFailure(e: Throwable?) {
                    callback.onError()
                }
            }
        )
    }

    /**
     * Each response handler above calls just one of these two methods.
     */
    interface SearchVideoCallback {
        fun onGet(video: RespSearchVideo)

        fun onError()
    }
}

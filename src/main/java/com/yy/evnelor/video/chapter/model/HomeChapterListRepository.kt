/*
 * Fetches a grade's chapter tree with one POST and converts each response entry into a
 * ChapterItem. Each item carries its sections and their first page of videos. The result, or an
 * error, goes back through GetChaptersCallback.
 */
package com.yy.evnelor.video.chapter.model

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import app.chapter.model.ChapterItem
import app.chapter.model.SubChapterItem
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class HomeChapterListRepository {
    companion object {
        private const val TAG = "HomeChapterListRepository"
    }

    /**
     * The body carries the grade plus a logId taken from the current microsecond clock. onError
     * fires for a null response, a nonzero code or a transport failure; otherwise onGet receives
     * the chapters in server order.
     */
    fun request(grade: Int, cb: GetChaptersCallback) {
        val json = JSONObject()
        json.put("grade", grade)
        json.put("logId", MicrosClock.instance.currentMicros())

        val url = ApiEndpoints.instance.headVideoUrl
        Logger.log(TAG) {
            "request: $url $json"
        }
        KoHttp.postList(url, json, RespChapterItem::class.java, object : ICallBack<KoBean<List<RespChapterItem>>> {
            override fun onSuccess(response: KoBean<List<RespChapterItem>>?) {
                Logger.log(TAG) {
                    "response: $response"
                }
                if (response == null || response.code != 0) {
                    cb.onError()
                    return
                }
                val result = response.result.map {
                    val chapterTitle = it.title
                    val sectionList = mutableListOf<SubChapterItem>()
                    addSections(it, sectionList, grade)
                    // Non-positive orders become an empty string, so an order of 3 gives "3" and
                    // an order of 0 gives "".
                    ChapterItem(it.chapterId, chapterTitle, sectionList, grade, if (it.chapterOrder > 0) it.chapterOrder.toString() else "")
                }
                cb.onGet(result)
            }

            override fun onFailure(throwable: Throwable?) {
                cb.onError()
            }
        })
    }

    /**
     * Appends one SubChapterItem per section. A section whose videoList is null gets an empty
     * video list and hasNext false. hasNext is true only when the server value equals 1. Section
     * order follows the same rule as chapter order.
     */
    private fun addSections(chapter: RespChapterItem, sectionList: MutableList<SubChapterItem>, grade: Int) {
        chapter.section.forEach { section ->
            val sectionTitle = section.title
            var hasNext = false
            val data: MutableList<VideoItemInfo> = mutableListOf()
            section.videoList?.run {
                data += this.videoList
                hasNext = this.hasNext == 1
            }
            sectionList += SubChapterItem(section.sectionId, sectionTitle, hasNext, data, grade, if (section.sectionOrder > 0) section.sectionOrder.toString() else "")
        }
    }

    interface GetChaptersCallback {
        fun onGet(list: List<ChapterItem>)
        fun onError()
    }
}

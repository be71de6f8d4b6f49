/*
 * Fetches the chapter directory for a grade with a JSON POST and turns the response items into
 * ChapterItem lists with nested SubChapterItem sections. Success and failure are reported only
 * through the GetDirectoryCallback passed to requestDirectory.
 */
package com.yy.evnelor.video.chapter.directory.model

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import app.chapter.model.ChapterItem
import app.chapter.model.SubChapterItem
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

/**
 * 数据加载
 *
 */
class ChapterDirectoryRepository {

    /**
     * onGet receives the mapped chapter list; onError covers a null response, a non-zero code or a
     * transport failure.
     */
    interface GetDirectoryCallback {
        fun onGet(chapters: List<ChapterItem>)
        fun onError()
    }

    fun requestDirectory(grade: Int, getDirectoryCallback: GetDirectoryCallback) {
        val jsonObject = JSONObject()
        jsonObject.put("grade", grade)
        // Each call gets a fresh logId from the microsecond clock.
        jsonObject.put("logId", MicrosClock.instance.currentMicros())
        val url = ApiEndpoints.instance.getChapterSectionMessagesUrl()
        Logger.info(LOG_TAG) { "request: $url $jsonObject" }
        KoHttp.postList(url, jsonObject, RespChapterItem::class.java, object: ICallBack<KoBean<List<RespChapterItem>>> {
            override fun onSuccess(response: KoBean<List<RespChapterItem>>?) {
                Logger.info(LOG_TAG) { "response: $response" }
                // Only code 0 counts as success; any other code, like a null response, goes to
                // onError.
                if (response != null && response.code == 0) {
                    val data = response.result
                    val chapters = mutableListOf<ChapterItem>()
                    for (item in data) {
                        val chapterItemList = mutableListOf<SubChapterItem>()
                        for (subItem in item.section) {
                            // An order of zero or below becomes an empty string, so sectionOrder 3
                            // gives "3" and 0 gives "". Each section also carries the requested
                            // grade.
                            val chapterItem = SubChapterItem(subItem.sectionId, subItem.title, grade = grade, sectionOrder = if (subItem.sectionOrder > 0) "${subItem.sectionOrder}" else "")
                            chapterItemList.add(chapterItem)
                        }
                        // Chapters keep the order of result, and chapterOrder uses the same rule
                        // of turning an order above zero into a string.
                        chapters.add(ChapterItem(item.chapterId, item.title, chapterItemList, grade, chapterOrder = if (item.chapterOrder > 0) "${item.chapterOrder}" else "" ))
                    }
                    getDirectoryCallback.onGet(chapters)
                } else {
                    getDirectoryCallback.onError()
                }
            }

            override fun onFailure(t: Throwable?) {
                getDirectoryCallback.onError()
            }

        })
    }


    companion object {
        private const val LOG_TAG = "ChapterDirectoryRepository"
    }
}

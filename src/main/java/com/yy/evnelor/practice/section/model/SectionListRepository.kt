/*
 * Loads section progress for a subject and chapter, turns each returned entry into a row numbered
 * from 1 followed by a bottom row, and publishes the rows with an error flag through LiveData.
 * request posts the JSON body, and its callback either posts an error or calls updateSectionList
 * and then postLoaded. Both post methods hand out the same mutable list, so a failed request
 * republishes whatever the last successful load left in it.
 */
package com.yy.evnelor.practice.section.model

import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.section.info.SectionListRenderInfo
import app.section.items.SectionInfoRenderItem
import app.practice.subject.PracticeBottomRenderItem
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.ui.adapter.CommonRenderItem
import org.json.JSONObject

class SectionListRepository {
    val sectionLiveData = MutableLiveData<SectionListRenderInfo>()
    /**
     * This single list instance is cleared and refilled in place on every success, and it is the
     * list carried by every value posted to sectionLiveData.
     */
    private val sectionRenderItems = mutableListOf<CommonRenderItem>()

    private fun postLoaded() {
        sectionLiveData.value = SectionListRenderInfo(
            false,
            sectionRenderItems
        )
    }

    private fun postError() {
        sectionLiveData.value = SectionListRenderInfo(
            true,
            sectionRenderItems
        )
    }

    fun request(subjectId: Int?, chapterId: String?) {
        val json = JSONObject()
        json.put("subjectId", subjectId)
        json.put("chapterId", chapterId)
        // logId is a microsecond timestamp taken when the request is built.
        json.put("logId", MicrosClock.instance.currentMicros())
        val url = ApiEndpoints.instance.getSectionProgressUrl()
        Logger.log("SectionListRepository") { "request: $url $json" }
        KoHttp.postKoBean(url, json, SectionInfoList::class.java,
            object : ICallBack<KoBean<SectionInfoList>> {
                override fun onSuccess(response: KoBean<SectionInfoList>?) {
                    Logger.log("SectionListRepository") { "response: $response" }
                    // A missing body or any nonzero code is treated the same as a transport
                    // failure.
                    if (response == null || response.code != 0) {
                        postError()
                        return
                    }
                    updateSectionList(subjectId, chapterId, response.result)
                    postLoaded()
                }

                override fun onFailure(e: Throwable?) {
                    postError()
                }
            })
    }

    /**
     * Mutates the returned entries by stamping index, subjectId and chapterId on each one. For
     * example, three entries get indexes 1, 2 and 3 and produce four rows, the last being
     * PracticeBottomRenderItem. An empty list yields only the bottom row.
     */
    fun updateSectionList(subjectId: Int?, chapterId: String?, list: SectionInfoList) {
        sectionRenderItems.clear()
        var index = 0
        list.sectionProgressList.forEach {
            index++
            it.index = index
            it.subjectId = subjectId
            it.chapterId = chapterId
            sectionRenderItems.add(SectionInfoRenderItem(it))
        }
        sectionRenderItems.add(PracticeBottomRenderItem())
    }
}

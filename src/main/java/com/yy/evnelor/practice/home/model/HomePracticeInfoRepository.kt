/*
 * Requests subject progress for a class id and publishes an ordered render list through uiState.
 * Each callback first drops responses from superseded requests, then either rebuilds renderItems
 * with buildRenderItems or posts an error state. Because renderItems and lastClassId persist
 * across calls, an error keeps the previous list only when it belongs to the same class.
 */
package com.yy.evnelor.practice.home.model

import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.practice.subject.ChapterRenderItem
import app.practice.subject.DisabledSubjectRenderItem
import app.practice.subject.HeaderRenderItem
import app.practice.subject.PracticeBottomRenderItem
import app.practice.subject.PracticeChapterHeaderRenderItem
import app.practice.subject.SubjectRenderItem
import practice.home.state.PracticeRenderInfo
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.ui.adapter.CommonRenderItem
import org.json.JSONObject

class HomePracticeInfoRepository {
    val uiState: MutableLiveData<PracticeRenderInfo> = MutableLiveData()
    /**
     * Rebuilt in place by buildRenderItems and handed to every posted state.
     */
    private val renderItems = mutableListOf<CommonRenderItem>()


    /**
     * Class id of the last response that reached onSuccess past the sequence check; failures never
     * update it.
     */
    private var lastClassId = 0

    /**
     * Incremented for each request; only the response of the latest request is applied.
     */
    private var requestSeq = 0

    private fun postErrorState() {
        // Assigning value is LiveData's setValue, which must run on the main thread.
        uiState.value = PracticeRenderInfo(true, renderItems)
    }

    private fun postIdleState() {
        uiState.value = PracticeRenderInfo(false, renderItems)
    }

    fun requestPracticeInfo(classId: Int) {
        // Example: request A gets 1, then request B gets 2; if A answers last, 1 != 2 and A is
        // dropped.
        val seq = ++requestSeq
        val requestParams = JSONObject().apply {
            put("classId", classId)
            put("logId", MicrosClock.instance.currentMicros())
        }
        val url = ApiEndpoints.instance.getSubjectProgressUrl()
        Logger.log(TAG) { "request: $url $requestParams" }
        KoHttp.postKoBean(
            url,
            requestParams,
            PracticeInfoList::class.java,
            object : ICallBack<KoBean<PracticeInfoList>> {
                override fun onFailure(e: Throwable?) {
                    if (seq != requestSeq) {
                        return
                    }
                    // A failure for a different class clears the old list so the error state shows
                    // no items from another class.
                    if (lastClassId != classId) {
                        renderItems.clear()
                    }
                    postErrorState()
                }

                override fun onSuccess(bean: KoBean<PracticeInfoList>?) {
                    Logger.log(TAG) { "response: $bean" }
                    if (seq != requestSeq) {
                        return
                    }
                    if (bean?.code == 0) {
                        buildRenderItems(classId, bean.result)
                        postIdleState()
                    } else if (bean?.code == 1) {
                        val subjects = mutableListOf<SubjectItem>()
                        val chapters = mutableListOf<HistoryChapterItem>()
                        val data = PracticeInfoList(subjects, chapters)
                        buildRenderItems(classId, data)
                        postIdleState()
                    } else {
                        if (lastClassId != classId) {
                            renderItems.clear()
                        }
                        postErrorState()
                    }
                    // Only responses that passed the sequence check update this, including ones
                    // with error codes.
                    lastClassId = classId
                }
            })
    }


    /**
     * Builds a header, one subject item per entry, an optional chapter header with chapters, then
     * a bottom item; three subjects (second disabled) and two chapters give eight items.
     */
    private fun buildRenderItems(classId: Int, list: PracticeInfoList) {
        renderItems.clear()
        renderItems += HeaderRenderItem(classId)
        var count = 0
        list.subjectProgressList.forEach {
            it.grade = classId
            if (count == 0) {
                it.isFirst = true
            }
            // With a single subject both isFirst and isEnd are set.
            if (count == (list.subjectProgressList.size - 1)) {
                it.isEnd = true
            }
            if (!it.disable) {
                renderItems += SubjectRenderItem(it)
            } else {
                renderItems += DisabledSubjectRenderItem(it)
            }
            count++
        }
        if (list.historyPracticeList.isNotEmpty()) {
            renderItems += PracticeChapterHeaderRenderItem()
            list.historyPracticeList.forEach {
                it.grade = classId
                renderItems += ChapterRenderItem(it)
            }
        }
        renderItems += PracticeBottomRenderItem()

    }


    companion object {
        private const val TAG = "HomePracticeInfoRepository"

    }
}

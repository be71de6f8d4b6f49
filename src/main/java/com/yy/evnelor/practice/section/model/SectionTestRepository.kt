/*
 * Loads real-question and quiz progress for a chapter, builds at most two rows from it, and
 * publishes them with an error flag through LiveData. subjectId is not sent to the server and is
 * only stamped onto the returned progress objects. The rows list is shared by every posted value
 * and is rebuilt in place on each success, so an error post carries the rows from the last
 * successful load.
 */
package com.yy.evnelor.practice.section.model

import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.section.info.SectionTestRenderInfo
import app.section.items.PreviousPapersRenderItem
import app.section.items.QuizRenderItem
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.ui.adapter.CommonRenderItem
import org.json.JSONObject

class SectionTestRepository {
    val testLiveData = MutableLiveData<SectionTestRenderInfo>()
    private val testRenderItems = mutableListOf<CommonRenderItem>()

    private fun postLoaded() {
        testLiveData.value = SectionTestRenderInfo(
            false,
            testRenderItems
        )
    }

    private fun postError() {
        testLiveData.value = SectionTestRenderInfo(
            true,
            testRenderItems
        )
    }

    fun request(chapterId: String?, subjectId: Int) {
        val json = JSONObject()
        json.put("chapterId", chapterId)
        // The body carries only chapterId and logId, a microsecond timestamp.
        json.put("logId", MicrosClock.instance.currentMicros())
        val url = ApiEndpoints.instance.getRealQuesAndQuizProgressUrl()
        Logger.log("SectionTestRepository") { "request: $url $json" }
        KoHttp.postKoBean(url, json, RealQuesAndQuizProgress::class.java,
            object : ICallBack<KoBean<RealQuesAndQuizProgress>> {
                override fun onSuccess(response: KoBean<RealQuesAndQuizProgress>?) {
                    Logger.log("SectionTestRepository") { "response: $response" }
                    // A null body or a nonzero code posts an error and leaves the previous rows
                    // untouched.
                    if (response == null || response.code != 0) {
                        postError()
                        return
                    }
                    updateProgressItems(response.result, chapterId, subjectId)
                    postLoaded()
                }

                override fun onFailure(e: Throwable?) {
                    postError()
                }
            })
    }

    /**
     * The result holds zero, one or two rows, with previous papers first and quiz second. The
     * previous-papers row is added only when its progress exists and canUse is true. The quiz row
     * is added whenever quiz progress is non-null.
     */
    fun updateProgressItems(
        progress: RealQuesAndQuizProgress, chapterId: String?, subjectId: Int
    ) {
        testRenderItems.clear()
        if (progress.realQuesProgress != null && progress.realQuesProgress.canUse) {
            progress.realQuesProgress.chapterId = chapterId
            progress.realQuesProgress.subjectId = subjectId
            testRenderItems.add((PreviousPapersRenderItem(progress.realQuesProgress)))
        }
        progress.quizProgress?.let {
            it.chapterId = chapterId
            it.subjectId = subjectId
            testRenderItems.add(QuizRenderItem(it))
        }
    }
}

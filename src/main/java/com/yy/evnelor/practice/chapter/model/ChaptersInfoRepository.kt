/*
 * Requests a subject's chapter progress over HTTP and turns the reply into a render list published
 * through LiveData. requestChapters posts the subject and class ids. On a reply with code 0,
 * fillChapters rebuilds the shared item list and postState publishes it with the chapter count. A
 * failed call or a nonzero code publishes an error state instead. Every published state references
 * the same items list, which the next success clears and refills.
 */
package com.yy.evnelor.practice.chapter.model

import androidx.lifecycle.MutableLiveData
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.ui.adapter.CommonRenderItem
import org.json.JSONObject
import practice.chapter.render.ChapterRenderItem
import practice.render.SubjectPracticeRenderInfo
import app.practice.subject.PracticeBottomRenderItem
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class ChaptersInfoRepository {
    /**
     * Written through value, so each publish must happen on the main thread, as LiveData's
     * setValue requires.
     */
    val state = MutableLiveData<SubjectPracticeRenderInfo>()

    /**
     * Holds the last chapter count from a successful reply; it stays 0 until one arrives, and
     * error states reuse it.
     */
    private var chapterNum: Int = 0

    private val items = mutableListOf<CommonRenderItem>()

    companion object {
        private const val TAG = "ChaptersInfoRepository"
    }

    /**
     *  发布错误
     */
    private fun publishErrorState() {
        // Reuses whatever items and chapterNum the last success left, so an error after a success
        // still carries the earlier list.
        state.value = SubjectPracticeRenderInfo(isError = true, chapterNum = chapterNum, renderList = items)
    }

    /**
     *  请求数据
     */
    fun requestChapters(subjectId: Int, classId: Int) {
        val params = JSONObject().apply {
            put("subjectId", subjectId)
            put("classId", classId)
            put("logId", MicrosClock.instance.currentMicros())
        }

        val url = ApiEndpoints.instance.getChapterProgressUrl()
        Logger.debug(TAG) { "request: $url $params" }
        KoHttp.postKoBean(url, params, SubjectPracticeInfo::class.java, object : ICallBack<KoBean<SubjectPracticeInfo>> {
            override fun onSuccess(bean: KoBean<SubjectPracticeInfo>?) {
                Logger.debug(TAG) { "response: $bean" }
                if (bean != null && bean.code == 0) {
                    // classId is passed as the grade argument, so each chapter's grade becomes the
                    // request's classId; this assumes result is non-null whenever code is 0.
                    fillChapters(classId, subjectId, bean.result!!)
                    chapterNum = bean.result!!.chapterNum

                    postState(chapterNum)
                } else {
                    publishErrorState()
                }
            }

            override fun onFailure(e: Throwable?) {
                publishErrorState()
            }
        })
    }

    /**
     *  章节信息
     */
    private fun fillChapters(grade: Int, subjectId: Int, info: SubjectPracticeInfo) {
        // Clearing first keeps repeated requests from appending chapters onto the previous list.
        items.clear()
        var index = 0
        info.chapterProgressList.forEach {
            // Pre-increment makes index 1-based: three chapters get 1, 2 and 3.
            ++index
            it.index = index
            it.subjectId = subjectId
            it.grade = grade
            items.add(ChapterRenderItem(it))
        }

        // Appended once after the chapters, so the list ends with this item even when the reply
        // has no chapters.
        items.add(PracticeBottomRenderItem())
    }

    /**
     *  代表章节正确信息
     *  @param chapterCount 章节数
     */
    private fun postState(chapterCount: Int) {
        // chapterCount comes from the reply's chapterNum, not from counting the chapter items.
        this.state.value = SubjectPracticeRenderInfo(isError = false, chapterNum = chapterCount, renderList = items)
    }

}

/*
 * Implements the practice reporting calls. Five of them forward their arguments to AnswerCardStats
 * with the source shifted by one. The QAItem overload instead builds its own event through
 * EventBuilder and sends it with EventReporter.
 */
package com.yy.evnelor.practice.oldpractice

import app.answercard.AnswerCardStats
import mockreport.model.QuestionItem2
import app.mvp.MvpPresenter
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.search.result.model.QAItem

class PracticePresenter : MvpPresenter<IPracticeView2>(), IPracticePresenter2 {

    override fun wellatoUpload_0007(source: Int, currentIndex: Int, practiceList: List<QuestionItem2>?) {
        // getOrNull sends null id and type when currentIndex is past the end or the list is null.
        AnswerCardStats.reportAnswerSubmit(
            source+1,
            currentIndex,
            practiceList?.getOrNull(currentIndex)?.qaItem?.questionId,
            practiceList?.getOrNull(currentIndex)?.qaItem?.questionType,
            practiceList?.size ?: 0
        )
    }

    override fun wellatoUpload_0009(source: Int, questionId: String?, questionCount: Int, currentIndex: Int, elapsedTime: Long) {
        // questionCount, currentIndex and elapsedTime are passed on unchanged; only the source is
        // shifted.
        AnswerCardStats.reportQuestSwitch(
            source+1,
            questionId,
            questionCount,
            currentIndex,
            elapsedTime
        )
    }

    override fun wellatoUpload_0010(source: Int, questionType: String?, questionId: String?) {
        AnswerCardStats.reportOptionClick(
            source+1,
            questionType,
            questionId
        )
    }

    override fun wellatoUpload_0011(source: Int, whichBtn: String, questionType: String?, questionId: String?) {
        AnswerCardStats.reportButtonClick(
            source+1,
            whichBtn,
            questionType,
            questionId
        )
    }

    override fun wellatoUpload_008(source: Int) {
        // The card-show event carries only the shifted source.
        AnswerCardStats.reportCardShow(source+1)
    }

    //保存上报
    override fun wellatoUpload_0011(itemBean: QAItem?, index: Int) {
        // A null item sends no event at all.
        if (null != itemBean) {
            // The event has id 10008 and label 0011, and key1 is fixed to "save". key4 is "1" only
            // when videoInfo exists, and key7 is then its url. key11 is the one-based position, so
            // index 0 is reported as "1".
            EventReporter.report(
                EventBuilder.create().eventId("10008").label("0011")
                    .put("key1", "save")
                    .put("key3", itemBean.questionType)//题目类型
                    .put("key4", if (itemBean.videoInfo == null) "0" else "1")//查看答案还是看视频答案
                    .put("key6", itemBean.questionId)
                    .put("key7", itemBean.videoInfo?.url)
                    .put("key10", itemBean.historyId)
                    .put("key11", (index + 1).toString())
            )
        }
    }
}

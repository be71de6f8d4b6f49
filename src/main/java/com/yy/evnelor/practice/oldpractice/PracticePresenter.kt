package com.yy.evnelor.practice.oldpractice

import app.answercard.AnswerCardStats
import mockreport.model.QuestionItem2
import app.mvp.MvpPresenter
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.search.result.model.QAItem

class PracticePresenter : MvpPresenter<IPracticeView2>(), IPracticePresenter2 {

    override fun wellatoUpload_0007(index: Int, total: Int, practiceList: List<QuestionItem2>?) {
        // Looks up position total, not index; getOrNull sends null id and type when total is past
        // the end or the list is null.
        AnswerCardStats.reportAnswerSubmit(
            index+1,
            total,
            practiceList?.getOrNull(total)?.qaItem?.questionId,
            practiceList?.getOrNull(total)?.qaItem?.questionType,
            practiceList?.size ?: 0
        )
    }

    override fun wellatoUpload_0009(index: Int, order: String?, pretype: Int, backtype: Int, stime: Long) {
        AnswerCardStats.reportQuestSwitch(
            index+1,
            order,
            pretype,
            backtype,
            stime
        )
    }

    override fun wellatoUpload_0010(index: Int, order: String?, option: String?) {
        AnswerCardStats.reportOptionClick(
            index+1,
            order,
            option
        )
    }

    override fun wellatoUpload_0011(index: Int, whitchBtn: String, order: String?, time: String?) {
        AnswerCardStats.reportButtonClick(
            index+1,
            whitchBtn,
            order,
            time
        )
    }

    override fun wellatoUpload_008(index: Int) {
        AnswerCardStats.reportCardShow(index+1)
    }

    //保存上报
    override fun wellatoUpload_0011(itemBean: QAItem?, index: Int) {
        // A null item reports nothing.
        if (null != itemBean) {
            // key4 is "1" only when videoInfo exists; otherwise key7 is null.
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

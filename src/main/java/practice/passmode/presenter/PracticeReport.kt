/*
 * Sends practice analytics events through the shared event reporter, all under one event id and
 * each with its own label. Callers pass grade, question and practice identifiers, and the object
 * adds the page source it holds, so setPageSource should be called before the other reports fire.
 * Field keys are positional: key11 carries a time in one event, a duration in another and a video
 * id in a third, so the label decides how a key is read.
 */
package practice.passmode.presenter

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object PracticeReport {

    // 0024
    // 练习开始时上报年级,练习题id等信息
    fun reportPracticeStart(grade: String, practiceId: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0024")
                .put("key1", grade)
                .put("key9", practiceId)
                .put("key10", pageSource)
        )
    }

    // 0013
    // 题目浏览
    fun reportQuestionView(grade: String, questionId: String?, practiceId: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0013")
                .put("key1", grade)
                .put("key8", questionId)
                .put("key9", practiceId)
                .put("key10", pageSource)
        )
    }

    // 0014
    // 完整阅读题目后上报
    fun reportQuestionOpen(grade: String, quesId: String, practiceId: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0014")
                .put("key1", grade)
                .put("key8", quesId)
                .put("key9", practiceId)
                .put("key10", pageSource)
        )
    }

    // 0015
    // 题目浏览开始到提交的所花费的时间
    fun reportQuestionTime(grade: String, quesId: String, practiceId: String, time: Long) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0015")
                .put("key1", grade)
                .put("key8", quesId)
                .put("key9", practiceId)
                .put("key10", pageSource)
                .put("key11", time.toString())
        )
    }

    // 0017
    // 提交答案时上报监控数据
    fun reportSubmitClick(questionId: String?, practiceId: String, duration: String?) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0017")
                .put("key8", questionId)
                .put("key9", practiceId)
                .put("key10", pageSource)
                .put("key11", duration)
        )
    }

    // 0047
    // 下一题点击
    fun reportNextClick(questionId: String?, practiceId: String, duration: String?) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0047")
                .put("key8", questionId)
                .put("key9", practiceId)
                .put("key10", pageSource)
                .put("key11", duration)
        )
    }

    // 0052
    // 选择level上报数据
    fun reportLevelSelect(grade: String, level: String, quesId: String, practiceId: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0052")
                .put("key1", grade)
                .put("key5", level)
                .put("key8", quesId)
                .put("key9", practiceId)
                .put("key10", pageSource)
        )
    }

    // 0016
    // 提交结果时上报数据
    fun reportQuestionSubmit(grade: String, quesId: String, practiceId: String) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0016")
                .put("key1", grade)
                .put("key8", quesId)
                .put("key9", practiceId)
                .put("key10", pageSource)
        )
    }

    // 0018
    // 滑动到答题卡结束计时时上报
    fun reportTimeSpent(questionId: String?, practiceId: String, videoId: String?, interval: Long) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0018")
                .put("key8", questionId)
                .put("key9", practiceId)
                .put("key11", videoId)
                .put("key12", interval.toString())
        )
    }

    // 0019
    // 练习完允许用户点击重做时,此时的倒计时的时间区间记录
    fun reportTimeRange(questionId: String?, practiceId: String, videoId: String?, startTime: Long, endTime: Long) {
        EventReporter.report(EventBuilder.create()
                .eventId("10029")
                .label("0019")
                .put("key8", questionId)
                .put("key9", practiceId)
                .put("key11", videoId)
                .put("key12", startTime.toString())
                .put("key13", endTime.toString()) // 区间
        )
    }

    /**
     * Read by every report that sends key10, and it keeps its value until it is replaced.
     */
    private var pageSource: String = ""

    fun setPageSource(value: String) {
        pageSource = value
    }

    fun getPageSource(): String {
        return pageSource
    }
}

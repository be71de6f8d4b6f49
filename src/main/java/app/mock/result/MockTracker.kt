package app.mock.result

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Analytics events for mock exams, all on page "10032"; the point tells them apart: 0004 view,
 * 0005 tap, 0006 question exit, 0007 button, 0008 submit, 0009 mock exit.
 */
object MockTracker {

    /**
     * Mock 题目出现埋点
     * @param mockId
     * @param quesId
     * @param questionNum 题目次序
     * @param questionCnt 试卷的题目总数
     */
    fun trackQuestionView(mockId:String, quesId:String, questionNum:Int, questionCnt:Int){
        // questionNum is zero-based and reported one-based, so the first question (0) is sent as
        // "1"; key4 is the unchanged total.
        EventReporter.report(EventBuilder.create()
            .eventId("10032")
            .label("0004")
            .put("key1", mockId)
            .put("key2", quesId)
            .put("key3", (questionNum + 1).toString())
            .put("key4", questionCnt.toString()))
    }


    /**
     * Mock 习题按钮点击埋点
     * @param mockId
     * @param quesId
     * @param questionNum 题目次序
     * @param questionCnt 试卷的题目总数
     * @param whichBtn 点击的按钮
     */
    fun trackButtonClick(mockId:String, quesId:String, questionNum:Int, questionCnt:Int, whichBtn:String){
        // Same keys as the question view event, plus key5 for the clicked button.
        EventReporter.report(
            EventBuilder.create()
            .eventId("10032")
            .label("0007")
            .put("key1", mockId)
            .put("key2", quesId)
            .put("key3", (questionNum + 1).toString())
            .put("key4", questionCnt.toString())
            .put("key5", whichBtn)
        )
    }

    /**
     * 习题退出埋点
     * @param mockId
     * @param quesId
     * @param questionNum 题目次序
     * @param questionCnt 试卷的题目总数
     * @param whichBtn 点击的按钮
     */
    fun trackQuestionExit(mockId:String, quesId:String, questionNum:Int, questionCnt:Int, whichBtn:String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10032")
                .label("0006")
                .put("key1", mockId)
                .put("key2", quesId)
                .put("key3", (questionNum + 1).toString())
                .put("key4", questionCnt.toString())
                .put("key5", whichBtn)
        )
    }

    /**
     * 习题点击埋点
     * @param mockId
     * @param quesId
     * @param questionNum 题目次序
     * @param questionCnt 试卷的题目总数
     * @param whichBtn 点击的按钮
     */
    fun trackQuestionTap(mockId:String, quesId:String, questionNum:Int, questionCnt:Int, whichBtn:String){
        EventReporter.report(
            EventBuilder.create()
                .eventId("10032")
                .label("0005")
                .put("key1", mockId)
                .put("key2", quesId)
                .put("key3", (questionNum + 1).toString())
                .put("key4", questionCnt.toString())
                .put("key5", whichBtn)
        )

    }

    /**
     * Submit sends only the mock id.
     */
    fun trackMockSubmit(mockId: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10032")
                .label("0008")
                .put("key1", mockId)
        )

    }

    /**
     * key2 holds the question being shown when the mock is left.
     */
    fun trackMockExit(mockId: String, quesId: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10032")
                .label("0009")
                .put("key1", mockId)
                .put("key2", quesId)
        )
    }
}

package f.o.f.review.scroll

import app.wellato.recycler.WellatoEvents
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Holds process-wide state. Set values stay until overwritten and apply to every later report, so
 * set them for each new question before reporting.
 */
object ReviewStatsTracker {
    /**
     * A null grade is sent as the text "null" in key1.
     */
    private var grade: Int? = 0
    private var questionCount: Int = 0
    /**
     * Zero-based; reports send position + 1, so 0 becomes key5 "1".
     */
    private var position: Int = 0
    private var questionId: String? = ""

    fun setQuestionId(questionId: String?) {
        this.questionId = questionId
    }

    fun getQuestionId(): String? {
        return questionId
    }

    fun setGrade(grade: Int?) {
        this.grade = grade
    }

    fun setQuestionCount(questionCount: Int) {
        this.questionCount = questionCount
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * 复盘页面显示
     * Event_ID：0043
     * @param  key1 类型
     * @param  key5 题目顺序
     * @param  key6 第几轮
     * @param  key8 题目id
     * @param  key9 练习id
     * @param  key10 复盘来源
     */
    fun reportPageShow() {
        // key9 and key10 are read from WellatoEvents at report time, not stored here.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0043")
                .put("key1", grade.toString())
                .put("key5", (position + 1).toString())
                .put("key6", "$questionCount")
                .put("key8", questionId)
                .put("key9", WellatoEvents.reviewPracticeId)
                .put("key10", WellatoEvents.reviewFrom)
        )
    }

    /**
     * 视频播放
     * Event_ID：0044
     * @param  key1 类型
     * @param  key5 题目顺序
     * @param  key6 第几轮
     * @param  key8 题目id
     * @param  key9 练习id
     * @param  key10 复盘来源
     * @param  key11 视频id
     */
    fun reportVideoPlay(videoId: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0044")
                .put("key1", grade.toString())
                .put("key5", (position + 1).toString())
                .put("key6", "$questionCount")
                .put("key8", questionId)
                .put("key9", WellatoEvents.reviewPracticeId)
                .put("key10", WellatoEvents.reviewFrom)
                .put("key11", videoId)
        )
    }

    /**
     * 视频播放结束
     * Event_ID：0051
     * @param  key1 类型
     * @param  key5 题目顺序
     * @param  key6 第几轮
     * @param  key8 题目id
     * @param  key9 练习id
     * @param  key10 复盘来源
     * @param  key11 视频id
     */

    fun reportVideoEnd(videoId: String?) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0051")
                .put("key1", grade.toString())
                .put("key5", (position + 1).toString())
                .put("key6", "$questionCount")
                .put("key8", questionId)
                .put("key9", WellatoEvents.reviewPracticeId)
                .put("key10", WellatoEvents.reviewFrom)
                .put("key11", videoId)
        )
    }

    /**
     * 题目关联视频显示事件
     * Event_ID：0045
     * @param  key8 题目id
     * @param  key9 练习id
     * @param  key11 视频id
     * @param  key12 关联时间
     */
    fun reportQuestionVideo(quesid: String, videoId: String, duration: Long) {
        // Reads none of the stored fields; the question id comes from the argument, and duration
        // is sent as its decimal string.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0045")
                .put("key8", quesid)
                .put("key9", WellatoEvents.reviewPracticeId)
                .put("key11", videoId)
                .put("key12", "$duration")
        )
    }

    /**
     * 视频区间播放
     * Event_ID：0046
     * @param  key8 题目id
     * @param  key9 练习id
     * @param  key11 视频id
     * @param  key12 开始时间
     * @param  key13 结束时间
     */
    fun reportVideoProgress(
        questionId: String?,
        videoId: String,
        startTime: Long,
        endTime: Long
    ) {
        // The questionId parameter shadows the stored field, so key8 comes from the argument, not
        // from setQuestionId. Only key9 comes from shared state.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0046")
                .put("key8", questionId)
                .put("key9", WellatoEvents.reviewPracticeId)
                .put("key11", videoId)
                .put("key12", "$startTime")
                .put("key13", "$endTime")
        )
    }
}

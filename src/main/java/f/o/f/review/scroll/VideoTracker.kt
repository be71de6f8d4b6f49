package f.o.f.review.scroll

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Like ReviewStatsTracker, grade and practiceId are global and stay set until replaced. Every event
 * sends them as key1 and key9 alongside the video id in key11.
 */
object VideoTracker {
    /**
     * A null grade is sent as "null". practiceId stays empty until setPracticeId runs.
     */
    private var grade: Int? = 0
    private var practiceId: String? = ""
    fun setPracticeId(practiceId: String?) {
        this.practiceId = practiceId
    }

    fun setGrade(grade: Int?) {
        this.grade = grade
    }

    /**
     * 视频区域离开屏幕
     * Event_ID：0050
     * @param  key1 类型
     * @param  key9 来源
     * @param  key11 视频id
     */
    fun reportVideoQuit(vid: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0050")
                .put("key1", grade.toString())
                .put("key9", practiceId)
                .put("key11", vid)
        )
    }

    /**
     * 开始播放
     * Event_ID：0037
     * @param  key1 类型
     * @param  key9 来源
     * @param  key11 视频id
     */
    fun reportVideoStart(vid: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0037")
                .put("key1", grade.toString())
                .put("key9", practiceId)
                .put("key11", vid)
        )
    }

    /**
     * 暂停播放
     * Event_ID：0038
     * @param  key1 类型
     * @param  key9 来源
     * @param  key11 视频id
     * @param  key12 当前进度
     */
    fun reportVideoPause(vid: String, currentTime: Long) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0038")
                .put("key1", grade.toString())
                .put("key9", practiceId)
                .put("key11", vid)
                .put("key12", currentTime.toString())
        )
    }

    /**
     * seek播放
     * Event_ID：0039
     * @param  key1 类型
     * @param  key9 来源
     * @param  key11 视频id
     * @param  key12 当前进度
     * @param  key13 seek目标进度
     */
    fun reportVideoSeek(vid: String, currentTime: Long, targetTime: Long) {
        // key12 is the position before the seek, and key13 is the seek target.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10029")
                .label("0039")
                .put("key1", grade.toString())
                .put("key9", practiceId)
                .put("key11", vid)
                .put("key12", currentTime.toString())
                .put("key13", targetTime.toString())
        )
    }
}

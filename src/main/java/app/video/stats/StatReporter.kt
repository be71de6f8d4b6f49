/*
 * Builds analytics events and hands them to EventReporter, one method per video action. Every
 * method uses event id 10023 with its own label, writes source, grade, search keyword and chapter
 * joined with section under the same keys, then adds fields for that action. Numbers are sent as
 * decimal strings, and a missing recommendPosition, position or loadDuration becomes an empty
 * string. PlaybackTracker supplies the load, pause, seek and end calls.
 */
package app.video.stats

import app.wellato.recycler.WellatoEvents.storedVideoStudyType
import app.wellato.recycler.WellatoEvents.videoStudyType
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object StatReporter {

    /**
     * Unlike the other methods, the context parameters here are nullable with defaults, key8
     * carries the numeric position rather than recommendPosition, and the video type comes from
     * videoStudyType instead of storedVideoStudyType.
     */
    fun reportVideoClick(
        from: String?,
        grade: String?,
        chapter: String?,
        section: String?,
        videoId: String,
        position: Int? = null,
        searchKeyWord: String = ""
    ) {
        EventReporter.report(
            EventBuilder.create().eventId("10023").label("0001")
                .put("key1", from)//打开方式
                .put("key2", grade)//年级
                .put("key4", searchKeyWord)//查询条件
                .put("key5", chapter + section)//章节 目前直接章节和section拼接上传
                .put("key6", videoStudyType)//视频类型
                .put("key7", videoId)//当前视频id
                .put("key8", position?.toString() ?: "")//查询结果位置
        )
    }

    /**
     * isContinuous is sent as 1 or 0. PlaybackTracker passes a null loadDuration whenever the
     * session is not continuous, which leaves key11 empty, while a value of 800 is sent as 800.
     */
    fun reportVideoLoad(
        from: String,
        grade: String,
        chapter: String,
        section: String,
        videoId: String,
        isContinuous: Boolean,
        position: Int,
        loadDuration: Long?,
        recommendPosition: String?,
        searchKeyWord: String
    ) {
        EventReporter.report(
            EventBuilder.create().eventId("10023").label("0002")
                .put("key1", from)//来源
                .put("key2", grade.toString())// 年级
                .put("key4", searchKeyWord)//查询条件
                .put("key5", chapter + section)//章节 目前直接章节和section拼接上传
                .put("key6", storedVideoStudyType)//视频类型
                .put("key7", videoId)// 视频id
                .put("key8", recommendPosition ?: "")//推荐位置
                .put("key9", if (isContinuous) "1" else "0")
                .put("key10", position.toString())
                .put("key11", loadDuration?.toString() ?: "")//加载时长
        )
    }

    /**
     * key12 is the last play-to-pause segment and key13 the running total; for example, segments
     * of 6000 then 4000 send 4000 and 10000 on the second pause.
     */
    fun reportVideoPause(
        from: String,
        grade: String,
        chapter: String,
        section: String,
        videoId: String,
        lastPosition: Int,
        pausePosition: Int,
        segmentDuration: Long,
        playDuration: Long,
        pauseReason: String,
        recommendPosition: String?,
        searchKeyWord: String
    ) {
        EventReporter.report(
            EventBuilder.create().eventId("10023").label("0003")
                .put("key1", from)//来源
                .put("key2", grade.toString())// 年级
                .put("key4", searchKeyWord)//查询条件
                .put("key5", chapter + section)//章节 目前直接章节和section拼接上传
                .put("key6", storedVideoStudyType)//视频类型
                .put("key7", videoId)// 视频id
                .put("key8", recommendPosition ?: "")
                .put("key10", lastPosition.toString())
                .put("key11", pausePosition.toString())
                .put("key12", segmentDuration.toString())
                .put("key13", playDuration.toString())
                .put("key14", pauseReason)//暂停原因
        )
    }

    fun reportVideoSeek(
        from: String,
        grade: String,
        chapter: String,
        section: String,
        videoId: String,
        seekFrom: Int,
        seekTo: Int,
        recommendPosition: String?,
        searchKeyWord: String
    ) {
        EventReporter.report(
            EventBuilder.create().eventId("10023").label("0004")
                .put("key1", from)//来源
                .put("key2", grade.toString())// 年级
                .put("key4", searchKeyWord)//查询条件
                .put("key5", chapter + section)//章节 目前直接章节和section拼接上传
                .put("key6", storedVideoStudyType)//视频类型
                .put("key7", videoId)// 视频id
                .put("key8", recommendPosition ?: "")
                .put("key10", seekFrom.toString())
                .put("key11", seekTo.toString())
                .put("key12", (seekTo - seekFrom).toString())
        )
    }

    /**
     * watchedPosition arrives as a position span computed by the caller, key13 is accumulated
     * playing time, and both counts are whatever the caller has collected.
     */
    fun reportVideoEnd(
        from: String,
        grade: String,
        chapter: String,
        section: String,
        videoId: String,
        firstPosition: Int,
        endPosition: Int,
        watchedPosition: Int,
        playDuration: Long,
        endReason: String,
        seekCount: Int,
        pauseCount: Int,
        recommendPosition: String?,
        searchKeyWord: String
    ) {
        EventReporter.report(
            EventBuilder.create().eventId("10023").label("0005")
                .put("key1", from)//来源
                .put("key2", grade.toString())// 年级
                .put("key4", searchKeyWord)//查询条件
                .put("key5", chapter + section)//章节 目前直接章节和section拼接上传
                .put("key6", storedVideoStudyType)//视频类型
                .put("key7", videoId)// 视频id
                .put("key8", recommendPosition ?: "")
                .put("key10", firstPosition.toString())
                .put("key11", endPosition.toString())
                .put("key12", watchedPosition.toString())//观看时长
                .put("key13", playDuration.toString())//播放时长
                .put("key14", endReason)//播放结束原因
                .put("key15", seekCount.toString())//seek次数
                .put("key16", pauseCount.toString())//pause次数
        )
    }

    fun reportLikeStatus(
        from: String,
        grade: String,
        chapter: String,
        section: String,
        videoId: String,
        clickStatus: ClickStatus,
        recommendPosition: String?,
        searchKeyWord: String
    ) {
        EventReporter.report(
            EventBuilder.create().eventId("10023").label("0006")
                .put("key1", from)//来源
                .put("key2", grade.toString())// 年级
                .put("key4", searchKeyWord)//查询条件
                .put("key5", chapter + section)//章节 目前直接章节和section拼接上传
                .put("key6", storedVideoStudyType)//视频类型
                .put("key7", videoId)// 视频id
                .put("key8", recommendPosition ?: "")
                .put("key9", clickStatus.name)
        )
    }

    /**
     * Unlike the other methods, this one sets no key6. The video type goes under key11, key9 holds
     * the recommended video id and key10 its numeric position.
     */
    fun reportRecommendClick(
        from: String,
        grade: String,
        chapter: String,
        section: String,
        sourceVideoId: String,
        recommendVideoId: String,
        position: Int,
        recommendPosition: String?,
        searchKeyWord: String
    ) {
        EventReporter.report(
            EventBuilder.create().eventId("10023").label("0007")
                .put("key1", from)//来源
                .put("key2", grade.toString())// 年级
                .put("key4", searchKeyWord)//查询条件
                .put("key5", chapter + section)//章节 目前直接章节和section拼接上传
                .put("key7", sourceVideoId)// 源视频id
                .put("key8", recommendPosition ?: "")
                .put("key9", recommendVideoId)// 推荐视频id
                .put("key10", position.toString())//推荐位置
                .put("key11", storedVideoStudyType)//视频类型
        )
    }
}

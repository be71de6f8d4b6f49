/*
 * Sends video start and end messages to the reporter for the page that WellatoEvents names when
 * each message arrives. The stored page name and course id are singleton state that callers set.
 * They are passed to the pass-mode and browse-mode reports, and the start reports on
 * practice_answer also pass the course id, so they should be set before playback. Registration
 * with EventBus happens in init, on the object's first access.
 */
package com.yy.evnelor.practice

import app.wellato.recycler.WellatoEvents
import app.practice.ui.reportPracticeDuration
import app.practice.ui.reportPracticeHint
import app.practice.ui.reportPracticeTiming
import practice.passmode.presenter.PracticeReport
import f.o.f.review.scroll.ReviewStatsTracker
import f.o.f.review.scroll.VideoTracker
import review.singlerequest.core.ReviewReport
import com.solbevio.player.model.VideoEndMessage
import com.solbevio.player.model.VideoStartMessage
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

object VideoWellatoHelp {

    /**
     * Starts empty. Reports sent before setPageName or setCourseId carry empty strings.
     */
    private var pageName = ""
    private var courseId = ""

    fun setPageName(pageName: String) {
        VideoWellatoHelp.pageName = pageName
    }

    fun getPageName(): String {
        return pageName
    }

    fun setCourseId(courseId: String) {
        VideoWellatoHelp.courseId = courseId
    }

    fun getCourseId(): String {
        return courseId
    }

    init {
        EventBus.register(this)
    }

    /**
     * Page names not listed in the branches produce no report.
     */
    @MessageBinding
    fun onReportPlayEnd(msg: VideoEndMessage) {

        val currentPageName = WellatoEvents.currentPageName

        // The page comes from WellatoEvents at message time, not from the stored pageName.
        when(currentPageName) {
            "practice_answer" -> {
                ReviewStatsTracker.reportVideoProgress(
                    ReviewStatsTracker.getQuestionId(), msg.id, msg.userDuration, msg.videoElapse
                )
            }
            "practice_result" -> {
                VideoTracker.reportVideoSeek(msg.id, msg.userDuration, msg.videoElapse)
            }
            "pass_mode" -> {
                PracticeReport.reportTimeRange(
                    courseId, pageName,
                    msg.id, msg.userDuration, msg.videoElapse
                )
            }
            "browse_mode" -> {
                reportPracticeTiming(
                    courseId, pageName,
                    msg.id, msg.userDuration, msg.videoElapse
                )
            }
            "analyze_page" -> {
                ReviewReport.reportVideoDuration(msg.id, msg.userDuration, msg.videoElapse)
            }
        }
    }


    /**
     * The page-independent progress report runs first, then the page-specific start reports.
     */
    @MessageBinding
    fun onReportPlayStart(msg: VideoStartMessage) {

        reportVideoProgress(msg.id)
        val currentPageName = WellatoEvents.currentPageName
        when(currentPageName) {
            "practice_answer" -> {
                ReviewStatsTracker.reportVideoPlay(msg.id)
                ReviewStatsTracker.reportQuestionVideo(courseId, msg.id, msg.buffer)
            }
            "practice_result" -> {
                VideoTracker.reportVideoStart(msg.id)
                VideoTracker.reportVideoPause(msg.id, msg.buffer)
            }
            "pass_mode" -> {
                PracticeReport.reportTimeSpent(
                    courseId, pageName,
                    msg.id, msg.buffer
                )
            }
            "browse_mode" -> {
                reportPracticeDuration(
                    courseId, pageName,
                    msg.id, msg.buffer
                )
            }
            "analyze_page" -> {
                ReviewReport.reportVideoClick(msg.id)
                ReviewReport.reportVideoPlayTime(msg.id, msg.buffer)
            }
        }
    }

    /**
     * Only browse_mode and pass_mode send anything here. Other pages return without reporting.
     */
    fun reportVideoProgress(vid: String) {
        val currentPageName = WellatoEvents.currentPageName
        when (currentPageName) {

            "browse_mode" -> {
                reportPracticeHint(
                    courseId, pageName,
                    WellatoEvents.storedBrowseFrom, vid
                )
            }

            "pass_mode" -> {
                PracticeReport.reportSubmitClick(
                    courseId, pageName, vid
                )
            }

        }
    }

}

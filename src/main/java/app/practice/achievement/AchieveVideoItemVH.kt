/*
 * Shows one video card with a rounded cover and a formatted duration. A click reports a load
 * event, registers play and quit callbacks and then opens the video player. bind stores the item
 * in videoItem, so reportShow can report a play event for whichever item is bound when it is
 * called from outside, such as the pager's visibility check. Every report sends the grade and
 * source from WellatoEvents along with the item's subject, chapter, section and video ids.
 */
package app.practice.achievement

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.evnelor.text.TextFormatter
import app.wellato.recycler.WellatoEvents
import f.o.f.statistics.achievement.ChapterReporter
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.solbevio.player.model.VideoEndMessage
import com.solbevio.player.model.VideoStartMessage
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.VideoParams
import com.yy.evnelor.practice.achivement.VideoMsgListener
import com.yy.evnelor.ui.qa.QuestionImageView

class AchieveVideoItemVH(parent: ViewGroup) :
    FooterHolder<AchieveVideoRenderItem>(LayoutInflater.from(parent.context).inflate(R.layout.item_achievement_video, parent, false)),
    ReportShowVH {
    /**
     * Holds the item bound last. reportShow reads it when it fires, not when the click happened.
     */
    var videoItem: AchieveVideoRenderItem? = null

    override fun reportShow() {
        // Returns without reporting when reportShow runs before the first bind.
        val item = this.videoItem ?: return
        ChapterReporter.reportVideoPlay(
            WellatoEvents.grade,
            item.achieveData.subjectId,
            item.achieveData.chapterId,
            item.achieveData.sectionId,
            WellatoEvents.achievementFrom,
            item.data.videoId
        )
    }

    override fun bind(item: AchieveVideoRenderItem) {
        // Stored first so that a later reportShow reads this item and not the one bound before it.
        videoItem = item
        // The cover's corner radius is 10 dp converted to pixels.
        ImageManager.showRoundedCorners(
            view.context,
            view.findViewById<QuestionImageView>(R.id.mAchieveVideoCoverView),
            item.data.coverUrl,
            10.dpToPx()
        )
        val durationText = view.findViewById<TextView>(R.id.mAchieveVideoDuration)
        durationText.text = TextFormatter.formatDuration(item.data.duration)
        // Each bind replaces the click listener, so a click acts on the item bound most recently.
        view.setOnClickListener {
            ChapterReporter.reportVideoLoad(
                WellatoEvents.grade,
                item.achieveData.subjectId,
                item.achieveData.chapterId,
                item.achieveData.sectionId,
                WellatoEvents.achievementFrom,
                item.data.videoId
            )
            // The callbacks use the item that was clicked, even if this holder is rebound
            // while the video plays.
            VideoMsgListener.setCallback(object : VideoMsgListener.IMsgCallback {

                // Reports buffering, with the message's buffer value sent as a string.
                override fun onPlay(msg: VideoStartMessage) {
                    ChapterReporter.reportVideoBuffer(
                        WellatoEvents.grade,
                        item.achieveData.subjectId,
                        item.achieveData.chapterId,
                        item.achieveData.sectionId,
                        WellatoEvents.achievementFrom,
                        item.data.videoId,
                        msg.buffer.toString())
                }

                // Reports how long the user watched and how far the video got, both sent as
                // strings.
                override fun onQuit(msg: VideoEndMessage) {
                    ChapterReporter.reportVideoProgress(
                        WellatoEvents.grade,
                        item.achieveData.subjectId,
                        item.achieveData.chapterId,
                        item.achieveData.sectionId,
                        WellatoEvents.achievementFrom,
                        item.data.videoId,
                        msg.userDuration.toString(),
                        msg.videoElapse.toString())
                }
            })

            // The callback is set before the player is started, so it is in place before the
            // player sends any message.
            EvneLorManager.navService.startVideo(VideoParams().apply {
                videoId = item.data.videoId
                url = item.data.videoUrl
                title = item.data.title
            })
        }
    }
}

/*
 * Binds one playlist video row: cover, language tag, duration, title, chapter-section label and
 * view count. It also wires three interactions. Tapping the section label opens that section for
 * the profile grade. Long-pressing the row shows a delete popup that posts the item to a
 * fragment-scoped view model. Tapping the row reports a click stat, then opens the video detail
 * or, for an invalid video, a message dialog. Grade lookups go through getGrade, and the long
 * press is gated by a flag shared by every holder.
 */
package com.yy.evnelor.playlist.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.evnelor.text.RuntimeContext
import app.evnelor.text.TextFormatter
import app.wellato.recycler.WellatoEvents
import app.mistakes.list.ui.MistakeListPopupWindow
import app.playlist.item.PlaylistContentItem
import app.toast.footer.FooterHolder
import app.evnelor.core.ui.click.MessageDialog
import app.evnelor.text.util.log.Logger
import app.util2.view.dpToPx
import app.video.stats.PlaySource
import app.video.stats.StatReporter
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.list.view.ClickTouchPointLayout
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.playlist.vm.PlaylistClickDeleteViewModel
import com.yy.evnelor.widget.dialog.DialogLinkManager

class PlaylistContentViewHolder(itemView: View) :
    FooterHolder<PlaylistContentItem>(itemView) {
    /**
     * The cast means the layout's playlistParent must be a ClickTouchPointLayout, or construction
     * throws.
     */
    private val touchLayout = itemView.findViewById<View>(R.id.playlistParent) as ClickTouchPointLayout
    private val videoFrame = itemView.findViewById<ImageView>(R.id.iv_video_frame)
    private val durationText = itemView.findViewById<TextView>(R.id.tv_duration)
    private val titleText = itemView.findViewById<TextView>(R.id.tv_video_title)
    private val sectionText = itemView.findViewById<TextView>(R.id.tv_sect)
    private val viewCountText = itemView.findViewById<TextView>(R.id.tv_video_views)
    private val languageText = itemView.findViewById<TextView>(R.id.mVideoLanguage)
    private val coverImage = itemView.findViewById<ImageView>(R.id.mIvPlayerItemCover)

    override fun bind(item: PlaylistContentItem) {
        // Zero marks a playable video; any other value shows the placeholder, and the same test at
        // click time picks the dialog path.
        if (item.video.inValid == 0) {
            // Rows are recycled, so the cover must be made visible again after an invalid item hid
            // it.
            if (coverImage.visibility != View.VISIBLE) {
                coverImage.visibility = View.VISIBLE
            }
            ImageManager.showRoundedCorners(
                itemView.context,
                videoFrame,
                item.video.coverUrl,
                dpToPx(4)
            )
        } else {
            coverImage.visibility = View.INVISIBLE
            videoFrame.setImageResource(R.drawable.invaild_video_bg)
        }
        // Both branches set visibility so a recycled row never keeps a previous item's tag; null
        // and empty both hide it.
        if (item.video.language.isNullOrEmpty()) {
            languageText.visibility = View.GONE
        } else {
            languageText.visibility = View.VISIBLE
            languageText.text = item.video.language
        }
        durationText.text = TextFormatter.formatDuration(item.video.duration)
        titleText.text = item.video.title
        sectionText.text = TextFormatter.formatSection(
            item.video.chapterOrder,
            item.video.sectionOrder
        )
        viewCountText.text = TextFormatter.formatViewCount(item.video.viewCount)

        // Listeners are reassigned on every bind so they capture the current item, not the one a
        // recycled row held before.
        sectionText.setOnClickListener {
            // A tap is ignored when the holder has no fragment or the fragment has no activity.
            val activity = fragment?.activity ?: return@setOnClickListener
            val grade = getGrade(activity)
            // With no loaded profile or no grade, the tap is only logged and nothing opens.
            if (grade == null) {
                Logger.log("PlaylistFragment") {
                    "playlist grade == null"
                }
            } else {
                Logger.log("PlaylistFragment") {
                    "playlist startSection grade = " + grade +
                            "  title = " + item.video.title +
                            " chapterId = " + item.video.chapterId +
                            " sectionId = " + item.video.sectionId
                }
                EvneLorManager.navService.startSection(
                    grade,
                    item.video.section,
                    item.video.chapter,
                    item.video.chapterId,
                    item.video.sectionId,
                    ("playlist"),
                    item.video.chapterOrder.toString() + "." + item.video.sectionOrder
                )
            }
        }

        touchLayout.enableScaleOnPress(true)
        // Long press opens a delete popup when long touch is enabled
        touchLayout.setOnLongTouchListener(object : ClickTouchPointLayout.OnLongTouchListener {
            override fun onLongTouch(v: View, x: Float, y: Float) {
                // The flag is read at press time, so changing it affects rows that are already
                // bound.
                if (longTouchEnabled) {
                    val popup = MistakeListPopupWindow(itemView.context)
                    popup.setDeleteListener(View.OnClickListener {
                        popup.dismiss()
                        fragment?.run {
                            // The delegate is created on the holder's fragment, so whoever
                            // observes that fragment's view model receives the item to delete.
                            val vm by viewModels<PlaylistClickDeleteViewModel>()
                            vm?.clickDeleteData?.value = item
                        }
                    })
                    popup.showAtLocation(v, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
                }
            }
        })

        touchLayout.setOnClickListener {
            // The source is set before it is read back, so the report below carries the playlist
            // source.
            WellatoEvents.setYoutubeFrom(PlaySource.Playlist())
            val from = WellatoEvents.youtubeFrom
            // Missing fragment, activity or grade yields an empty string, and the report is still
            // sent.
            val grade = fragment?.activity?.let(this::getGrade)?.toString() ?: ""
            StatReporter.reportVideoClick(
                from, grade,
                item.video.chapter, item.video.section, item.video.videoId
            )

            if (item.video.inValid == 0) {
                EvneLorManager.navService.startYouTubeDetail(YouTubeParams(item.video.videoId))
            } else {
                val builder = MessageDialog.Builder()
                builder.setMessage(
                    RuntimeContext.activity.getString(R.string.invalid_video)
                )
                builder.setCancelable(true)
                builder.setCanceledOnTouchOutside(true)
                builder.setConfirmText(
                    RuntimeContext.appContext.getString(
                        R.string.OK
                    )
                )
                builder.setConfirmColor(
                    RuntimeContext.activity.resources.getColor(
                        R.color.color_ff3ea6ff
                    )
                )
                DialogLinkManager(RuntimeContext.activity)
                    .showDialog(MessageDialog(builder))
            }
        }
    }

    private fun getGrade(activity: FragmentActivity): Int? {
        // The provider is scoped to the activity, so this reads the same profile instance other
        // screens of that activity use; its value may be null before loading.
        val profile = ViewModelProvider(activity).get(ProfileInfoViewModel::class.java).getProfileInfo().value
        return profile?.grade
    }

    companion object {
        /**
         * Lives in the companion, so one setting applies to every holder in the process.
         */
        var longTouchEnabled = true
    }
}

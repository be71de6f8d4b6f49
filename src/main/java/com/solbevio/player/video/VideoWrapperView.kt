/*
 * Shows a video's cover and duration. On a play tap it runs an optional hook and then opens the
 * player through the navigation service. The caller sets videoInfo and then calls bindData, while
 * the click handler reads videoInfo at tap time.
 */
package com.solbevio.player.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.DateUtils
import app.util2.view.dpToPx
import com.solbevio.player.R
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.VideoParams
import kotlinx.android.synthetic.main.layout_video_wrapper.view.*

/**
 * @Description: 题目视频View
 */
class VideoWrapperView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The duration is in seconds and is converted to milliseconds, so 90 becomes 90000.
    fun formatDuration(duration : Int) = DateUtils.formatDuration(duration * 1000L)

    var videoInfo: VideoItemInfo? = null

    // Runs with the tapped button as receiver, before navigation starts; its return value is
    // ignored.
    var clickFunc: (View.() -> Unit?)? =null

    init {
        inflate(context,R.layout.layout_video_wrapper,this)
        mVideoPlayBtn?.let {
            it.setOnClickListener {
                clickFunc?.invoke(it)
                // Each field is copied from videoInfo when the tap happens and is null if
                // videoInfo is unset.
                EvneLorManager.navService.startVideo(VideoParams().apply {
                    this.url = videoInfo?.videoUrl
                    this.title = videoInfo?.title
                    this.videoId = videoInfo?.videoId
                })
            }
        }
    }

    // Assigning videoInfo does not call this, so it must be called again after each change.
    fun bindData(){
        ImageManager.showRoundedCorners(
            context,
            mVideoCoverView,
            videoInfo?.coverUrl,
            dpToPx(10),
            R.drawable.bg_placeholder,
            R.drawable.bg_placeholder,
            true
        )
        mVideoDuration?.let {
            it.text =  videoInfo?.run { formatDuration(this.duration) }.toString()
        }
    }
}

/*
 * Wraps a single VideoView in a FrameLayout. showItem and setLandscapeVideoLayout both forward to
 * that VideoView, which is created and added during construction and so is always present before
 * either call.
 */
package com.yy.evnelor.ui.qa

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.ui.VideoView

class DefaultSolutionVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView: VideoView

    init {
        // The video fills the frame's width and takes its height from its content.
        videoView = VideoView(context)
        addView(videoView,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun showItem(item: QAItem, index: Int) {
        videoView.initData(item, index)
    }

    fun setLandscapeVideoLayout(layout: ConstraintLayout) {
        Logger.log("DefaultSolutionVideoView") {
            "setLandscapeVideoLayout"
        }
        videoView.setLandscapeVideoLayout(layout)
    }

}

/*
 * Builds a vertical LinearLayout that inflates its own content and records a position index.
 * initData stores the index, then calls prepareLayout and applyLayout in that order. The two
 * layout-parameter sets are lazy, so each is built once, on first access.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.evnelor.text.util.log.Logger
import app.util2.ResourceUtils
import app.util2.ScreenMetrics

import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.QAItem

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Only initData writes this; the log message classes read it to tag their text with this
     * view's position.
     */
    var index: Int = 0
        private set

    // Height keeps a 16:9 ratio of the screen width minus the side margins
    private val mVerticalLayoutParams: RelativeLayout.LayoutParams by lazy {
        val margin = ResourceUtils.getDimensionPx(R.dimen.video_margin)
        // Example: a shortSide of 1080 px and a margin of 16 px give (1080 - 32) * 9 / 16 = 589
        // px, because integer division drops the fraction.
        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (ScreenMetrics.getInstance().shortSide - margin * 2) * 9 / 16)
    }
    private val mLandscapeLayoutParams: ConstraintLayout.LayoutParams by lazy {
        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    fun setLandscapeVideoLayout(layout: ConstraintLayout) {

    }

    fun initData(data: QAItem?, index: Int) {
        Logger.info("VideoView") { "initData $index" }
        this.index = index
        prepareLayout()
        applyLayout()
    }

    fun prepareLayout() {

    }

    fun applyLayout() {

    }


    init {
        // With this view as root, the layout's children attach here and inflate returns this view,
        // so the cast holds.
        val view = View.inflate(context, R.layout.layout_video_view, this) as LinearLayout
        view.orientation = LinearLayout.VERTICAL

    }


}

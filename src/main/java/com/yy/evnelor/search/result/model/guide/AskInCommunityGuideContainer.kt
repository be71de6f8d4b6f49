/*
 * Full-screen touch layer that places a tip bubble just above an anchor view. showAt sets the text
 * and anchor and requests layout, and each onLayout posts a PositionRunnable. That runnable reads
 * global visible rects, lays the bubble out by hand and makes the layer visible the first time it
 * runs. A touch-down calls the press callback.
 */
package com.yy.evnelor.search.result.model.guide

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.yy.evnelor.R

class AskInCommunityGuideContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated without a parent, then added at full width and wrap-content height; its final
     * bounds come from PositionRunnable.
     */
    private val guideView: View = LayoutInflater.from(context).inflate(R.layout.layout_result_ask_community_guide, null).also {
        addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val guideTxt: TextView = guideView.findViewById(R.id.mAskTipsGuideTxt)
    private var anchor: View? = null

    private var onPress: (() -> Unit)? = null

    init {
        visibility = View.INVISIBLE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        anchor?.let {
            // Posted so it runs after this layout pass, when sizes are known; this layer's left
            // and right become the bubble's horizontal limits.
            it.post(PositionRunnable(it, this, left, right))
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            onPress?.invoke()
        }
        return super.onTouchEvent(event)
    }

    class PositionRunnable(
        private val anchorView: View, private val container: AskInCommunityGuideContainer,
        private val left: Int, private val right: Int
    ) : Runnable {
        override fun run() {
            if (container.visibility != View.VISIBLE) {
                container.visibility = View.VISIBLE
            }
            anchorView.getGlobalVisibleRect(container.anchorRect)
            container.getGlobalVisibleRect(container.containerRect)
            val containerTop = container.containerRect.top
            //气泡底部放在锚点上边
            val guideBottom = container.anchorRect.top - containerTop
            val guideHeight = container.guideView.height
            val textWidth = container.guideTxt.width
            //气泡相对锚点水平居中，不超过左边界
            val guideLeft = (container.anchorRect.left + (container.anchorRect.right - container.anchorRect.left) / 2 - textWidth / 2).let {
                if (it < left) left else it
            }
            container.guideView.layout(guideLeft, guideBottom - guideHeight, right, guideBottom)
        }

    }

    private val anchorRect = Rect()
    private val containerRect = Rect()

    fun showAt(anchor: View, freeCnt: Int) {
        guideTxt.text=guideTxt.resources.getString(R.string.ask_tip_guide,freeCnt)
        this@AskInCommunityGuideContainer.anchor = anchor
        this@AskInCommunityGuideContainer.requestLayout()
    }

    fun setOnPress(onPress: () -> Unit) {
        this.onPress = onPress
    }

}

/*
 * Full-screen overlay that draws the community tip bubble above an anchor view and reports presses
 * on the overlay. updateAnchor captures the anchor's screen rectangle, and onLayout uses it to
 * place the bubble 8 dp above the anchor. onLayout also centres the bubble's triangle horizontally
 * on the anchor. A press listener, set separately, fires on touch down.
 */
package com.yy.evnelor.home.homepage.guide

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util2.view.dpToPx
import com.yy.evnelor.R

class HomeCommunityGuideContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, then added in init at full width and wrapped height; onLayout
     * moves it to its final position.
     */
    private val guideView: View = LayoutInflater.from(context).inflate(R.layout.layout_home_page_community_guide, null)
    private val guideText: TextView = guideView.findViewById(R.id.mCommunityTipsGuideTxt)
    private val guideTriangle: ImageView = guideView.findViewById(R.id.mCommunityTipsGuideTriangle)

    /**
     * Holds the anchor's global visible rectangle, which onLayout uses directly as positions
     * inside this container; it stays empty until updateAnchor runs.
     */
    private val guideBounds = Rect()
    private var onPressListener: (() -> Unit)? = null

    init {
        addView(guideView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun updateAnchor(anchor: View) {
        anchor.getGlobalVisibleRect(guideBounds)
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: anchor left 100 and right 200 give a centre of 150; a 20 px triangle gets
        // translationX 140, and a 200 px wide text gets 140 - 70 = 70.
        val guideTop = guideBounds.top - (8).dpToPx()
        val anchorCenterX = guideBounds.left + ((guideBounds.right - guideBounds.left) / 2)
        val textWidth = guideText.width
        val triangleWidth = guideTriangle.width
        val guideHeight = guideView.height
        // guideView.height here comes from super.onLayout, so the bubble keeps its measured height
        // while its bottom edge moves to guideTop.
        guideView.layout(left, guideTop - guideHeight, right, guideTop)
        guideTriangle.translationX = (anchorCenterX - triangleWidth / 2).toFloat()
        guideText.translationX = guideTriangle.translationX - textWidth * 0.35f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Only ACTION_DOWN fires the listener, so one touch gesture fires it once; the return
            // value is left to FrameLayout.
            MotionEvent.ACTION_DOWN -> {
                onPressListener?.invoke()
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnPressListener(onPress: () -> Unit) {
        onPressListener = onPress
    }
}

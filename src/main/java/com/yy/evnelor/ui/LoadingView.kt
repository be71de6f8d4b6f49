/*
 * Vertical spinner with a caption: a rotating image and a text line, built lazily and added on the
 * first showLoading call. showLoading starts the endless rotation once and updates the caption;
 * hideLoading hides the view and ends the animation, so a later showLoading starts it again.
 */
package com.yy.evnelor.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.DisplayUtils
import com.yy.evnelor.R
import kotlin.jvm.JvmOverloads

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val loadingImg by lazy {
        ImageView(context).apply {
            // ImageView has no gravity, so this centers the LoadingView's own content
            gravity = Gravity.CENTER
            setImageResource(R.drawable.pic_loading_b)
        }
    }

    private val loadingTxt by lazy {
        TextView(context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
        }
    }

    private val animator by lazy {
        // Turns 0 to 359 degrees every 500 ms at constant speed and repeats forever, about two
        // turns a second; ending at 359 keeps the last frame one degree short of the first.
        ObjectAnimator.ofFloat(loadingImg, View.ROTATION, 0f, 359f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 500
        }
    }

    init {
        orientation = VERTICAL
    }

    fun showLoading(loadingStr: String = "Loading…") {

        // The two children are added only on the first call; later calls find two children and
        // skip this block.
        if (childCount <= 0) {
            addView(loadingImg)
            addView(loadingTxt, LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DisplayUtils.dpToPx(10f)
                gravity = Gravity.CENTER
            })
        }

        // The guard stops a repeated showLoading from restarting the running animation, which
        // would jump the image back to 0 degrees.
        if (!animator.isStarted) {
            animator.start()
        }
        loadingTxt.text = loadingStr
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        visibility = View.GONE
        // end() jumps the image to the final 359-degree value and stops repeating.
        animator.end()

    }


}

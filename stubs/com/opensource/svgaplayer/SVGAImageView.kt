// Stand-in for the SVGA player's view (com.opensource.svgaplayer): runs the movie's timeline (steps, repeats, finish) without drawing it.
package com.opensource.svgaplayer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/**
 * Plays the movie's timeline with a linear ValueAnimator over frames 0 to frames-1 for
 * durationMillis, repeating loops-1 times, or forever when loops is 0 or less. Each frame goes to
 * the SvgaDrawable and to onStep: for 30 frames, frame 9 reports 10/30. A cancel skips onFinished.
 * Unlike the SVGA player's view, nothing shows, since the drawable draws nothing.
 */
open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /** Number of passes; 0 repeats without end. */
    var loops = 0

    var clearsAfterStop = true

    var isAnimating = false
        private set

    private var callback: SVGACallback? = null
    private var animator: ValueAnimator? = null

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        setImageDrawable(videoItem?.let { SvgaDrawable(it) })
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable !== this.drawable) {
            stopAnimation(true)
        }
        super.setImageDrawable(drawable)
    }

    fun startAnimation() {
        val drawable = drawable as? SvgaDrawable ?: return
        val video = drawable.videoItem
        stopAnimation(false)
        val lastFrame = (video.frames - 1).coerceAtLeast(0)
        drawable.cleared = false
        val anim = ValueAnimator.ofInt(0, lastFrame)
        anim.interpolator = LinearInterpolator()
        anim.duration = video.durationMillis
        anim.repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
        anim.addUpdateListener {
            val frame = it.animatedValue as Int
            drawable.currentFrame = frame
            callback?.onStep(frame, if (video.frames > 0) (frame + 1).toDouble() / video.frames else 1.0)
        }
        anim.addListener(object : Animator.AnimatorListener {
            private var canceled = false

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                callback?.onRepeat()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                if (animator === animation) {
                    animator = null
                }
                if (canceled) {
                    return
                }
                if (clearsAfterStop) {
                    drawable.cleared = true
                }
                callback?.onFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
                isAnimating = false
            }
        })
        animator = anim
        anim.start()
    }

    fun pauseAnimation() {
        stopAnimation(false)
        callback?.onPause()
    }

    fun stopAnimation() {
        stopAnimation(clearsAfterStop)
    }

    fun stopAnimation(clear: Boolean) {
        animator?.let {
            animator = null
            it.cancel()
        }
        isAnimating = false
        if (clear) {
            (drawable as? SvgaDrawable)?.cleared = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterStop)
    }
}

/*
 * Draws a focus ring at a tap point and animates it. onMeasure fixes a size × size square and
 * works out the circle that onDraw strokes. showAt moves the view so the ring centers on the
 * clamped tap, plays a shrink and then a blink, and calls onEnd when the set finishes.
 */
package com.evnelor.camera

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import app.util2.DisplayUtils

class FocusView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val size: Int
    private val paint: Paint

    init {
        // Fixed at construction to a third of the screen width. onMeasure always
        // forces a size × size square.
        size = DisplayUtils.getScreenWidth(context) / 3
        paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = -0x11e951ea
        paint.strokeWidth = 4f
        paint.style = Paint.Style.STROKE
    }

    fun showAt(x: Float, y: Float, maxWidth: Int, onEnd: ((animator: Animator) -> Unit)) {

        visibility = VISIBLE
        var viewX = x
        var viewY = y
        // The clamps use the laid-out width and keep the center at least half a width from the
        // left, right (maxWidth) and top edges, but the bottom is not clamped. Example: with width
        // 240, maxWidth 1080 and x 50, the center becomes 120 and this.x becomes 0.
        if (viewX < width / 2) {
            viewX = width / 2f
        }
        if (viewX > maxWidth - width / 2) {
            viewX = maxWidth - width / 2f
        }
        if (viewY < width / 2) {
            viewY = width / 2f
        }

        this.x = viewX - width / 2
        this.y = viewY - height / 2

        val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0.6f)
        val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0.6f)
        val alpha = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f)
        val set = AnimatorSet()
        // Scale runs before the blink, and set.duration gives each child 400 ms, so the whole set
        // takes about 800 ms.
        set.play(scaleX).with(scaleY).before(alpha)
        set.duration = 400
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                set.removeAllListeners()
                onEnd(animator)
            }
        })
        set.start()
    }

    private var centerX = 0
    private var centerY = 0
    private var radius = 0
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            radius.toFloat(),
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = (size / 2.0).toInt()
        centerY = (size / 2.0).toInt()
        // The 2 px inset is half the 4 px stroke, so the ring's outer edge touches the bounds:
        // size 360 gives center 180 and radius 178.
        radius = (size / 2.0).toInt() - 2
        setMeasuredDimension(size, size)
    }
}

/*
 * Draws a half-transparent dark shade over the whole view with a rounded-rectangle hole cut around
 * a target area, plus a finger image just below that hole. Callers set the hole with targetArea,
 * which stores the rect and rebuilds the hole path. Each onDraw rebuilds the shade from the
 * current width and height and subtracts the stored hole, so the drawing follows the latest
 * targetArea call and the latest size.
 */
package com.yy.evnelor.mistakes.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import app.util2.view.dpToPx

class TopShadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * #80000000 is black with alpha 0x80 out of 0xFF, about half opaque, so the content behind
     * stays visible through the shade.
     */
    private val mPaint : Paint by lazy {
        Paint().apply {
            this.color = Color.parseColor("#80000000")
        }
    }

    private val mBackgroundPath : Path by lazy {
        Path()
    }

    private val mTargetPath : Path by lazy {
        Path()
    }

    private val mFingerBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.finger_mistake)
    }

    private val mTargetRectF : RectF by lazy {
        RectF()
    }

    /**
     * Only sets state and does not invalidate, so the new hole and finger position appear on the
     * next draw; a second call replaces the first target.
     */
    fun targetArea(rect: RectF, radius: Float){
        mTargetRectF.set(rect)
        Logger.info("mistakeguide"){
            "目标位置 ${rect.left}   ${rect.top}  ${rect.right}  ${rect.bottom}"
        }

        mTargetPath.reset()
        mTargetPath.addRoundRect(rect, radius, radius, Path.Direction.CCW)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        mBackgroundPath.reset() //清空上次添加的方块
        Logger.info("mistakeguide"){
            "背景宽高 $width  $height"
        }
        // With a zero size this asks for a new layout, but the current draw still goes on with an
        // empty shade rect.
        if (width == 0 || height == 0){
            requestLayout()
        }
        mBackgroundPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CCW)

        // DIFFERENCE leaves the full-view rect minus the target, so the target area is not painted
        // and shows through undimmed.
        mBackgroundPath.op(mTargetPath, Path.Op.DIFFERENCE)

        canvas?.drawPath(mBackgroundPath, mPaint)

        // The finger sits at the fixed x dpToPx(290f), dpToPx(10f) below the target's
        // bottom; before targetArea is called the rect is empty, so it lands at about y =
        // dpToPx(10f).
        canvas?.drawBitmap(mFingerBitmap, dpToPx(290f).toFloat(), mTargetRectF.bottom + dpToPx(10f), null)
    }
}

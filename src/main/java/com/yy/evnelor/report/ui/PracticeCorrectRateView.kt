/*
 * Draws a ProgressBar as a ring: a full background circle and a progress arc that starts at the
 * top and runs clockwise by sweepAngle degrees. The RateViewStyle attributes set the colours, the
 * two stroke widths and whether the arc uses a sweep gradient instead of a flat colour.
 * animateProgress drives sweepAngle with a ValueAnimator and calls invalidate on every frame, and
 * onDraw reads that value. currentAngle holds the last target, so the next animation starts from
 * it.
 */
package com.yy.evnelor.report.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.evnelor.text.RuntimeContext
import app.util2.view.dpToPx
import com.yy.evnelor.R

class PracticeCorrectRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Recomputed on every onDraw from the current width and stroke widths.
     */
    private var radius: Float = 0F
    /**
     * Degrees of arc being drawn, written only by animator update listeners.
     */
    private var sweepAngle = 0f
    private var currentAngle = 0f
    /**
     * Pixel defaults, replaced by attribute values in the second init block.
     */
    private var progressWidth = dpToPx(10f)
    private var backgroundWidth = dpToPx(5f)
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        // Round caps give both ends of the progress arc rounded tips.
        strokeCap = Paint.Cap.ROUND
    }

    init {
        // 返回值未被使用
        ContextCompat.getColor(RuntimeContext.appContext, R.color.color_ffeeeeee)
    }

    private val gradientMatrix: Matrix = Matrix()
    private val rectF = RectF()
    /**
     * Lazy, so it is built at the first gradient draw using the size at that moment and is never
     * rebuilt if the view is resized later.
     */
    private val mSweepGradient: SweepGradient by lazy {
        SweepGradient(
            (width.toFloat() - progressWidth) / 2,
            (height.toFloat() - progressWidth) / 2,
            intArrayOf(
                ContextCompat.getColor(RuntimeContext.appContext, R.color.color_DDF0FF),
                ContextCompat.getColor(RuntimeContext.appContext, R.color.color_ff3ea6ff)
            ),
            null
        )
    }


    @ColorInt
    private var progressColor: Int = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_ffeeeeee)
    @ColorInt
    private var backgroundColor: Int = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_ffeeeeee)

    private var useGradient = false

    /**
     * Reads the RateViewStyle attributes.
     */
    init {
        // 初始化时读取自定义属性
        val attrArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.RateViewStyle, 0, 0)
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            progressColor = attrArray.getColor(
                R.styleable.RateViewStyle_rate_progress_color,
                ContextCompat.getColor(RuntimeContext.appContext, R.color.color_ffeeeeee)
            )
            backgroundColor = attrArray.getColor(
                R.styleable.RateViewStyle_rate_background_color,
                ContextCompat.getColor(RuntimeContext.appContext, R.color.white)
            )
            useGradient = attrArray.getBoolean(R.styleable.RateViewStyle_rate_gradient, false)
            // getDimension returns pixels as a float, and the fraction is dropped by toInt.
            backgroundWidth = attrArray.getDimension(
                R.styleable.RateViewStyle_rate_background_width,
                dpToPx(5f).toFloat()
            ).toInt()
            progressWidth = attrArray.getDimension(
                R.styleable.RateViewStyle_rate_progress_width,
                dpToPx(10f).toFloat()
            ).toInt()
        } finally {
            attrArray.recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        // Clears any shader left from the last gradient frame so the background circle uses its
        // flat colour.
        paint.shader = null
        paint.style = Paint.Style.STROKE
        // 绘制背景样式
        paint.color = backgroundColor
        paint.strokeWidth = backgroundWidth.toFloat()
        // Works out to width/2 − progressWidth/2, so the thin background stroke is centred under
        // the thicker progress stroke. For example, width 200, backgroundWidth 5 and progressWidth
        // 10 give 100 − 2 − 2 = 96 with integer division.
        radius =
            ((width / 2) - backgroundWidth / 2 - (progressWidth - backgroundWidth) / 2).toFloat()
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            radius,
            paint
        )
        // 绘制进度样式
        paint.strokeWidth = progressWidth.toFloat()
        // 圆弧的外轮廓矩形区域
        rectF.set(
            (progressWidth / 2).toFloat(),
            (progressWidth / 2).toFloat(),
            width.toFloat() - progressWidth / 2,
            height.toFloat() - progressWidth / 2
        )

        // The rotation is set again on each draw because onDraw may run with a new width and
        // height.
        if (useGradient) {
            // 将渐变起点旋转到顶部，与从 -90 度开始的圆弧对齐
            gradientMatrix.setRotate(270f, (width / 2).toFloat(), (height / 2).toFloat())
            mSweepGradient.setLocalMatrix(gradientMatrix)
            paint.shader = mSweepGradient
        } else {
            paint.color = progressColor
        }
        // useCenter false draws only the stroke: a sweepAngle of 90 covers the top-right quarter,
        // and 360 closes the ring.
        canvas.drawArc(
            rectF,
            -90f,
            sweepAngle,
            false,
            paint
        )
    }

    fun setColor(@ColorInt color: Int) {
        invalidate()
    }

    /**
     * targetAngle is in degrees clockwise from the top, and function runs when the non-looping
     * animation ends. The loop branch ignores targetAngle and function and resets currentAngle to
     * 0.
     */
    fun animateProgress(
        targetAngle: Float,
        loop: Boolean = false,
        function: (() -> Unit)? = null,
    ) {
        if (loop) {
            val animatorLoop1 = ValueAnimator.ofFloat(currentAngle, 360f)
            animatorLoop1.removeAllUpdateListeners()
            animatorLoop1.addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            // 动画的周期
            animatorLoop1.duration = 500
            animatorLoop1.start()
            val animatorLoop2 = ValueAnimator.ofFloat(360f, 0f)
            animatorLoop2.removeAllUpdateListeners()
            animatorLoop2.addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            // 动画的周期
            animatorLoop2.duration = 500
            animatorLoop2.start()
            val animatorSet = AnimatorSet()
            animatorSet.play(animatorLoop1).after(500).after(animatorLoop2)

            currentAngle = 0f
        } else {
            // With loop false this animates from currentAngle to targetAngle. For example, a
            // previous target of 90 and a new target of 270 sweep 90→270 over 500 ms.
            val animator = ValueAnimator.ofFloat(
                if (loop) targetAngle else currentAngle,
                if (!loop) targetAngle else 0F,
            )
            animator.removeAllUpdateListeners()
            animator.addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            // onAnimationEnd also fires after a cancel, so function runs in that case too.
            animator.addListener(AnimationEndListener(function))
            // 动画的周期
            animator.duration = 500
            animator.start()

            // Set when the animation starts, not when it ends, so a call made mid-animation starts
            // from this target rather than from the sweep on screen.
            currentAngle = targetAngle
        }
    }

    /**
     * Forwards only the end event to the optional callback; the other callbacks do nothing.
     */
    class AnimationEndListener(private val function: (() -> Unit)?) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            function?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}

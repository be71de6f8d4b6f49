/*
 * Shows a countdown to mEndTime as a clock icon and the remaining time, centred together over a
 * vertical gradient background. Setting mEndTime hides the view or shows it with the starting
 * text. While the view is attached and was visible, a coroutine refreshes the text on the main
 * thread once per second; detaching cancels it. onSizeChanged rebuilds the gradient and measures
 * the icon and text, and onDraw uses that width to centre them.
 */
package com.yy.evnelor.community.doubt.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.evnelor.text.util.log.Logger

import com.yy.evnelor.R

import app.util3.TimeFormatter

import java.util.Date

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var mEndTime: Long = 0
        set(value) {
            field = value
            // An end time 90,000 ms ahead gives dif = 90, which is passed to formatDuration. An
            // end time at or before now cancels the timer and hides the view.
            if (field - Date().time <= 0) {
                cancelTimer()
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val dif = (field - Date().time) / 1000
                text = TimeFormatter.formatDuration(dif)
            }
        }
    /**
     * This is non-null while a tick loop is running, which stops onAttachedToWindow from starting
     * a second loop.
     */
    private var timerJob: Job? = null

    val mPaint = Paint()
    private val mTimeDrawable = resources.getDrawable(R.drawable.icon_clock)
    private var contentWidth = 0f
    private val textBounds = Rect()

    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun updateLayout() {
        // 设置图标的上下居中布局
        val icon = mTimeDrawable
        // This is the centre of the text line below the top padding, from ascent to descent. The
        // icon's top is set half its height above that centre.
        val center = paddingTop + (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2
        val top = (center - icon.intrinsicHeight / 2).toInt()

        icon.setBounds(0, top, icon.intrinsicWidth, icon.intrinsicHeight + top)
        // 计算文字宽度
        if (!text.isNullOrEmpty()) {
            // If the text is empty, textBounds keeps its previous measurement.
            paint.getTextBounds(text?.toString(), 0, text?.length ?: 0, textBounds)
        }
        Logger.info("bound") { "textBound $textBounds" }
        // contentWidth changes only when this method runs, which here is from onSizeChanged.
        contentWidth = mTimeDrawable.intrinsicWidth + compoundDrawablePadding + textBounds.width().toFloat()
    }

    fun updateCountDown() {
        // Ticks do nothing until some text has been set, for example by the mEndTime setter.
        if (text.isNullOrEmpty()) {
            return
        }
        if (mEndTime - Date().time <= 0) {
            visibility = View.GONE
        } else {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            val dif = (mEndTime - Date().time) / 1000
            text = TimeFormatter.formatDuration(dif)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The loop starts only if the view is visible when attached. A view already hidden by a
        // past end time gets no loop.
        if (visibility == View.VISIBLE && timerJob == null) {
            timerJob =
                GlobalScope.launch(Dispatchers.Default) {
                    while (isActive) {
                        delay(1000)
                        // Changes to text and visibility must happen on the UI thread, so each
                        // tick switches to Main.
                        withContext(Dispatchers.Main) {
                            updateCountDown()
                        }
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
        canvas?.save()
        // Shifts the canvas so the icon and text are centred as one block. For example, with width
        // 300 and contentWidth 100 the icon starts at x = 100.
        canvas?.translate(width / 2f - contentWidth / 2, 0f)
        mTimeDrawable.draw(canvas!!)
        canvas.restore()
        canvas.save()
        canvas.translate(
            width / 2f - contentWidth / 2 + mTimeDrawable.intrinsicWidth + compoundDrawablePadding,
            0f
        )
        // The superclass draws the text inside the translated canvas, after the icon and its
        // padding.
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPaint.apply {
            // A vertical gradient runs down the horizontal centre, from color_ECFFF7 at the top to
            // white at the bottom, and is clamped beyond those ends.
            shader = LinearGradient(w / 2.toFloat(), 0f, w / 2.toFloat(), h.toFloat(), intArrayOf(
                resources.getColor(R.color.color_ECFFF7),
                resources.getColor(R.color.white)
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        }
        updateLayout()
    }
}

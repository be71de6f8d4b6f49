/*
 * Draws a vertical strip of numeric index marks and turns a finger's position on it into a mark
 * value. setSlideTotal builds the marks and asks for a new layout. onMeasure sizes a wrap_content
 * strip from the mark count, and onDraw spreads the marks evenly over the padded height.
 * dispatchTouchEvent maps the touch y to a mark index with the same even split, highlights it
 * through selectedIndex and reports each newly touched mark to the listener and the optional hint
 * view.
 */
package com.yy.evnelor.practice.browsemode.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.util2.ScreenMetrics
import app.util2.view.dpToPx

class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    private var listener: OnTouchingLetterChangedListener? = null
    /**
     * This optional hint shows the touched mark and is hidden when the gesture ends.
     */
    var textView: TextView? = null
    var selectedIndex = -1
    val paint: Paint = Paint().apply {
        // onDraw overwrites this color for every mark.
        color = Color.parseColor("#ffffff")
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
    }

    var letters: MutableList<Int> = ArrayList()

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val oldIndex = selectedIndex
        // Example: with a padded height of 400 and four marks, y 250 gives 2.5, which truncates to
        // index 2, the mark 20.
        val index = (y / (height - paddingTop - paddingBottom) * letters.size).toInt()
        // Lifting the finger or a cancelled gesture clears the highlight and hides the hint text.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1
            invalidate()
            textView?.visibility = View.INVISIBLE
        } else {
            // Only a change of index notifies, so dragging within one mark fires once; an index
            // outside the list is ignored.
            if (oldIndex != index) {
                if (index in letters.indices) {
                    if (listener != null) {
                        listener?.onTouchingLetterChanged(letters[index])
                    }
                    textView?.let {
                        it.text = letters[index].toString()
                        it.visibility = View.VISIBLE
                    }
                    selectedIndex = index
                    invalidate()
                }
            }
        }
        // Every event is consumed here, so touches on the bar never reach the parent views or this
        // view's onTouchEvent.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = getHeight()
        val width = getWidth()
        if (letters.isNotEmpty()) {
            // This uses integer division, and each mark's baseline sits at the bottom of its slot;
            // for example, 400 over four marks puts the baselines at 100, 200, 300 and 400.
            val singleHeight = (height - paddingTop - paddingBottom) / letters.size
            for (i in letters.indices) {
                if (i == selectedIndex) {
                    paint.color = Color.parseColor("#3399ff")
                    paint.isFakeBoldText = true
                } else {
                    paint.color = Color.parseColor("#838391")
                    paint.isFakeBoldText = false
                }
                val xPos = width / 2 - paint.measureText(letters[i].toString()) / 2
                val yPos = singleHeight * i + singleHeight.toFloat()
                canvas.drawText(letters[i].toString(), xPos, yPos, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // Only a wrap_content height is recomputed, as the text height plus 5dp per mark, capped
        // at the screen's long side; other modes keep the default measure.
        if (mode == MeasureSpec.AT_MOST) {
            var totalHeight = paddingTop + paddingBottom
            for (i in letters.indices) {
                totalHeight += (paint.fontMetrics.descent - paint.fontMetrics.ascent + dpToPx(5f)).toInt()
            }
            if (totalHeight > ScreenMetrics.getInstance().longSide) {
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ScreenMetrics.getInstance().longSide)
            } else {
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight)
            }
        }
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    // Index marks: 1, then every tenth position
    fun setSlideTotal(slideTotal: Int) {
        // With 35 the marks are 1, 10, 20 and 30; with 10 or fewer, only 1 remains.
        letters.clear()
        letters.add(1)
        if (slideTotal > 10) {
            var slideIndex = 0
            val total = slideTotal / 10
            while (slideIndex < total) {
                letters.add(10 * ++slideIndex)
            }
        }
        // A new layout is needed because the height in onMeasure depends on the number of marks.
        requestLayout()
    }


    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(letter: Int)
    }
}

/*
 * Draws one dot per page of a bound ViewPager in a centred row, marking the selected page with the
 * fill paint. setViewPager registers this view as the pager's page listener and reads its current
 * item; onPageSelected then updates currentPage and redraws. Size and drawing both read the page
 * count from the pager's adapter at the time they run.
 */
package tv.athena.widget.emotion.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the bound ViewPager; the current page's dot is drawn in the fill
 * colour, the others in the page colour.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.LTGRAY
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.DKGRAY
    }
    /**
     * Radius and gap are given in dp and scaled by density; at density 2 that is a 6 px radius and
     * a 16 px gap.
     */
    private val radius = 3 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(pager: ViewPager) {
        // Detaching from the previous pager first keeps it from still driving this indicator.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        currentPage = pager.currentItem
        // The new page count can change the wanted width, so layout is redone as well as the
        // drawing.
        requestLayout()
        invalidate()
    }

    fun setFillColor(fillColor: Int) {
        fillPaint.color = fillColor
        invalidate()
    }

    fun setPageColor(pageColor: Int) {
        pagePaint.color = pageColor
        invalidate()
    }

    /**
     * 0 when no pager is bound or it has no adapter, so measuring and drawing work before
     * setViewPager.
     */
    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        // With 3 pages, radius 6, gap 16 and no padding: 3*12 + 2*16 = 68 px; with 0 pages the gap
        // term is coerced to 0, leaving just the padding.
        val wanted = (paddingLeft + paddingRight + count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt()
        val height = (paddingTop + paddingBottom + 2 * radius + 1).toInt()
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        // Nothing is drawn for zero or one page.
        if (count <= 1) {
            return
        }
        val rowWidth = count * 2 * radius + (count - 1) * gap
        // The first centre sits half the spare width in plus one radius: a view 100 px wide with a
        // 68 px row gives 16 + 6 = 22.
        var cx = (width - rowWidth) / 2 + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (i == currentPage) fillPaint else pagePaint)
            cx += 2 * radius + gap
        }
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}

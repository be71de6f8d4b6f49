/*
 * Spaces horizontal RecyclerView items apart and draws a colored connector line through the gaps
 * behind them. getItemOffsets gives every item half the spacing on each side, and onDraw fills
 * those halves with a horizontal line at half the child's height.
 */
package app.practice.tabs

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import app.util2.view.dpToPx

class ItemSpacingDecoration(value: Int) : RecyclerView.ItemDecoration() {
    val lineWidth = 3f.dpToPx()
    /**
     * dpToPx returns whole pixels, so halving uses integer division: at 75px, each side gets 37px.
     */
    val spacing = 30f.dpToPx()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(RuntimeContext.appContext, com.yy.login.R.color.color_74BFFF)
        strokeWidth = lineWidth.toFloat()
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Two neighbours each add half, so the gap between them is the full spacing.
        outRect.left = spacing/2
        outRect.right = spacing/2
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Runs before the items draw, so the lines sit under them.
        for (i in 0 until parent.childCount) {

            val childAt = parent.getChildAt(i)
            val height = childAt.height
            val right = childAt.right
            val y = height.toFloat() / 2

            // The first child draws only to its right, and only when another child follows; a lone
            // child gets no line.
            if(i == 0) {
                if(i != parent.childCount - 1) c.drawLine(childAt.right.toFloat(), y, (childAt.right + spacing / 2).toFloat(), y, paint)
            } else if(i == parent.childCount - 1){
                c.drawLine(childAt.left.toFloat() - spacing / 2, y, childAt.left.toFloat(), y, paint)
            } else {
                // Middle children draw both halves, so their line meets the lines of both
                // neighbours.
                val startX = childAt.left.toFloat() - spacing / 2
                val endLineX = (right + spacing / 2).toFloat()
                c.drawLine(startX, y, endLineX, y, paint)
            }
        }
    }

}

/*
 * Draws a dashed vertical timeline down the left side of a RecyclerView, plus a filled dot beside
 * some rows. getItemOffsets shifts every row right to make room for it. onDraw walks the visible
 * children, draws each dashed segment, and then clears the dash before drawing the dots. setItems
 * must receive the adapter's list so that adapter positions line up with items.
 */
package app.pellerel

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class DailyPointDecoration : RecyclerView.ItemDecoration() {

	private val dotRadius = dpToPx(4f)

	private val strokeWidth = dpToPx(1f)

	private val lineX = dpToPx(20f)

	/**
	 * Serves as both the dash length and the gap length in dashEffect.
	 */
	private val dotOffset = dpToPx(7f)

	private val leftOffset = dpToPx(30f)

	private val paint = Paint().apply {
		isAntiAlias = true
		color = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_E1E1E1)
		strokeWidth = this@DailyPointDecoration.strokeWidth.toFloat()
		style = Paint.Style.FILL
	}

	private val dashEffect = DashPathEffect(floatArrayOf(dotOffset.toFloat(), dotOffset.toFloat()), 0f)

	private var items = mutableListOf<CommonRenderItem>()

	/**
	 * Copies the entries, so later changes to the caller's list are not seen until setItems is
	 * called again.
	 */
	fun setItems(dataList: MutableList<CommonRenderItem>) {
		items.clear()
		items.addAll(dataList)
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		outRect.set(leftOffset, 0, 0, 0)
	}


	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDraw(c, parent, state)
		for (i in 0 until parent.childCount) {
			val child = parent.getChildAt(i)

			// 获取元素唯一index
			val index = parent.getChildAdapterPosition(child)

			// 获取元素高度
			val viewHeight = child.bottom - child.top

			paint.pathEffect = dashEffect

			// The first row's segment starts at its vertical middle, so the line does not run
			// above the first item.
			if (index == 0) {
				// 第一个，只绘制一半
				c.drawLine(lineX.toFloat(), (child.top + viewHeight / 2).toFloat(), lineX.toFloat(), child.bottom.toFloat(), paint)
			} else {
				c.drawLine(lineX.toFloat(), child.top.toFloat(), lineX.toFloat(), child.bottom.toFloat(), paint)
			}

			// Clears the dash so the dot is drawn solid.
			paint.pathEffect = null

			// getOrNull skips children whose position has no item, such as
			// RecyclerView.NO_POSITION (-1) during layout changes.
			val item = items.getOrNull(index) ?: continue

			// 不是最后一个,并且是DailyPointItem
			if (index < items.size - 1 && item is DailyPointItem) {
				// 是第一个，增加小圆点
				if (item.pointData != null && item.pointData!!.isFirst) {
					// The dot sits 7dp below the row's top padding and is drawn only for
					// DailyPointItems flagged isFirst that are not the last item.
					c.drawCircle(lineX.toFloat(), (child.top + child.paddingTop + (dpToPx(7f))).toFloat(), dotRadius.toFloat(), paint)
				}
			}
		}
	}
}

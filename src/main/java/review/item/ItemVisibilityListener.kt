/*
 * On each scroll event, finds the first visible item of a LinearLayoutManager list and measures
 * how many pixels of it are on screen. It then passes the item's view holder, its position, the
 * scroll direction and that height to the callback. Other layout managers produce no callback, and
 * neither does a scroll where the first view or its holder can't be found.
 */
package review.item

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemVisibilityListener(
    private val mOnScroll: (vh: RecyclerView.ViewHolder, position: Int,
                           up: Boolean, height: Int) -> Unit
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lm = recyclerView.layoutManager
        if (lm is LinearLayoutManager) {
            val firstVisibleItem = lm.findFirstVisibleItemPosition()
            val firstView = lm.findViewByPosition(firstVisibleItem)
            if (firstView == null) return

            val vh = recyclerView.findContainingViewHolder(firstView)
            if (vh == null) return

            val height = computeVisibleHeight(
                recyclerView.height,
                firstView.top, firstView.bottom)
            mOnScroll.invoke(
                vh, firstVisibleItem, dy > 0, height
            )
        }
    }

    /**
     * When top is negative, the item is cut off at the top and bottom alone is returned: top -30
     * and bottom 120 give 120. Otherwise, if the item runs past the parent, the result is
     * parentHeight - top (800 and 700 give 100). If it fits, the result is its full height.
     */
    private fun computeVisibleHeight(parentHeight: Int, top: Int, bottom: Int): Int {
        var height = bottom
        if (top >= 0) {
            if (bottom > parentHeight) {
                height = parentHeight - top
            } else {
                height = bottom - top
            }
        }
        return height
    }
}

package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spacing: Int,
    val spanCount: Int,
    val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view); // item position
        // spacing share of one item when the edges are counted as gaps too
        val itemSpace = (spanCount + 1) * spacing / spanCount

        var column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing * (column + 1) - itemSpace * column
        }
        column++
        outRect.right = itemSpace * column - column * spacing
        // Only the first row gets no top offset, leaving no gap above the grid.
        if (position / spanCount > 0) {
            outRect.top = spacing // item top
        }
    }
}

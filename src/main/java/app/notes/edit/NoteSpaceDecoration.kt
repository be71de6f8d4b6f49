/*
 * Gives every item a right gap of spacing pixels, and also a top gap to items at index threshold
 * and beyond, so items before threshold sit flush with the top.
 */
package app.notes.edit

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class NoteSpaceDecoration(private val spacing: Int, val threshold: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        if (position < threshold) {
            outRect.right = spacing
            outRect.left = 0
        } else {
            outRect.right = spacing
            outRect.top = spacing
            outRect.left = 0
        }


    }
}

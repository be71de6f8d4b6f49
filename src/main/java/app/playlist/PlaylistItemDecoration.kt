/*
 * Adds 15 dp of space below every playlist row in a RecyclerView.
 */
package app.playlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.view.dpToPx

class PlaylistItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom edge is set, so the other edges keep the zero offsets RecyclerView
        // starts from.
        outRect.bottom = 15.dpToPx()
    }
}

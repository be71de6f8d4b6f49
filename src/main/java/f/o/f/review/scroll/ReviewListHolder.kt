/*
 * Holds the review RecyclerView and its render items, and both lateinit fields must be set before
 * they are read.
 */
package f.o.f.review.scroll

import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ReviewListHolder {
    companion object {
    }

    lateinit var recyclerView: RecyclerView
    lateinit var renderItems: MutableList<CommonRenderItem>
}

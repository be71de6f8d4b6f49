/*
 * Reads the RecyclerView and render items from renderHolder, and renderHolder and both of its
 * fields must be set before any scroll state change arrives.
 */
package f.o.f.review.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.practice.render.VideoRenderItem
import com.yy.evnelor.review.view.ReviewNestedScrollingView

class ReviewScrollListener : ReviewNestedScrollingView.NestedScrollViewScrollStateListener {
    lateinit var renderHolder: ReviewListHolder

    override fun onNestedScrollViewStateChanged(state: Int) {
        if (state != 0) {
            return
        }
        // 滚动停止后，对屏内可见的视频item上报事件
        val itemCount = renderHolder.renderItems.size
        // Index i serves as both the adapter position and the renderItems index, so the two must
        // stay in the same order.
        for (i in 0 until itemCount) {
            val rect = Rect()
            val layoutManager = renderHolder.recyclerView.layoutManager as LinearLayoutManager
            // Positions that are not currently laid out give null and are skipped.
            val itemView: View? = layoutManager.findViewByPosition(i)
            if (itemView?.getLocalVisibleRect(rect) == true) {
                val videoRenderItem = renderHolder.renderItems[i]
                if (videoRenderItem is VideoRenderItem) {
                    VideoTracker.reportVideoQuit(videoRenderItem.videoItem.videoId)
                }
            }
        }
    }
}

/*
 * Shows the tips list in a vertical SwipeRecyclerView. bindRecyclerView must come first: it sets
 * the layout and a scroll listener that tells visible study rows to report their show, and a later
 * bind never attaches an adapter created earlier. The first updateRenderInfo call builds the
 * adapter over that call's render list. Later calls only refresh it, so the adapter keeps reading
 * the first list.
 */
package video.tips.item

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import video.tips.render.TipsRenderInfo

class TipsListController(mFragment: Fragment)  {
    private val fragment: Fragment = mFragment
    var recyclerView: SwipeRecyclerView? = null
    var adapter:CommonRecycleAdapter<CommonRenderItem>? = null


    fun bindRecyclerView(recyclerView: SwipeRecyclerView) {
        this.recyclerView = recyclerView
        this.recyclerView?.let {
            val layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
        }
        this.recyclerView?.addOnScrollListener(
            WellatoRecyclerViewHelper(
                ItemVisibleListener()
            )
        )
    }

    fun updateRenderInfo(renderInfo: TipsRenderInfo) {
        if(adapter == null) {
            adapter = CommonRecycleAdapter(renderInfo.renderList, fragment = fragment)
            this.recyclerView?.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    class ItemVisibleListener :
        WellatoRecyclerViewHelper.OnItemVisible {
        /**
         * Only HomeStudyViewHolder rows report; other holders and null are ignored.
         */
        override fun onItemVisible(recyclerViewItemData: RecyclerView.ViewHolder?) {

            if (recyclerViewItemData is HomeStudyViewHolder) {
                recyclerViewItemData.reportShow()
            }

        }
    }
}

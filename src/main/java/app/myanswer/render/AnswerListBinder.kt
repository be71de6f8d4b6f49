/*
 * Connects answer render infos to a SwipeRecyclerView. initRecyclerView must run first, storing
 * the view and giving it a linear layout manager. The first render then builds a FooterAdapter on
 * that info's list and attaches the adapter together with its load-more view.
 */
package app.myanswer.render

import androidx.fragment.app.Fragment
import app.toast.footer.FooterAdapter
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AnswerListBinder(private val mFragment: Fragment) {

    private var adapter: FooterAdapter<CommonRenderItem>? = null

    private var recyclerView: SwipeRecyclerView? = null

    fun initRecyclerView(recycler: SwipeRecyclerView?) {
        recyclerView = recycler
        recyclerView?.let {
            recyclerView?.layoutManager = RecyclerViewNoBugLinearLayoutManager(it.context)
        }
    }

    fun render(
        renderInfo: AnswerRenderInfo
    ) {

        if (adapter == null) {
            adapter = FooterAdapter(renderInfo.renderList, fragment = mFragment)

            recyclerView?.setLoadMoreView(adapter?.loadMoreView)

            recyclerView?.adapter = adapter

            adapter?.notifyDataSetChanged()
        } else {
            // Lists from later infos are not passed on, so new rows show only when the adapter's
            // original list was changed.
            adapter?.notifyDataSetChanged()
        }

    }

}

/*
 * Shows achievement rows in a SwipeRecyclerView and reports when rows become visible.
 * bindRecyclerView installs one shared scroll helper and a decoration tied to it. render builds a
 * single CommonRecycleAdapter over renderInfo.renderList for four render item types on its first
 * call, and only notifies on later calls. bindRecyclerView must run before the first render,
 * because render attaches the new adapter only when a view is already bound. Later renders keep
 * the list from the first call and never attach the adapter again.
 */
package app.practice.achievement

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.wellato.recycler.WellatoItemDecoration
import f.o.f.statistics.achievement.AchievementRenderInfo
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AchievementSectionController(private val mFragment: Fragment) {
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    private var recyclerView: SwipeRecyclerView? = null

    /**
     * Scroll helper that is shared by the scroll listener and the decoration, so both report
     * visible rows through ReportVisibleListener.
     */
    private val scrollHelper = WellatoRecyclerViewHelper(ReportVisibleListener(),0.3f)
    private val itemDecoration = object : WellatoItemDecoration(scrollHelper) {
        override fun isDecorationEnabled(): Boolean {
            // A null adapter counts as zero items, so the decoration is off until at least one row
            // exists.
            return adapter?.itemCount ?: 0 > 0
        }
    }

    fun bindRecyclerView(
        recyclerView: SwipeRecyclerView
    ) {
        this.recyclerView = recyclerView
        // This drops every scroll listener on the view, not only this controller's, so
        // scrollHelper is the only one left and rebinding cannot register it twice.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(scrollHelper)
        // Removing first keeps a repeated bind from stacking the same decoration twice.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun render(renderInfo: AchievementRenderInfo) {
        val currentAdapter = adapter
        if (currentAdapter == null) {
            val newAdapter = CommonRecycleAdapter(
                renderInfo.renderList,
                arrayOf(
                    SectionAchieveRenderItem::class.java,
                    SubSectionsRenderItem::class.java,
                    AchievementPracticeItem::class.java,
                    AchievementVideoListItem::class.java
                ),
                mFragment
            )
            adapter = newAdapter
            recyclerView?.adapter = newAdapter
            newAdapter.notifyDataSetChanged()
        } else {
            // renderInfo is ignored here, so only changes made to the list the adapter already
            // holds will show.
            currentAdapter.notifyDataSetChanged()
        }
    }

    class ReportVisibleListener : WellatoRecyclerViewHelper.OnItemVisible {
        /**
         * Only holders that implement ReportShowVH are reported; any other holder, or null, is
         * ignored.
         */
        override fun onItemVisible(holder: RecyclerView.ViewHolder?) {
            if (holder is ReportShowVH) {
                holder.reportShow()
            }
        }
    }
}

/*
 * Binds a home-page list row that shows a strip of quick-entrance shortcuts. bind updates two top
 * bars on every call, but rebuilds the entrance views only when the item differs from the last one
 * bound. When it rebuilds, it also gives the container to a fragment-scoped guide view model as an
 * anchor. Showing the row and tapping an entrance both send tracking events with the title, list
 * size, 1-based index, row position and whether guide text exists. A tap then routes the
 * entrance's action through UriHandler.
 */
package com.yy.evnelor.home.homepage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import f.o.f.homeguide.HomeGuideTracker
import app.home.render.QuickEntranceRenderItem
import app.home.render.QuickEntranceRenderer
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.home.homepage.guide.HomeQuickEntranceGuideViewModel
import com.yy.evnelor.home.homepage.model.HomeQuickEntranceItem

class HomeQuickEntranceViewHolder(parent :ViewGroup):FooterHolder<QuickEntranceRenderItem>(LayoutInflater.from(parent.context).inflate(R.layout.item_home_page_quick_entrance,parent,false)), ReportShowVH {

    /**
     * The last item bound; it is used to skip repeated rebuilds and as the source for reportShow.
     */
    private var boundItem : QuickEntranceRenderItem? = null

    /**
     * This does nothing before the first bind or when result is null; otherwise it sends one event
     * per entrance, so the third of five entries reports index 3 and size 5.
     */
    override fun reportShow() {
        val item = boundItem ?: return
        val result = item.quickEntrance.result ?: return

        result.forEachIndexed { index, entrance ->
            HomeGuideTracker.reportEvent0008(entrance.title, result.size, index + 1, item.position,
                !entrance.guide.isNullOrEmpty())
        }

    }

    override fun bind(item: QuickEntranceRenderItem) {

        // The bars are updated before the early return, so selected and enabled changes still
        // apply when an equal item is bound again.
        rootView.findViewById<View>(R.id.mHomeQuickEntranceTopGrayBar)?.run {
            if (item.selected){
                if (visibility !=View.VISIBLE)visibility =View.VISIBLE
            }else{
                visibility =View.GONE
            }
        }

        rootView.findViewById<View>(R.id.mHomeQuickEntranceTopWhiteBar)?.run {
            if (item.enabled){
                if (visibility !=View.VISIBLE)visibility =View.VISIBLE
            }else{
                visibility =View.GONE
            }
        }

        // The comparison uses equals; an equal item keeps the views that already exist.
        if (boundItem ==item)return
        boundItem =item
        val quickEntranceContainer =rootView.findViewById<LinearLayout>(R.id.mQuickEntranceContainer)
        fragment?.let {
            // The view model is scoped to the fragment's store, so it is the same instance the
            // fragment itself uses.
            val vm by it.createViewModelLazy(HomeQuickEntranceGuideViewModel::class,{
                it.viewModelStore
            })
            vm?.collectAnchorView(quickEntranceContainer)

        }
        // Views are cleared before the null check, so a null result leaves an empty row.
        quickEntranceContainer.removeAllViews()
        val quickEntrance =item.quickEntrance.result ?: return
        // Each entrance is wrapped with the flag true, and the click callback receives the
        // entrance that was tapped.
        QuickEntranceRenderer().render(quickEntrance.map {
            QuickEntranceRenderer.QuickEntranceRenderItem(
                it,
                true
            )
        },quickEntranceContainer,){
            reportEntranceClick(it,quickEntrance,item)
        }
    }

    fun reportEntranceClick(
        entrance: HomeQuickEntranceItem,
        quickEntrance: List<HomeQuickEntranceItem>,
        item: QuickEntranceRenderItem
    ) {
        // indexOf returns the first equal element, so for duplicate entries every copy reports the
        // index of the first one.
        HomeGuideTracker.reportEvent0009(entrance.title, quickEntrance.size, quickEntrance.indexOf(entrance) + 1,
            item.position, !entrance.guide.isNullOrEmpty())
        // The action is handled with a null second argument and the source tag "quickEntrance".
        UriHandler.handleUri(entrance.action, null, "quickEntrance")
    }
}

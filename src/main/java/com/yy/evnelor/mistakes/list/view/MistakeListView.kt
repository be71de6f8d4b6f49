/*
 * Manages a mistake list screen: a RecyclerView fed by a footer adapter, and a one-time guide
 * overlay that highlights a list row. Call bindContainer first, then bindRenderInfo; each bind
 * notifies the adapter and arms a layout listener on the container that calls showMistakeGuide
 * after each layout. The overlay is added to the container's parent and stays until a touch calls
 * dismissMistakeGuide, which stores the two first-access flags as false so the guide is not armed
 * again.
 */
package com.yy.evnelor.mistakes.list.view

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.util.log.Logger
import app.mistakes.list.ui.MistakeListContent
import app.mistakes.list.ui.MistakeListItemRenderInfo
import app.mistakes.list.ui.TotalCountRenderItem
import app.toast.footer.FooterAdapter
import app.util2.SharedPrefsManager
import app.util2.view.dpToPx
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.mistakes.guide.TopShadeView
import com.yy.evnelor.ui.adapter.CommonRenderItem

class MistakeListView(private val fragment: Fragment) {
    companion object {
        /**
         * Together with guideExtraMargin, this offsets the highlight's top edge by 104dp below the
         * container's top.
         */
        private val guideTopMargin = 50.dpToPx()

        private val guideExtraMargin = 54.dpToPx()
    }

    private var container: ViewGroup? = null
    private var adapter: FooterAdapter<CommonRenderItem>? = null
    private var recyclerView: SwipeRecyclerView? = null

    private var mTopShadeView: TopShadeView? = null
    private var mGuideLayoutChangeListener: View.OnLayoutChangeListener? = null
    private var mGuideShowing = false

    /**
     * Must run before bindRenderInfo, because the adapter is attached to the RecyclerView found
     * here; with a null container both stay null and later calls do nothing to the views.
     */
    fun bindContainer(container: ViewGroup?) {
        this.recyclerView = container?.findViewById(R.id.mistake_list_recycleview)
        this.container = container

        this.recyclerView?.let {
            it.layoutManager = RecyclerViewNoBugLinearLayoutManager(it.context)
        }
    }

    fun bindRenderInfo(renderInfo: MistakeListContent) {
        val currentAdapter = adapter
        // Only the first call builds the adapter from renderInfo.items; later calls don't pass the
        // new items, they only notify the existing adapter.
        if (currentAdapter == null) {
            adapter = FooterAdapter(
                renderInfo.items,
                arrayOf(TotalCountRenderItem::class.java, MistakeListItemRenderInfo::class.java),
                fragment
            )
            recyclerView?.setLoadMoreView(adapter?.loadMoreView)
            recyclerView?.adapter = adapter
            adapter?.notifyDataSetChanged()
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { //列表为空时避免mistakeGuide残留
                override fun onChanged() {
                    super.onChanged()

                    if (adapter?.itemCount == 0) {
                        mGuideLayoutChangeListener?.let {
                            container?.removeOnLayoutChangeListener(it)
                        }
                        (mTopShadeView?.parent as? ViewGroup)?.removeView(mTopShadeView)
                    }
                }
            })
        } else {
            currentAdapter.notifyDataSetChanged()
        }
        // Runs on every bind, so the guide listener is re-armed whenever data arrives and the flag
        // is still unset.
        showGuideIfFirstAccess()
    }

    //移除引导遮罩和布局监听，但不重置首次访问标记
    fun dismissMistakeGuideWithoutResetFlag() {
        mGuideLayoutChangeListener?.let {
            container?.removeOnLayoutChangeListener(it)
        }
        // mGuideShowing is left as it is, so a later dismissMistakeGuide can still run and store
        // the flags.
        mGuideLayoutChangeListener = null
        try {
            (mTopShadeView?.parent as? ViewGroup)?.removeView(mTopShadeView)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("mistakeguide") { "mTopShadeView parentView removeView error" }
        }
    }

    fun showGuideIfFirstAccess() {
        val parent = fragment.parentFragment
        // Outside HomeFragment the flag key is first_access_home_mistake_list; inside it,
        // first_access_mistake_list. A missing key counts as true.
        if (parent !is HomeFragment) {
            if (SharedPrefsManager.getDefaultPrefs().getBoolean("first_access_home_mistake_list", true)) {
                // The same listener instance is kept so removeOnLayoutChangeListener can later
                // detach it.
                if (mGuideLayoutChangeListener == null) {
                    mGuideLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        showMistakeGuide()
                    }
                }
                container?.addOnLayoutChangeListener(mGuideLayoutChangeListener)
            }
        } else {
            if (SharedPrefsManager.getDefaultPrefs().getBoolean("first_access_mistake_list", true)) {
                if (mGuideLayoutChangeListener == null) {
                    mGuideLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        showMistakeGuide()
                    }
                }
                container?.addOnLayoutChangeListener(mGuideLayoutChangeListener)
            }
        }
    }

    /**
     * mGuideShowing is set even if no target row is found, so a touch-free dismiss still stores
     * the flags.
     */
    fun showMistakeGuide() {
        mGuideShowing = true
        recyclerView?.let {
            var mTargetView: View? = null
            adapter?.let { adapter ->
                val childCount: Int = adapter.itemCount
                // Picks the first adapter position whose view type is 1; if its holder is not laid
                // out yet, the lookup returns null and nothing is shown until a later layout
                // retries.
                for (i in 0 until childCount) {
                    when (adapter.getItemViewType(i)) {
                        1 -> {
                            mTargetView = it.findViewHolderForAdapterPosition(i)?.itemView
                            break
                        }
                        else -> { }
                    }
                }
            }
            Logger.log("mistakeguide") { "showMisakeGuide被调用" }
            mTargetView?.let { view ->
                Logger.log("mistakeguide") { "获得到的view $mTargetView 宽 ${view.width} 高度 ${view.height} 绝对坐标 ${view.left} ${view.top}" }
                if (mTopShadeView == null) {
                    mTopShadeView = TopShadeView(fragment.requireActivity(), null, 0)
                }
                Logger.log("mistakeguide") { "根View 上 ${container?.top}" }
                mTopShadeView?.run {
                    val parentView = parent as? ViewGroup
                    // Detaching first means repeated layout callbacks move the one overlay instead
                    // of stacking copies.
                    parentView?.removeView(mTopShadeView)
                    container?.let {
                        // Example: container.top 0 and a row 300px wide at left 20 give a rect
                        // from x 20 to 320, from y 104dp down by the row's height; the row's own
                        // top is not used. The second argument is 10dp.
                        this.targetArea(RectF(view.left.toFloat(), (it.top.toFloat() + guideTopMargin + guideExtraMargin), (view.left + view.width).toFloat(), (it.top.toFloat() + guideTopMargin + guideExtraMargin + view.height)), 10.dpToPx().toFloat())
                        this.setOnTouchListener { _, _ ->
                            dismissMistakeGuide()
                            // Returning true consumes the touch, so taps do not reach the list
                            // while the guide is up.
                            true
                        }
                        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        (container?.parent as? ViewGroup)?.addView(mTopShadeView, layoutParams)
                    }
                }
            }
        }
    }

    /**
     * Returns false when no guide is showing, and true only when the overlay had a parent and
     * removal was attempted.
     */
    fun dismissMistakeGuide(): Boolean {
        if (!mGuideShowing) return false
        mGuideShowing = false
        mGuideLayoutChangeListener?.let {
            container?.removeOnLayoutChangeListener(it)
        }
        mGuideLayoutChangeListener = null

        // Both keys are cleared so the guide is suppressed whichever host fragment is used next.
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_access_mistake_list", false).apply()
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_access_home_mistake_list", false).apply()

        var dismissed = false
        (mTopShadeView?.parent as? ViewGroup)?.let {
            try {
                it.removeView(mTopShadeView)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log("mistakeguide") { "mTopShadeView parentView removeView error" }
            }
            dismissed = true
        }
        return dismissed
    }

    /**
     * Sets only a bottom padding of 15dp; left, top and right become 0.
     */
    fun updateListPadding() {
        recyclerView?.let { view ->
            val bottomPadding = 15.dpToPx()
            view.setPadding(0, 0, 0, bottomPadding)
        }
    }

    /**
     * Applies the same 15dp bottom padding as updateListPadding.
     */
    fun resetListPadding() {
        recyclerView?.let { view ->
            val bottomPadding = 15.dpToPx()
            view.setPadding(0, 0, 0, bottomPadding)
        }
    }
}

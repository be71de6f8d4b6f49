/*
 * Turns a RecyclerView into a horizontal tab strip whose tabs snap to and stay centered on the
 * selected one. setupTabs builds the TabRenderItem list and the adapter, then pads the strip and
 * sets the starting position after layout. Every change of currentItemPosition, whether from
 * selectTab, setupTabs or a finished fling, goes through its setter. The setter tells the
 * ViewPagerDelegate, updates each tab's selected flag and smooth scrolls there. The delegate
 * should be set with setupViewPager before the first position is applied, or that position is not
 * reported.
 */
package com.yy.evnelor.practice.view.tabview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.practice.tabs.ItemSpacingDecoration
import app.practice.tabs.item.TabRenderItem
import app.util2.ScreenMetrics
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter

/**
 * Horizontally scrolling tab layout that snaps to and centers the selected tab.
 */
class RecycleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private val layoutManager: CenterLayoutManager
    private var adapter: CommonRecycleAdapter<TabRenderItem>? = null
    private var viewPagerDelegate: ViewPagerDelegate? = null
    /**
     * Only attached once setupTabs has posted; before that the scroll listener finds no snap view.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Shared with the adapter as its data list, so it is cleared and refilled in place, never
     * replaced.
     */
    private val tabs = mutableListOf<TabRenderItem>()

    /**
     * Setting a value outside the tab list still notifies the delegate, but refreshTabs then
     * returns without changing the tabs.
     */
    var currentItemPosition: Int = 0
        set(value) {
            field = value
            viewPagerDelegate?.onSetCurrentItem(field)
            refreshTabs()
        }

    private var touchEnabled = true

    private fun refreshTabs() {
        if (currentItemPosition > tabs.size - 1) {
            return
        }
        // remove the selected status
        getAdapter()?.itemCount?.let { count ->
            for (i in 0 until count) {
                // Indexes tabs by the adapter's item count, so it relies on the adapter holding
                // this same list.
                tabs[i].selected = false
            }
        }
        // add the selected status for current tab.
        tabs[currentItemPosition].selected = true
        adapter?.notifyDataSetChanged()
        // Posted so the scroll runs after the data change above has been laid out.
        post {
            smoothScrollToPosition(currentItemPosition)
        }
    }

    init {
        layoutManager = CenterLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        setLayoutManager(layoutManager)

        setClipToPadding(false)
        addItemDecoration(ItemSpacingDecoration(tabs.size))

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When a fling or drag settles, the tab under the snap point becomes the
                    // current item, which scrolls it exactly to center.
                    snapHelper.findSnapView(recyclerView.layoutManager)?.let { snapView ->
                        currentItemPosition = recyclerView.getChildAdapterPosition(snapView)
                    }
                }
            }
        })
    }

    /**
     * disable touch events.
     */
    fun disableTouch() {
        touchEnabled = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Once disabled, every touch event is reported as unhandled and never reaches the
        // children; nothing here turns touch back on.
        return if (!touchEnabled) {
            touchEnabled
        } else super.dispatchTouchEvent(ev)
    }

    fun setupViewPager(viewPagerDelegate: ViewPagerDelegate) {
        this.viewPagerDelegate = viewPagerDelegate
    }

    /**
     * create [size] tabs and select the one at [currentIndex]
     */
    fun setupTabs(fragment: Fragment, size: Int, currentIndex: Int = 0, clickAble: Boolean = true ) {
        tabs.clear()
        for (i in 0 until size) {
            if (i == currentIndex) {
                tabs.add(TabRenderItem(i, this, true, clickAble))
            } else {
                tabs.add(TabRenderItem(i, this, false, clickAble))
            }
        }

        // An out-of-range currentIndex leaves the tabs rebuilt but the adapter and position
        // untouched.
        if (currentIndex >= tabs.size) {
            return
        }

        if (adapter == null) {
            adapter = CommonRecycleAdapter<TabRenderItem>(tabs, arrayOf(TabRenderItem::class.java), fragment)
            setAdapter(adapter)
        } else {
            adapter?.notifyDataSetChanged()
        }

        post {
            // Half the screen's short side on each side lets the first and last tabs scroll to the
            // center.
            setPadding(ScreenMetrics.getInstance().shortSide / 2, 0, ScreenMetrics.getInstance().shortSide / 2, 0)
            snapHelper.attachToRecyclerView(this)
            // apply the current index.
            currentItemPosition = currentIndex
        }
    }

    /**
     * move to the index with animation.
     */
    fun selectTab(index: Int) {
        if (index >= tabs.size) {
            return
        }
        // remove others' selected status
        for (tab in tabs) {
            tab.selected = false
        }
        // add current selected status
        tabs[index].selected = true
        // The setter repeats the flag updates and refresh and also starts the scroll, so this call
        // is what moves the strip.
        currentItemPosition = index
        // refresh UI.
        adapter?.notifyDataSetChanged()
    }

}

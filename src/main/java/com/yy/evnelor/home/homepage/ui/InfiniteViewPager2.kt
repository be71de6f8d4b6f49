/*
 * Wraps a ViewPager2 so it can page through a LoopRecycleAdapter as a loop and turn pages on a
 * timer. A page-change callback registered at construction tracks the scroll state. On each idle
 * state it moves the pager from position 0 to realCount, or from realCount + 1 to 1, without
 * animation, and it holds back selections outside 1..realCount until that move is done. Auto-turn
 * is a runnable that reposts itself and is guarded by autoTurnScheduled; touch, attach, detach and
 * adapter data changes start or stop it.
 */
package com.yy.evnelor.home.homepage.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.render.LoopRecycleAdapter
import java.lang.ref.WeakReference

open class InfiniteViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Checked when scheduling, on every timer tick and on touch; setting it false makes the next
     * tick clear autoTurnScheduled instead of reposting.
     */
    var canAutoTurning :Boolean = true
    /**
     * Delay in milliseconds between automatic turns; a value of zero or less keeps startAutoTurn
     * from scheduling anything.
     */
    var interval = 5000L

    private val viewPager: ViewPager2 = ViewPager2(context)

    /**
     * True from dragging or settling until idle; scrollToNext does nothing while it is set.
     */
    private var isScrolling = false
    /**
     * Keeps at most one autoTurnRunnable queued, because startAutoTurn posts only while this is
     * false.
     */
    private var autoTurnScheduled = false
    private var lastTouchX = 0f
    /**
     * False while the current gesture moves left; it is rewritten on every dispatched touch event.
     */
    private var swipeBackward = false
    /**
     * Last state reported by ViewPager2; it stays null until the first change, and while null
     * realignAfterSettle does nothing.
     */
    private var scrollState :Int ? = null
    private val autoTurnRunnable = AutoTurnRunnable(this)

    var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Called just before onPageChangeCallback.onPageSelected with two values: whether the
     * selection came without a drag, and swipeBackward.
     */
    var onPagePrepareChangeCb :((Boolean, Boolean)->Unit)? = null

    init {
        addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Set on a drag and cleared only after a selection is forwarded, so a selection from
            // auto-turn or code passes true as the first callback argument.
            var isDragging = false
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                scrollState = state
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING,
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                            isDragging = true
                        }
                        isScrolling = true
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Loop correction runs only for a LoopRecycleAdapter with more than one
                        // real item; with realCount 3, position 0 moves to 3 and position 4 moves
                        // to 1.
                        val adapter = adapter as? LoopRecycleAdapter<*>
                        val realCount = adapter?.realItemCount ?: 0
                        val adapterPos = viewPager.currentItem
                        if (realCount > 1) {
                            correctLoopPosition(adapterPos, realCount)
                        }
                        isScrolling = false
                    }
                }
                onPageChangeCallback?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                onPageChangeCallback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val adapter = adapter as? LoopRecycleAdapter<*>
                val realCount = adapter?.realItemCount ?: 0
                // With realCount 3, only positions 1 to 3 reach the callbacks. Any adapter that is
                // not a loop adapter casts to null here, so it is never filtered.
                if (adapter != null && (realCount < 1 || position < 1 || realCount < position)) {
                    return  //等待loopPosition修正
                }
                onPagePrepareChangeCb?.invoke(!isDragging,swipeBackward)
                onPageChangeCallback?.onPageSelected(position)
                isDragging = false
            }
        })
    }

    var adapter : RecyclerView.Adapter<*>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(dataObserver)
            field = value
            value?.registerAdapterDataObserver(dataObserver)
            viewPager.adapter = value
            val adapter = viewPager.adapter as? LoopRecycleAdapter<*>
            val realCount = adapter?.realItemCount ?: 0
            if (realCount > 1) {
                viewPager.setCurrentItem(realCount, false)
            }
        }

    /**
     * ACTION_DOWN pauses auto-turn and up, cancel or outside restarts it, so the pager does not
     * turn while a finger is on it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (canAutoTurning && autoTurnScheduled) {
                    stopAutoTurn()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> if (canAutoTurning) {
                startAutoTurn()
            }
        }
        // Computed for every event before it is passed on; any action other than move or up yields
        // true.
        swipeBackward = !isSwipingLeft(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Subtracts realCount from positions at or above it: with realCount 3, item 4 gives 1, item 3
     * gives 0 and item 2 stays 2.
     */
    fun getRealCurrentItemIndex() :Int {
        val adapter = adapter as? LoopRecycleAdapter<*>
        val realCount = adapter?.realItemCount ?: 0
        val adapterIndex = viewPager.currentItem
        return if (adapterIndex >= realCount) adapterIndex - realCount else adapterIndex
    }

    fun getViewPager2() :ViewPager2 {
        return viewPager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        realignAfterSettle()
        startAutoTurn()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoTurn()
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager.setPageTransformer(transformer)
    }

    fun setOffScreenLimit(limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    /**
     * Only a loop adapter advances. The step wraps over the full item count with smooth scrolling,
     * so with 5 items, position 4 goes to 0.
     */
    fun scrollToNext() {
        if (isScrolling) return
        val adapter = adapter as? LoopRecycleAdapter<*>
        adapter?.let {
            val itemCount = it.getItemCount()
            if (itemCount > 1) {
                val next = (viewPager.currentItem + 1) % itemCount
                viewPager.setCurrentItem(next)
            }
        }
    }

    open fun startAutoTurn() {
        if (canAutoTurning && interval > 0 && !autoTurnScheduled) {
            autoTurnScheduled = true
            postDelayed(autoTurnRunnable, interval)
        }
    }

    open fun stopAutoTurn() {
        autoTurnScheduled = false
        removeCallbacks(autoTurnRunnable)
    }

    /**
     * Reacts only to whole-data changes and uses the full item count: more than one item starts
     * auto-turn, otherwise a scheduled turn is stopped.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            val count = viewPager.adapter?.itemCount ?: 0
            when {
                count > 1 -> {
                    if (!autoTurnScheduled) {
                        startAutoTurn()
                    }
                }
                autoTurnScheduled -> {
                    stopAutoTurn()
                }
            }
        }
    }

    /**
     * Only the two edge positions move; any other position is left as it is.
     */
    private fun correctLoopPosition(adapterPos: Int, realCount: Int) {
        if (adapterPos == 0) {
            viewPager.setCurrentItem(realCount, false)
        } else if (adapterPos == realCount + 1) {
            viewPager.setCurrentItem(1, false)
        }
    }

    /**
     * Holds the pager weakly, so run does nothing once the pager is gone. Each run advances one
     * page and reposts itself after interval while both flags are set. Otherwise it clears the
     * scheduled flag so that startAutoTurn can post again.
     */
    class AutoTurnRunnable(pager: InfiniteViewPager2?): Runnable{

        private val pagerRef = WeakReference<InfiniteViewPager2>(pager)
        override fun run() {
            pagerRef.get()?.let {
                if(it.canAutoTurning && it.autoTurnScheduled) {
                    it.scrollToNext()
                    it.postDelayed(it.autoTurnRunnable, it.interval)
                } else {
                    it.autoTurnScheduled = false
                }
            }
        }

    }

    /**
     * With lastTouchX 300, a move to x 200 gives 100 > 0, which counts as left; an equal or larger
     * x does not.
     */
    private fun isSwipingLeft(event: MotionEvent): Boolean {
        return when(event.action) {
            MotionEvent.ACTION_DOWN-> {
                lastTouchX = event.x
                false
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP-> {
                if (lastTouchX - event.x > 0)
                    true
                else false
            }
            else-> false
        }

    }

    /**
     * Runs on attach. A settling state here means no idle callback came to clear isScrolling, so
     * it is cleared now. The pager then snaps to its position without animation when that position
     * is inside 1..realCount, or is moved off an edge position.
     */
    private fun realignAfterSettle() {
        if (scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
            isScrolling = false
            val adapter = adapter as? LoopRecycleAdapter<*>
            val itemCount = adapter?.realItemCount ?: 0
            val currentItem = viewPager.currentItem
            if (1 <= currentItem && itemCount >= currentItem) {
                viewPager.setCurrentItem(currentItem, false)
                return
            }
            correctLoopPosition(currentItem, itemCount)
        }
    }
}

/*
 * Adds load-more paging to a RecyclerView through the state field described below. A load starts
 * in one of two ways: scrolling near the end (onScrolled into tryLoadMore), or a vertical swipe
 * toward the end once the list can no longer scroll (onTouchEvent into checkLoadMore). Both paths
 * call startLoadMore, which notifies the LoadMoreView and the LoadMoreListener. The caller must
 * end each load with finishLoadMore, which returns the state to 0 and enables or disables further
 * loads.
 */
package com.evnelor.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.util.log.Logger
import kotlin.math.abs

class SwipeRecyclerView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * Stays at -1 until the first scroll state change arrives, so onScrolled cannot trigger a load
     * before then.
     */
    private var scrollState: Int = -1

    /**
     * Read from the layout manager once, on first access; a layout manager set or changed after
     * that is not seen.
     */
    private val stackFromEnd by lazy {
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.stackFromEnd
        } else {
            false
        }
    }
    // 0:init , 1:loading, 2:more view准备加载发现在加载并不会触发加载, 3:没有更多数据

    private var state: Int = 0

    private val itemCount: Int
        get() {
            val layoutManager = layoutManager
            return layoutManager?.itemCount ?: 0
        }

    private var loadMoreListener: LoadMoreListener? = null
    interface LoadMoreView {
        fun setVisibility(visibility: Int)
        fun setNoMoreThreshold(threshold: Int)
        fun onWaitToLoadMore(listener: LoadMoreListener?, state: Int)
        fun onLoading()
        fun onLoadNoData(itemCount: Int)
        fun setLoadMoreListener(listener: LoadMoreListener?)
    }

    private var loadMoreView: LoadMoreView? =null
    private var autoLoadMore: Boolean = true

    private var loadMoreThreshold = 5

    private var loadMoreEnabled = true

    private var downX = 0f
    private var upX = 0f
    private var downY: Float = 0.0f
    private var upY = 0f
    fun isLoading(): Boolean {
        return state == 1
    }

    fun isBusy() : Boolean{
        return state == 2  || state ==1
    }


    fun setNoMoreData() {
        state = 3
        loadMoreView?.onWaitToLoadMore(loadMoreListener, state)
    }
    /**
     * In manual mode only the view is told to wait. In auto mode a load starts only when the state
     * is not 1, 2 or 3 and loading is enabled.
     */
    fun tryLoadMore() {
        if (!autoLoadMore) {
            // 非自动加载自己手动
            loadMoreView?.onWaitToLoadMore(loadMoreListener, state)
        } else {
            // 未加载更多中
            if (!isBusy() && state != 3) {
                // 无数据不进行loading, 防频繁触发
                if (loadMoreEnabled) {
                    startLoadMore() // 去加载更多
                }
            }
        }
    }

    fun startLoadMore() {
        Logger.log("loadmore") { "开始loadmore" }
        state = 1
        loadMoreView?.onLoading()
        loadMoreListener?.onLoadMore()
    }

    override fun onScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onScrolled(dx: Int, dy: Int) {
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            val itemCount = layoutManager.itemCount
            if (itemCount <= 0) {
                return
            }
            // 目前可视的最后一个
            val lastVisiblePosition: Int =  layoutManager.findLastVisibleItemPosition()
            Logger.log("SwipeRecyclerView") {"onScrolled  lastVisiblePosition=$lastVisiblePosition itemCount=$itemCount $scrollState"}
            // 当前屏幕最后一条后 左移 5 条载入下一页， 拉大距离

            if (itemCount <= lastVisiblePosition + loadMoreThreshold) { // 最底部
                // Reached once itemCount is at most lastVisible plus threshold, e.g. 20
                // items, threshold 5, position 15 or later. Even then it loads only while dragging or
                // settling.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    tryLoadMore()
                }
            }

        }
    }

     override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }

            MotionEvent.ACTION_UP -> {
                upX = e.x
                upY = e.y
                // A swipe counts when it moves further toward the loading end than sideways:
                // upward for a normal list, downward when stacked from the end. For example, down
                // at (100, 500) and up at (120, 400) gives 100 > 20 and passes the 50 px minimum,
                // so checkLoadMore runs.
                val isAxis: Boolean = if (stackFromEnd) {
                    (upY - downY) > (abs(downX - upX))
                } else {
                    (downY - upY) > (abs(downX - upX)) //水平滑动距离大，认定是横向的
                }
                if ((downY - upY > 50 || upY - downY > 50) && isAxis) {
                    //此处可以检查当前已处于顶部还是底部
                    checkLoadMore()
                }
                downX = 0f
                downY = 0f
            }

            // If the down position was never recorded or was reset to 0, the first move point
            // becomes the start.
            MotionEvent.ACTION_MOVE -> if (downY == 0f || downX == 0f) {
                downY = e.y
                downX = e.x
            }
        }
        return super.onTouchEvent(e)
    }

    fun setEnabledLoadMore(loadMoreEnabled: Boolean) {
        this.loadMoreEnabled = loadMoreEnabled
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    fun setLoadMoreVisibility(visibility: Int) {
        loadMoreView?.setVisibility(visibility)
    }

    fun checkLoadMore() {
        val layoutManager = layoutManager

        if (layoutManager is LinearLayoutManager) {
            val layoutDirection = layoutManager.layoutDirection
            System.out.println("kxq_refresh layoutDirection = $layoutDirection")
        }
        // 看是不是划还能滑动
        if (canScrollVertically(if (stackFromEnd) -1 else 1)) {
            return
        }
        if (state == 1) {
            return
        }
        if (itemCount <= 0) {
            return
        }

        // Unlike tryLoadMore, this path allows state 3, and it spaces loads more than 2000 ms
        // apart. For example, a load at 10,000 ms blocks another until after 12,000 ms.
        if ((state == 3 || state == 0) && loadMoreEnabled) {
            if (System.currentTimeMillis() - lastLoadTime > 2000) {
                lastLoadTime = System.currentTimeMillis()
                startLoadMore()
            }
        }
    }

    private var lastLoadTime: Long = 0

    /**
     * @param hasMore 是否还有更多数据
     */
    fun finishLoadMore(hasMore: Boolean) {
        System.out.println("kxq_refresh finishLoadMore $hasMore ${itemCount} $loadMoreView")
        // Always returns to idle; hasMore decides whether later scrolls and swipes may load again.
        state = 0
        if (hasMore) {
            setEnabledLoadMore(true)
            loadMoreView?.onWaitToLoadMore(loadMoreListener, state)
        } else {

            setEnabledLoadMore(false) // 防止加载更多

            loadMoreView?.onLoadNoData(itemCount)
        }
    }

    fun setLoadMoreView(loadMoreView: LoadMoreView?, threshold: Int = 0) {
        this.loadMoreView = loadMoreView
        // The view receives threshold plus one, so the default of 0 sends 1.
        this.loadMoreView?.setNoMoreThreshold(threshold + 1)
    }

    fun interface LoadMoreListener {
        fun onLoadMore()
    }


    companion object
}

/*
 * Shows commentVideos in a ViewPager2 with three videos per page and a dot indicator. bind styles
 * the indicator, registers the page callback again and rebuilds pageItems. Each VideoPageItem
 * creates a VideoPageVH, which lays its videos out in a vertical LinearLayout and builds one
 * AchieveVideoItemVH per video. Show reporting runs downward: a page change or an outside
 * reportShow finds the current page's holder, which checks which children are more than half
 * visible and asks each of those videos' holders to report.
 */
package app.practice.achievement

import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.practice.achivement.view.PagerIndicatorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import kotlin.math.ceil

class AchievementVideoPagerVH(parent: ViewGroup): FooterHolder<AchievementVideoListItem>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_achievement_knowlege_video_pager, parent, false)
), ReportShowVH {
    private val pagerIndicator = view.findViewById<PagerIndicatorView>(R.id.mAchieveVideoViewPagerIndicator)
    private val mViewPager = view.findViewById<ViewPager2>(R.id.mAchieveVideoViewPager)

    private val selectedDot = ShapeDrawable(OvalShape()).apply {
        paint.color = view.resources.getColor(com.yy.login.R.color.colorPrimary)
    }
    private val unselectedDot = ShapeDrawable(OvalShape()).apply {
        paint.color = 0xFFC9E6FF.toInt()
    }

    /**
     * The adapter receives this same list instance on the first bind; later binds change it in
     * place and notify the adapter, so it must not be reassigned.
     */
    private val pageItems = mutableListOf<CommonRenderItem>()

    private fun bindVideos(item: AchievementVideoListItem) {
        pageItems.clear()
        val videos = item.data.commentVideos
        val size = videos.size
        // three videos per page, the last page holds the remainder
        val pageCount = ceil(size.toDouble() / 3).toInt()
        repeat(pageCount) {index ->
            val pageSize = when {
                // With 7 videos the last page (index 2) gets 7 % 3 = 1 video; with 6 videos 6 % 3
                // = 0, so the last page keeps 3.
                index == pageCount - 1 && size % 3 > 0 -> size % 3
                else -> 3
            }
            val subList = ArrayList<AchieveVideoRenderItem>()
            // For 7 videos, page 2 covers index 6 up to, but not including, 7.
            for (i in index * 3 until index * 3 + pageSize) {
                subList.add(AchieveVideoRenderItem(videos[i], item.data))
            }
            pageItems.add(VideoPageItem(subList))
        }
        // A single page sets the count to 0, and no pages also gives 0.
        pagerIndicator.setIndicatorCount(if (pageCount == 1) 0 else pageCount)

        // The adapter is created once, with this holder's fragment; later binds reuse it and only
        // report that the data changed.
        if (mViewPager.adapter == null) {
            mViewPager.adapter = CommonRecycleAdapter(pageItems,
                arrayOf(VideoPageItem::class.java),
                fragment
            )
        } else {
            mViewPager.adapter?.notifyDataSetChanged()
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pagerIndicator.setSelectIndex(position)
            // Reports the videos of the newly selected page on every page change.
            this@AchievementVideoPagerVH.reportShow()
        }
    }

    override fun reportShow() {
        // Returns when no page exists at the current index, as with an empty video list; the safe
        // call below also skips a page whose holder has not been created yet.
        val pageView = pageItems.getOrNull(mViewPager.currentItem) as? VideoPageItem ?: return
        pageView.holder?.reportShow()
    }

    override fun bind(item: AchievementVideoListItem) {
        pagerIndicator.setSpacing(8.dpToPx())
        pagerIndicator.setIndicatorSize(5.dpToPx(), 5.dpToPx())
        pagerIndicator.setDrawables(selectedDot, unselectedDot)

        // Unregistering first keeps a rebound holder from receiving each page change twice.
        mViewPager.unregisterOnPageChangeCallback(pageChangeListener)
        mViewPager.registerOnPageChangeCallback(pageChangeListener)
        bindVideos(item)
    }

    class VideoPageItem(val videoRenderList: List<AchieveVideoRenderItem>): CommonRenderItem {
        /**
         * Set in createView and again in bind, so reportShow reaches the holder that currently
         * shows this page.
         */
        var holder: VideoPageVH? = null

        override fun createView(parent: ViewGroup): FooterHolder<*> {
            val container = LinearLayout(parent.context)
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.orientation = LinearLayout.VERTICAL
            val holder = VideoPageVH(container)
            this.holder = holder
            return holder
        }
    }

    class VideoPageVH(val mItemContainer: LinearLayout): FooterHolder<VideoPageItem>(mItemContainer), ReportShowVH {
        /**
         * One rect is reused for every child check.
         */
        private val visibleRect = Rect()
        var pageItem: VideoPageItem? = null

        override fun reportShow() {
            for (i in 0 until mItemContainer.childCount) {
                val child = mItemContainer.getChildAt(i)
                mItemContainer.getLocalVisibleRect(visibleRect)
                // Child edges are measured from the top of the visible area. For example, with a
                // visible top of 100, a visible bottom of 500 and a child spanning 80 to 280
                // (height 200), the call gets childTop -20, childBottom 180 and superBottom 400.
                if (isVisibleEnough(child.height, visibleRect.bottom - visibleRect.top,
                        child.top - visibleRect.top, child.bottom - visibleRect.top)) {
                    // Child index i matches list index i because bind adds the views in list
                    // order.
                    pageItem?.videoRenderList?.getOrNull(i)?.videoVH?.reportShow()
                }
            }
        }

        override fun bind(item: VideoPageItem) {
            // Recorded even when the rebuild below is skipped.
            item.holder = this
            // Lists compare by AchieveVideoRenderItem.equals, so binding equal content again keeps
            // the existing child views.
            if (pageItem?.videoRenderList == item.videoRenderList) return
            pageItem = item
            val sublist = item.videoRenderList
            mItemContainer.removeAllViews()

            sublist.forEach {
                // createView also stores the holder in the render item's videoVH, which reportShow
                // relies on.
                val itemHolder = it.createView(mItemContainer) as AchieveVideoItemVH
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each card gets a top margin of 15 dp.
                layoutParams.topMargin = 15.dpToPx()
                mItemContainer.addView(itemHolder.view, layoutParams)
                itemHolder.bind(it)
            }
        }

        // true when more than half of the child's height lies inside the visible area
        fun isVisibleEnough(childHeight: Int, superBottom: Int, childTop: Int, childBottom: Int): Boolean {
            val visibleValueThreshold = 0.5f
            val childHalfValue = childHeight * visibleValueThreshold

            // For a top that is cut off, the visible part is childBottom; for a bottom that is cut
            // off, it is superBottom - childTop; otherwise it is the full span. For example,
            // height 200, childTop 300, childBottom 500 and superBottom 400 give 100 > 100, which
            // is false.
            return if (childTop < 0) {
                childBottom > childHalfValue
            } else if (childBottom > superBottom) {
                (superBottom - childTop) > childHalfValue
            } else {
                (childBottom - childTop) > childHalfValue
            }
        }
    }
}

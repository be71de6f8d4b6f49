/*
 * Binds a BannerRenderItem as a looping pager of render items, with a dot indicator under it. Each
 * bind copies the item's renderList into a shared list. The LoopRecycleAdapter over that list is
 * created once, and later binds only notify it. Pager positions map back to the list in two ways:
 * by modulo for the indicator, and through getRealCurrentItemIndex for type lookup and show
 * reports. Guide events and show reports are sent only while the fragment is resumed.
 */
package com.yy.evnelor.home.homepage.ui

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.yy.evnelor.R
import com.yy.evnelor.practice.achivement.view.PagerIndicatorView
import com.yy.evnelor.ui.adapter.CommonRenderItem

import f.o.f.homeguide.HomeGuideTracker
import app.home.render.BannerRenderItem
import app.home.render.DailyQuizRenderItem
import app.home.render.LoopRecycleAdapter
import app.home.render.MockExamRenderItem
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx

class HomeBannerPagerVH(parent: ViewGroup) : FooterHolder<BannerRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner_pager, parent, false)
), ReportShowVH {

    private val grayBar = itemView.findViewById<View>(R.id.mHomeBannerPagerTopGrayBar)
    private val whiteBar = itemView.findViewById<View>(R.id.mHomeBannerPagerTopWhiteBar)
    private val viewPager = itemView.findViewById<InfiniteViewPager2>(R.id.mHomeBannerViewPager)
    private val indicator =
        itemView.findViewById<PagerIndicatorView>(R.id.mHomeBannerPagerIndicator)
    private val grayDotDrawable = ShapeDrawable(OvalShape()).apply {
        paint.color = 0x80FFFFFF.toInt()
    }
    private val whiteDotDrawable =
        ShapeDrawable(OvalShape()).apply { paint.color = itemView.resources.getColor(R.color.white) }
    private var boundItem: BannerRenderItem? = null
    private val items: MutableList<CommonRenderItem> = mutableListOf()

    init {
        viewPager.setOffScreenLimit(3)
        // Before a page change, reports event 0021 with the position, the current page type code
        // and the isDrag/isPrev flags. Nothing is sent until bind sets boundItem.
        viewPager.onPagePrepareChangeCb = { isDrag, isPrev ->
            boundItem?.apply {
                if (fragment?.isResumed == true) {
                    HomeGuideTracker.reportEvent0021(this.position, getItemTypeOf(), isDrag, isPrev)
                }
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Looped positions run past the list, so with 3 items, position 7 selects dot 1.
            indicator.setSelectIndex(position % items.size)
            // Pages selected while the fragment is not resumed are not reported as shown.
            if (fragment?.isResumed == true) {
                reportShow()
            }
        }
    }

    /**
     * Returns the type code of the real current page: 1 for DailyQuizRenderItem, 2 for
     * MockExamRenderItem, and 0 for any other item or an out-of-range index.
     */
    fun getItemTypeOf(): Int {
        return when (items.getOrNull(viewPager.getRealCurrentItemIndex())) {
            is DailyQuizRenderItem -> 1
            is MockExamRenderItem -> 2
            else -> 0
        }
    }

    override fun reportShow() {
        // Passes the report to the current page's nested view holder. A page that is not a
        // PagerInternalRenderItem, or has no holder yet, reports nothing.
        val item = (items.getOrNull(viewPager.getRealCurrentItemIndex()) as? PagerInternalRenderItem)
        val reportShowVH = item?.itemViewHolder
        reportShowVH?.reportShow()
    }

    override fun bind(item: BannerRenderItem) {
        this.boundItem = item
        // Each bar is shown only while its flag is set. VISIBLE is written only when it would
        // change, while GONE is written every time.
        if (item.selected) {
            if (grayBar.visibility != View.VISIBLE) grayBar.visibility = View.VISIBLE
        } else {
            grayBar.visibility = View.GONE
        }
        if (item.enabled) {
            if (whiteBar.visibility != View.VISIBLE) whiteBar.visibility = View.VISIBLE
        } else {
            whiteBar.visibility = View.GONE
        }
        // Indicator spacing, dot size and drawables are reapplied on every bind.
        indicator.setSpacing(8.dpToPx())
        indicator.setIndicatorSize(5.dpToPx(), 5.dpToPx())
        indicator.setDrawables(grayDotDrawable, whiteDotDrawable)
        viewPager.onPageChangeCallback = pageChangeCallback
        updateItems(item)
    }

    private fun updateItems(item: BannerRenderItem) {
        // The list is refilled in place rather than replaced, because it is the same list passed
        // to the adapter on the first bind.
        items.let {
            it.clear()
            it.addAll(item.renderList)
        }
        // The adapter is created on the first bind only. Later binds signal that the whole data
        // set changed.
        if (viewPager.adapter == null) {
            viewPager.adapter = LoopRecycleAdapter(
                items,
                arrayOf(MockExamRenderItem::class.java, DailyQuizRenderItem::class.java),
                fragment
            )
        } else {
            viewPager.adapter?.notifyDataSetChanged()
        }
        // A single page shows no indicator dots
        indicator.setIndicatorCount(if (items.size == 1) {
            0
        } else {
            items.size
        })
    }
}

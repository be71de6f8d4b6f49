/*
 * Shows a list of subsection accuracy entries as swipeable pages of at most three, with a dot
 * indicator that follows the current page. bind styles the indicator, registers the page callback
 * again, then renderPages rebuilds pageItems. pageItems is the same list the pager adapter was
 * created with, so clearing and refilling it and then notifying updates the pages. Each page is a
 * vertical LinearLayout that SubSectionPageViewHolder fills with SubSectionViewHolder rows, each
 * with a 12dp top and bottom margin.
 */
package app.practice.achievement

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.practice.achivement.view.PagerIndicatorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import kotlin.math.ceil

class SubSectionPagerViewHolder(parent: ViewGroup) :
    FooterHolder<SubSectionsRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_achievement_subsection_pager, parent, false)
    ) {
    private val indicator = view.findViewById<PagerIndicatorView>(R.id.mAchieveSubSectionPagerIndicator)
    private val viewPager = view.findViewById<ViewPager2>(R.id.mAchieveSubSectionViewPager)

    private val selectedDot = ShapeDrawable(OvalShape()).apply {
        // Selected dot uses the login module's colorPrimary, while unselected dots use a fixed
        // colour.
        paint.color = view.resources.getColor(com.yy.login.R.color.colorPrimary)
    }
    private val unselectedDot = ShapeDrawable(OvalShape()).apply {
        paint.color = 0xffc9e6ff.toInt()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Keeps the highlighted dot in step with the page the user swipes to.
            indicator.setSelectIndex(position)
        }
    }

    override fun bind(item: SubSectionsRenderItem) {
        indicator.setSpacing(dpToPx(8))
        indicator.setIndicatorSize(dpToPx(5), dpToPx(5))
        indicator.setDrawables(selectedDot, unselectedDot)
        // Unregistering first stops a rebind of this holder from adding the same callback twice.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        renderPages(item)

    }

    /**
     * This list must stay the same instance, because the pager adapter keeps a reference to it
     * from its first creation.
     */
    private val pageItems = arrayListOf<CommonRenderItem>()

    private fun renderPages(item: SubSectionsRenderItem) {
        pageItems.clear()
        val subSectionAccuracyList = item.data.subSectionAccuracyList
        //单页可以展示的子章节数目
        val pageContentSize = 3
        val subSectionSize = subSectionAccuracyList.size
        // Example: 7 entries give ceil(7/3) = 3 pages, and 0 entries give 0 pages.
        val pageCount = ceil(subSectionSize.toDouble() / pageContentSize).toInt()
        for (page in 0 until pageCount) {
            var size = pageContentSize
            if (page == pageCount - 1) {
                // The last page takes the remainder. With 7 entries it has 1 entry, so the pages
                // are 0..2, 3..5 and 6. With 6 entries the remainder is 0 and the last page stays
                // at 3.
                val remainder = subSectionSize % pageContentSize
                if (remainder > 0) {
                    size = remainder
                }
            }
            val pageItem = arrayListOf<SubSectionRenderItem>()
            val startIndex = page * pageContentSize
            val endIndex = startIndex + size
            for (i in startIndex until endIndex) {
                val subSection = subSectionAccuracyList[i]
                val subSectionItem = SubSectionRenderItem(subSection)
                pageItem.add(subSectionItem)
            }
            val newRenderItem = SubSectionPageRenderItem(pageItem)
            pageItems.add(newRenderItem)
        }
        // A single page shows no dots; zero pages also give a count of 0.
        indicator.setIndicatorCount(if (pageCount == 1) 0 else pageCount)
        // The adapter is created once per holder; later binds reuse it over the refilled
        // pageItems.
        if (viewPager.adapter == null) {
            viewPager.adapter =
                CommonRecycleAdapter(pageItems, arrayOf(SubSectionPageRenderItem::class.java), fragment)
        } else {
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    class SubSectionPageRenderItem(val achieveRenderList: MutableList<SubSectionRenderItem>) :
        CommonRenderItem {
        override fun createView(parent: ViewGroup): FooterHolder<*> {
            return SubSectionPageViewHolder(LinearLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                orientation = LinearLayout.VERTICAL
            })
        }

    }

    class SubSectionPageViewHolder(private val mItemContainer: LinearLayout) :
        FooterHolder<SubSectionPageRenderItem>(mItemContainer) {
        private var currentItem: SubSectionPageRenderItem? = null
        override fun bind(item: SubSectionPageRenderItem) {
            // SubSectionPageRenderItem does not override equals, so this skips only a rebind with
            // the same instance. renderPages creates new instances on each call, so a data refresh
            // always rebuilds the rows.
            if (currentItem == item) {
                return
            }
            currentItem = item
            val subSections = item.achieveRenderList
            // Clears the previous page's rows before new ones are added.
            mItemContainer.removeAllViews()
            subSections.forEach {
                // The cast holds because SubSectionRenderItem.createView returns a
                // SubSectionViewHolder.
                val subSectionHolder = (it.createView(mItemContainer) as SubSectionViewHolder)
                val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = dpToPx(12)
                    bottomMargin = dpToPx(12)
                }
                mItemContainer.addView(subSectionHolder.view, layoutParams)
                subSectionHolder.bind(it)
            }

        }
    }
}

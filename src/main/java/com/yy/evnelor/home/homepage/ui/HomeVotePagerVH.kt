/*
 * Shows a home-feed card that pages through vote questions, followed by an end item, in a
 * ViewPager2 with prev/next arrows and a position indicator. bind stores the item, sets the bars,
 * re-registers the page callback and rebuilds the render list; the adapter is created on the first
 * bind and notified on later ones. Setting fragment ties the holder to a fragment-scoped view
 * model and to the fragment lifecycle, so each resume jumps to the first unanswered question. The
 * adapter receives whatever fragment is set at the first bind.
 */
package com.yy.evnelor.home.homepage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.home.render.QuesVoteRenderItem
import app.home.render.VotePagerItem
import app.home.render.VoteRenderItem
import app.home.vote.VoteEndData
import app.home.vote.VoteQuestion
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.model.VoteData
import com.yy.evnelor.home.homepage.vm.HomeVoteSelectViewModel
import com.yy.evnelor.ui.FixStopScrollViewPager2
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class HomeVotePagerVH(parent: ViewGroup) : FooterHolder<VotePagerItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_vote_pager, parent, false)
), ReportShowVH {
    private var voteData: VotePagerItem? = null

    private val grayBar: View = view.findViewById(R.id.mHomeVoteQuesPagerTopGrayBar)
    private val whiteBar: View = view.findViewById(R.id.mHomeVoteQuesPagerTopWhiteBar)
    private val pager: ViewPager2 = view.findViewById<FixStopScrollViewPager2>(R.id.mHomeVoteQuesViewPager).mViewPager2
    private val indicatorText: TextView = view.findViewById(R.id.mHomeVoteQuesPagerIndicatorTxt)
    private val prevButton: ImageView = view.findViewById(R.id.mHomeVoteQuesPagerIndicatorPrev)
    private val nextButton: ImageView = view.findViewById(R.id.mHomeVoteQuesPagerIndicatorNext)
    /**
     * Filled in place by refreshItems and handed to the adapter; pager positions index into this
     * list.
     */
    private val renderItems = mutableListOf<CommonRenderItem>()

    init {
        // ViewPager2 keeps up to four pages on each side of the current one laid out.
        pager.offscreenPageLimit = 4
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Holds the previously selected page, so the page-change report goes to the page being
        // left; moving from 2 to 3 passes true to item 2, and moving from 3 to 2 passes false to
        // item 3.
        var currentPosition = 0
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            reportShow()
            updateIndicator(position)
            (renderItems.getOrNull(currentPosition) as? PageChangeRenderItem)?.reportPageChange(position - currentPosition > 0)
            currentPosition = position
        }
    }

    private val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every resume, not only the first, so returning to the screen re-targets the
            // first unanswered question.
            scrollToUnanswered()
        }
    }

    private var boundFragment: Fragment? = null
    override var fragment: Fragment?
        get() = boundFragment
        set(value) {
            boundFragment = value
            if (value != null) {
                val selectViewModel = getSelectViewModel()
                val voteVisible = selectViewModel?.voteVisible
                // Clears this fragment's earlier observers on voteVisible before adding one, so
                // repeated fragment assignments do not stack callbacks.
                voteVisible?.removeObservers(value)
                voteVisible?.observe(value, Observer<Boolean> { isVisible ->
                    if (isVisible) {
                        val data = voteData
                        // Rebinds only when appendEndItem reports true; hideVoteDialog runs on
                        // every true emission either way.
                        if (data != null && data.appendEndItem()) {
                            bind(data)
                        }
                        selectViewModel?.hideVoteDialog()
                    }
                })
                // Remove then add keeps a single lifecycle registration per fragment.
                value.lifecycle.removeObserver(lifecycleObserver)
                value.lifecycle.addObserver(lifecycleObserver)
            }
        }

    private fun getSelectViewModel(): HomeVoteSelectViewModel? {
        // Returns null when no fragment is set; otherwise gives the view model stored for that
        // fragment.
        return fragment?.viewModels<HomeVoteSelectViewModel>()?.value
    }

    /**
     * Reports only when the current page's render item is a PagerInternalRenderItem.
     */
    override fun reportShow() {
        (renderItems.getOrNull(pager.currentItem) as? PagerInternalRenderItem)?.itemViewHolder?.reportShow()
    }

    // Moves to the first unanswered question, or to the end item if every question is answered
    private fun scrollToUnanswered(smoothScroll: Boolean = true) {
        // dataList indices are used as pager positions. They line up with renderItems only while
        // every entry is a VoteQuestion or VoteEndData. For answered, answered, unanswered, end,
        // it goes to 2. If nothing is unanswered and no end entry exists, the page stays put.
        voteData?.let { pagerItem ->
            pagerItem.dataList.forEachIndexed { index, data ->
                if (data is VoteQuestion) {
                    if (data.userChoice.isNullOrEmpty()) {
                        pager.setCurrentItem(index, smoothScroll)
                        return
                    }
                } else if (data is VoteEndData) {
                    pager.setCurrentItem(index, smoothScroll)
                    return
                }
            }
        }
    }

    override fun bind(item: VotePagerItem) {
        voteData = item
        if (item.selected) {
            // Skips the write when already visible.
            if (grayBar.visibility != View.VISIBLE) {
                grayBar.visibility = View.VISIBLE
            }
        } else {
            grayBar.visibility = View.GONE
        }
        if (item.enabled) {
            if (whiteBar.visibility != View.VISIBLE) {
                whiteBar.visibility = View.VISIBLE
            }
        } else {
            whiteBar.visibility = View.GONE
        }
        // Unregistering first keeps exactly one callback across repeated binds.
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
        pager.registerOnPageChangeCallback(pageChangeCallback)
        prevButton.setOnClickListener {
            // ViewPager2 clamps the target, so pressing prev on page 0 or next on the last page
            // does not leave the range.
            pager.setCurrentItem(pager.currentItem - 1)
        }
        nextButton.setOnClickListener {
            pager.setCurrentItem(pager.currentItem + 1)
        }
        refreshItems(item)
    }

    private fun refreshItems(item: VotePagerItem) {
        // Computed before the clear, because an empty renderItems marks the first bind.
        val needScrollToUnanswered = item.appendEndItem() || renderItems.isEmpty()
        renderItems.clear()
        item.dataList.forEach { data ->
            if (data is VoteQuestion) {
                renderItems.add(QuesVoteRenderItem(data))
            } else if (data is VoteEndData) {
                renderItems.add(VoteRenderItem(data))
            }
        }
        if (pager.adapter == null) {
            pager.adapter = CommonRecycleAdapter(
                renderItems,
                arrayOf(
                    QuesVoteRenderItem::class.java,
                    VoteRenderItem::class.java
                ),
                fragment
            )
        } else {
            pager.adapter?.notifyDataSetChanged()
        }
        // Refreshes the arrows and text for the new list size at the page already shown.
        updateIndicator(pager.currentItem)
        // Jumps without animation when nothing is answered yet, on the first bind, or when
        // appendEndItem reports true.
        if (isAllEmpty(item.dataList) || needScrollToUnanswered) {
            scrollToUnanswered(false)
        }
    }

    // True when no question has a choice yet
    private fun isAllEmpty(list: List<VoteData>): Boolean {
        // A list with no questions at all also returns true.
        for (data in list) {
            if (data is VoteQuestion) {
                val isEmpty = data.userChoice.isNullOrEmpty()
                if (!isEmpty) {
                    return false
                }
            }
        }
        return true
    }

    private fun updateIndicator(index: Int) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the indicator does not shift.
        if (index != 0) {
            if (prevButton.visibility != View.VISIBLE) {
                prevButton.visibility = View.VISIBLE
            }
        } else {
            prevButton.visibility = View.INVISIBLE
        }
        if (index != renderItems.size - 1) {
            if (nextButton.visibility != View.VISIBLE) {
                nextButton.visibility = View.VISIBLE
            }
        } else {
            nextButton.visibility = View.INVISIBLE
        }
        val questionCount = getQuesCount()
        // With three questions plus an end item, index 3 shows the more-challenge text, while
        // index 1 formats 2 of 3.
        if (index > questionCount - 1) {
            indicatorText.text = indicatorText.resources.getString(R.string.vote_indicator_txt_more_challenge)
        } else {
            indicatorText.text = indicatorText.resources.getString(R.string.vote_indicator_txt, index + 1, questionCount)
        }
    }

    private fun getQuesCount(): Int {
        var count = 0
        // Counts question pages only, so the end item is excluded from the total.
        renderItems.forEach { item ->
            if (item is QuesVoteRenderItem) {
                count++
            }
        }
        return count
    }
}

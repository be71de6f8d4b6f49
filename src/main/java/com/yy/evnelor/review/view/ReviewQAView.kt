/*
 * Shows the review of one answered question as a RecyclerView list of render items: the question,
 * an answer header, solution videos, the answer, recommended videos and a trailing placeholder.
 * showUserChoice is the entry point: it splits the user's choices, rebuilds the list through
 * populateItems and sets up the correct/wrong control. Clicks on the floating solution header
 * write result and pending values to a header view model. Two observers react to these values: one
 * expands or collapses the header row, the other smooth-scrolls to the matching row. When solution
 * videos exist, the video rows on screen are reported after layout and again whenever scrolling
 * stops.
 */
package com.yy.evnelor.review.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import f.o.f.z0.feedback.PracticeFeedbackFragment
import app.text.style.ReviewHeaderController
import app.practice.render.VideoRenderItem as LocalVideoRenderItem
import app.practice.render.VideoViewHolder
import mockreport.model.QuestionItem2 as ReportResultData
import f.o.f.review.scroll.ReviewStatsTracker
import review.item.AnswerHeaderItem
import review.item.AnswerItem
import review.item.ItemVisibilityListener
import review.item.PlaceholderRenderItem
import review.item.QuestionItem2
import review.item.TitleRenderItem
import review.item.VideoRenderItem
import review.singlerequest.core.ReviewReport
import com.yy.evnelor.review.viewmodel.ReviewAnswerHeaderViewModel
import com.yy.evnelor.search.result.model.QAItem
import app.wellato.recycler.WellatoEvents
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import app.evnelor.text.util.log.Logger

/**
 * All views are looked up once from mRootView when the object is built.
 */
class ReviewQAView(val mRootView: View, val fragment: Fragment) {
    /**
     * Backing list of the adapter, also handed to headerUtil; it is cleared and refilled in place
     * so both keep the same reference and see the current rows.
     */
    private val renderItems = mutableListOf<CommonRenderItem>()
    private var qaItem: QAItem? = null
    private val recyclerView = mRootView.findViewById<RecyclerView>(R.id.mReviewRecyclerView)
    private val solutionHeaderView = mRootView.findViewById<SolutionVideoHeaderView>(R.id.mReviewFloatSolutionHeaderView)
    private val blankControlLayout = mRootView.findViewById<View>(R.id.reviewSubjectLayout)
    private val correctImage = mRootView.findViewById<ImageView>(R.id.practiceAnswerCorrectImg)
    private val correctText = mRootView.findViewById<TextView>(R.id.practiceAnswerCorrectTv)
    private val correctLayout = mRootView.findViewById<LinearLayout>(R.id.practiceAnswerCorrectLayout)
    private val wrongImage = mRootView.findViewById<ImageView>(R.id.practiceAnswerWrongImg)
    private val wrongText = mRootView.findViewById<TextView>(R.id.practiceAnswerWrongTv)
    private val wrongLayout = mRootView.findViewById<LinearLayout>(R.id.practiceAnswerWrongLayout)

    // Own store so the header view model is scoped to this view rather than to the fragment
    private val viewModelStore = ViewModelStore()

    /**
     * Keeps the image, text and layout of the correct option in the same selected state, skipping
     * any view that was not found; setWrongSelected does the same for the wrong option.
     */
    private fun setCorrectSelected(selected: Boolean) {
        correctImage?.isSelected = selected
        correctText?.isSelected = selected
        correctLayout?.isSelected = selected
    }

    private fun setWrongSelected(selected: Boolean) {
        wrongImage?.isSelected = selected
        wrongText?.isSelected = selected
        wrongLayout?.isSelected = selected
    }

    /**
     * First read in observeViewModel during init, so the model exists from construction on.
     */
    private val headerViewModel: ReviewAnswerHeaderViewModel by fragment.createViewModelLazy(
        ReviewAnswerHeaderViewModel::class, { viewModelStore })
    private val headerUtil: ReviewHeaderController by lazy { ReviewHeaderController(renderItems, solutionHeaderView, headerViewModel) }

    /**
     * Read only when populateItems builds the AnswerItem, so it must be set before showUserChoice
     * to take effect.
     */
    private var currentPosition = 0

    private var videoReportListener: RecyclerView.OnScrollListener? = null

    /**
     * observeViewModel uses fragment.viewLifecycleOwner, which throws when the fragment has no
     * view, so this class must be built after the fragment's view exists.
     */
    init {
        setupViews()
        observeViewModel()
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    private fun setupViews() {

        recyclerView.layoutManager = ReviewLinearLayoutManager(recyclerView.context, solutionHeaderView)
        recyclerView.adapter =
            CommonRecycleAdapter(
                renderItems,
                arrayOf(
                    QuestionItem2::class.java, AnswerHeaderItem::class.java, LocalVideoRenderItem::class.java,
                    AnswerItem::class.java, TitleRenderItem::class.java, VideoRenderItem::class.java
                ),
                fragment
            )
        // Drops every earlier scroll listener, including any video-report listener, before the two
        // visibility listeners are attached.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(WellatoRecyclerViewHelper(ItemVisibleListener()))
        // Passes each row's visibility and offset to headerUtil so the floating header can follow
        // the list.
        recyclerView.addOnScrollListener(ItemVisibilityListener({ viewHolder, position, isVisible, offset ->
            headerUtil.updateHeaderVisibility(viewHolder, isVisible, offset)
        }))

        // A result of true collapses the header row through ChoiceChangedObserver, and a pending
        // value of true scrolls to the AnswerItem row.
        solutionHeaderView.setSolutionClick(View.OnClickListener {
            headerViewModel.setResult(true)
            headerViewModel.setPending(true)
        })

        // A result of false expands the header row, and a pending value of false scrolls to the
        // AnswerHeaderItem row.
        solutionHeaderView.setVideoClick(View.OnClickListener {
            headerViewModel.setResult(false)
            headerViewModel.setPending(false)
        })

        solutionHeaderView?.setFeedbackClick(View.OnClickListener {
            PracticeFeedbackFragment.showFeedbackDialog(
                fragment.childFragmentManager,
                qaItem?.questionId ?: ""
            )
        })
    }

    private fun observeViewModel() {
        headerViewModel.resultState.observe(fragment.viewLifecycleOwner, ChoiceChangedObserver())
        // Null values are ignored. Every non-null value causes at most one scroll and then a call
        // to clearPending.
        headerViewModel.pendingState.observe(fragment.viewLifecycleOwner, Observer { result ->
            if (result == null)
                return@Observer
            if (result) {
                val itemIndex = headerUtil.findItemIndex(AnswerItem::class.java)
                itemIndex?.let {
                    recyclerView.smoothScrollToPosition(it)
                }
            } else {
                val itemIndex = headerUtil.findItemIndex(AnswerHeaderItem::class.java, true)
                itemIndex?.let {
                    recyclerView.smoothScrollToPosition(it)
                }
            }
            headerViewModel.clearPending()
        })
    }

    fun showUserChoice(reportResultDatas: ReportResultData) {
        Logger.info("ReviewQAView") { "showUserChoice $reportResultDatas" }
        // For example, "A,C" becomes ["A", "C"]; a null userChoice gives a null list.
        val userChoice = reportResultDatas.userChoice?.split(Regex(","))?.toList()
        // takeIf here only runs the block when qaItem is non-null; the block always returns true
        // and the result is discarded.
        reportResultDatas.qaItem?.takeIf {
            populateItems(it, userChoice)
            // Only questionType "2" shows the correct/wrong control. isRight 0 disables both
            // layouts, 1 selects correct, -1 selects wrong, and any other value leaves the views
            // as they were.
            if (it.questionType == "2") {
                blankControlLayout.visibility = View.VISIBLE
                when (reportResultDatas.isRight) {
                    0 -> {
                        wrongLayout.isEnabled = false
                        correctLayout.isEnabled = false
                    }
                    1 -> {
                        setCorrectSelected(true)
                        setWrongSelected(false)
                    }
                    -1 -> {
                        setCorrectSelected(false)
                        setWrongSelected(true)
                    }
                }
            } else
                blankControlLayout.visibility = View.GONE
            true
        }
    }

    /**
     * Rows are added in this fixed order, which headerUtil's index lookups and reportVisibleItems
     * depend on.
     */
    private fun populateItems(item: QAItem, userChoice: List<String>?) {
        qaItem = item
        renderItems.clear()
        renderItems.add(QuestionItem2(item, userChoice, true))

        val solutionEnabled = item.commentVideos.isNotEmpty()
        // With solution videos, the header starts expanded exactly when the current result is not
        // true; without videos, it is collapsed and the videos are marked as unavailable.
        val headerItem = AnswerHeaderItem(
            item,
            if (solutionEnabled) !headerViewModel.isResultTrue() else solutionEnabled,
            solutionEnabled,
            headerViewModel
        )
        renderItems.add(headerItem)
        if (solutionEnabled) {
            item.commentVideos.forEach { video ->
                renderItems.add(
                    LocalVideoRenderItem(
                        video
                    )
                )
            }
            solutionHeaderView.setVideoTitleVisible(true)
        } else {
            solutionHeaderView.setVideoTitleVisible(false)
            // Without videos, the result is forced to true, so the observer keeps the header row
            // collapsed.
            headerViewModel.setResult(true)
        }

        renderItems.add(AnswerItem(item, currentPosition))
        // Recommended videos are added only when chapterInfo is present, and the section title
        // only when that list is non-empty.
        item.chapterInfo?.let {
            val recommendVideos = item.videoInfos
            if (recommendVideos.isNotEmpty())
                renderItems.add(TitleRenderItem(it.sectionName))
            recommendVideos.forEach { videoInfo ->
                renderItems.add(
                    VideoRenderItem(videoInfo)
                )
            }
        }

        if (solutionEnabled) {
            // Added only with solution videos. reportVisibleItems skips the last index, so this
            // row is never reported.
            renderItems.add(PlaceholderRenderItem())
        }

        // The whole list was replaced, so a full rebind is needed rather than per-item updates.
        recyclerView.adapter?.notifyDataSetChanged()

        // Removes the report listener of the previous question so repeated calls do not stack
        // listeners bound to an old QAItem.
        videoReportListener?.let { recyclerView.removeOnScrollListener(it) }
        videoReportListener = null
        if (solutionEnabled) {
            // Posted so the first report runs after the new rows have been laid out.
            recyclerView?.post {
                reportVisibleItems(recyclerView, item)
            }
            // Reports again each time scrolling comes to rest.
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (solutionEnabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleItems(this@ReviewQAView.recyclerView, item)
                    }
                }
            }
            videoReportListener = listener
            recyclerView.addOnScrollListener(listener)
        }
    }

    // Reports the solution videos currently on screen for the page they are shown on
    private fun reportVisibleItems(view: RecyclerView, item: QAItem) {
        val layoutManager = view.layoutManager as LinearLayoutManager?
        val firstPos = layoutManager?.findFirstVisibleItemPosition() ?: 0
        // The end is exclusive, so first 2 and last 4 give positions 2, 3 and 4.
        val lastPos = (layoutManager?.findLastVisibleItemPosition() ?: 0) + 1
        (firstPos until lastPos).forEach {
            val holder = view.findViewHolderForAdapterPosition(it)
            // The cast below requires that any position bound to a VideoViewHolder holds a
            // LocalVideoRenderItem.
            if (holder is VideoViewHolder && it < renderItems.size - 1) {
                val currentPageName = WellatoEvents.currentPageName
                // Reports go to ReviewReport on "analyze_page" or to ReviewStatsTracker on
                // "practice_answer", and only when that tracker's question id matches this item;
                // otherwise nothing is sent.
                if (currentPageName == "analyze_page" && item.questionId == ReviewReport.questionId) {
                    val videoItem = (renderItems[it] as LocalVideoRenderItem).videoItem
                    ReviewReport.reportSolutionClick(videoItem.videoId)
                } else if (currentPageName == "practice_answer" && item.questionId == ReviewStatsTracker.getQuestionId()) {
                    val videoItem = (renderItems[it] as LocalVideoRenderItem).videoItem
                    ReviewStatsTracker.reportVideoEnd(videoItem.videoId)
                }
            }
        }
    }


    class ItemVisibleListener : WellatoRecyclerViewHelper.OnItemVisible {
        override fun onItemVisible(holder: RecyclerView.ViewHolder?) {
        }
    }

    /**
     * Keeps the header row, and the floating header's selection, in step with the result: true
     * collapses and false expands.
     */
    inner class ChoiceChangedObserver : Observer<Boolean> {

        private inner class NotifyItemRunnable(val position: Int, isResultTrue: Boolean) : Runnable {
            override fun run() {
                recyclerView.adapter?.notifyItemChanged(position)
            }
        }

        override fun onChanged(isResultTrue: Boolean?) {
            if (null == isResultTrue)
                return
            val headerItem = headerUtil.findHeaderItem(renderItems)
            headerItem?.expanded = !isResultTrue
            solutionHeaderView.updateSelection(!isResultTrue, true)
            val itemIndex = headerUtil.findItemIndex(AnswerHeaderItem::class.java)
            itemIndex?.let {
                // Notifying the adapter while the RecyclerView computes a layout throws, so in
                // that case the refresh is retried 200 ms later.
                if (recyclerView.isComputingLayout) {
                    recyclerView.postDelayed(NotifyItemRunnable(it, isResultTrue), 200)
                } else {
                    recyclerView.adapter?.notifyItemChanged(it)
                }
            }
        }
    }

    companion object

}

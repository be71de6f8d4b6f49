/*
 * Builds and drives a RecyclerView that shows one practice question and, once the solution is
 * shown, an answer header, comment videos, the answer, chapter videos and a trailing placeholder.
 * All rows live in renderItems, a list shared by the adapter and ReviewHeaderController, so each
 * rebuild clears it, refills it and calls notifyDataSetChanged. A per-instance
 * ReviewAnswerHeaderViewModel holds two LiveData flags. The result flag sets the header's expanded
 * state and the floating header's selection; the pending flag scrolls to the answer or back to the
 * header and is then cleared. Clicks on the floating header set both flags, and scroll listeners
 * report visible videos through a callback and update header visibility.
 */
package com.yy.evnelor.practice.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.o.f.z0.feedback.PracticeFeedbackFragment
import app.text.style.ReviewHeaderController
import app.practice.render.QuestionRenderItem
import app.practice.render.VideoRenderItem
import app.practice.render.VideoViewHolder
import review.item.AnswerHeaderItem
import review.item.AnswerItem
import review.item.VideoRenderItem as ChapterVideoRenderItem
import review.item.ItemVisibilityListener
import review.item.PlaceholderRenderItem
import review.item.TitleRenderItem
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.practice.UserChoiceViewModel
import com.yy.evnelor.review.view.ReviewLinearLayoutManager
import com.yy.evnelor.review.view.SolutionVideoHeaderView
import com.yy.evnelor.review.viewmodel.ReviewAnswerHeaderViewModel
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class RecyclerPracticeView(
    private val mRootView: View,
    val fragment: Fragment,
    private val paperIndex: Int,
    private val questForWhichPaper: String
) {

    /**
     * Backing list handed to CommonRecycleAdapter and ReviewHeaderController; any change to it
     * must be followed by an adapter notify call.
     */
    private val renderItems = mutableListOf<CommonRenderItem>()
    private var videoShowCallback: ((String) -> Unit)? = null
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    private val recyclerView = mRootView.findViewById<RecyclerView>(R.id.mPracticeRecyclerView)
    private val solutionHeaderView: SolutionVideoHeaderView? = mRootView.findViewById(R.id.mPracticeFloatSolutionHeaderView)
    /** 当前页面的 QAItem，用于点击反馈入口时传入 */
    private var currentQaItem: QAItem? = null
    /**
     * The owner producer returns the fragment itself, so this ViewModel is shared with anything
     * else scoped to the same fragment.
     */
    private val userChoiceViewModel: UserChoiceViewModel by fragment.viewModels({ fragment })
    // 采用独立空 ViewModelStore，使每个 RecyclerPracticeView 实例拥有隔离的 ReviewAnswerHeaderViewModel（不直接使用 Fragment 级复用）。
    val reviewAnswerHeaderViewModel: ReviewAnswerHeaderViewModel by fragment.viewModels({ ViewModelStoreOwner { ViewModelStore() } })

    /**
     * Lazy, so it is built on first use, but it holds the same renderItems instance and therefore
     * sees every later rebuild.
     */
    private val practiceHeaderUtil by lazy { ReviewHeaderController(renderItems, solutionHeaderView, reviewAnswerHeaderViewModel) }

    /**
     * refreshQuestionItem() 是否尚未执行过；只在首次调用时生效。
     */
    private var firstBindPending = true

    /**
     * Stays below the field declarations: initialization runs top to bottom, and earlier placement
     * would reach recyclerView, adapter and solutionHeaderView before they are set.
     */
    init {
        initRecyclerView()
        observeViewModelResultChange()
    }

    private fun observeViewModelResultChange() {
        reviewAnswerHeaderViewModel.resultState.observe(fragment, HeaderStateObserver(this))
        // true scrolls to the first AnswerItem, false to the last AnswerHeaderItem; a null value
        // does nothing, and clearPending runs only for non-null values.
        reviewAnswerHeaderViewModel.pendingState.observe(fragment, Observer {
            it?.let {
                if (it) {
                    val selPos = practiceHeaderUtil.findItemIndex(AnswerItem::class.java)
                    selPos?.let { position -> recyclerView.smoothScrollToPosition(position) }
                } else {
                    val selPos = practiceHeaderUtil.findItemIndex(AnswerHeaderItem::class.java, last = true)
                    selPos?.let { position -> recyclerView.smoothScrollToPosition(position) }
                }
                reviewAnswerHeaderViewModel.clearPending()
            }
        })
    }

    /**
     * Header state is the inverse of the result. setResult(true), the solution choice, collapses
     * the header (expanded = false), deselects the floating header's video side and refreshes the
     * header row.
     */
    private class HeaderStateObserver(private val practiceView: RecyclerPracticeView) : Observer<Boolean> {

        /**
         * Repeats notifyItemChanged later through the observer's view, for use when notifying at
         * once is not allowed.
         */
        private class NotifyItemRunnable(private val position: Int, private val observer: HeaderStateObserver, private val result: Boolean) : Runnable {

            override fun run() {
                observer.practiceView.recyclerView.adapter?.notifyItemChanged(position)
            }
        }

        override fun onChanged(result: Boolean?) {
            result?.let {
                // 同步 Header 选中状态
                practiceView.findHeaderItem()?.expanded = !it
                practiceView.solutionHeaderView?.updateSelection(!it, true)
                val selPos = practiceView.practiceHeaderUtil.findItemIndex(AnswerHeaderItem::class.java)
                // If no AnswerHeaderItem is in the list, only the expanded flag and the floating
                // header are updated.
                selPos?.let { position ->
                    if (practiceView.recyclerView.isComputingLayout) {
                        // 如果RecyclerView正在计算布局 延迟回调 不然会报异常
                        practiceView.recyclerView.postDelayed(NotifyItemRunnable(position, this, it), 200)
                    } else {
                        practiceView.recyclerView.adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Returns the first AnswerHeaderItem found; showSolution adds exactly one, and updateQaItem
     * adds none.
     */
    private fun findHeaderItem(): AnswerHeaderItem? {
        renderItems.forEach {
            if (it is AnswerHeaderItem) {
                return it
            }
        }
        return null
    }

    /**
     * Checks positions first..last inclusive; for example, first = 2 and last = 4 checks 2, 3 and
     * 4. Without a layout manager both are 0, so only position 0 is checked.
     */
    private fun reportVisibleVideos(view: RecyclerView) {
        val layoutManager = (view.layoutManager as LinearLayoutManager?)
        val first = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val last = layoutManager?.findLastVisibleItemPosition() ?: 0
        for (index in first until last + 1) {
            val holder = view.findViewHolderForAdapterPosition(index)
            if (holder is VideoViewHolder) {
                // The final list position is never reported, and the cast assumes a
                // VideoViewHolder position holds a VideoRenderItem.
                if (index < (renderItems.size - 1)) {
                    val videoId = (renderItems[index] as VideoRenderItem).videoItem.videoId
                    videoShowCallback?.invoke(videoId)
                }
            }
        }
    }

    /**
     * Replaces any earlier callback; there is only one listener.
     */
    fun setVideoShowCallback(videoShowCallBack: (String) -> Unit) {
        videoShowCallback = videoShowCallBack
    }

    /**
     * 仅首次调用生效：对列表中的 QuestionRenderItem 以题目 id 调用一次 submitChoice 并刷新列表。
     */
    fun refreshQuestionItem(qaItem: QAItem) {
        // The flag is cleared before the loop, so a qaItem with a null questionId still uses up
        // the single run.
        if (firstBindPending) { // 首次
            firstBindPending = false
            renderItems.forEach { item ->
                if (item is QuestionRenderItem) {
                    // The id submitted comes from the qaItem argument, not from the list item, and
                    // one submitChoice call is made for each QuestionRenderItem in the list.
                    qaItem.questionId?.let { id ->
                        userChoiceViewModel.submitChoice(id)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Only this method sets currentQaItem, which the feedback click reads.
     */
    fun updateQaItem(qaItem: QAItem) {
        // 保存当前 QAItem，供反馈入口使用
        this.currentQaItem = qaItem
        renderItems.clear()
        renderItems.add(QuestionRenderItem(qaItem, questForWhichPaper))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Example: 2 comment videos plus chapterInfo with 1 video gives Question, AnswerHeader, Video,
     * Video, Answer, Title, ChapterVideo, Placeholder, which is 8 rows.
     */
    fun showSolution(qaItem: QAItem) {
        renderItems.clear()
        renderItems.add(QuestionRenderItem(qaItem, questForWhichPaper))
        val showVideos = qaItem.commentVideos.isNotEmpty()
        Logger.log("RecyclerPracticeView") { "viewmodel $reviewAnswerHeaderViewModel qaitemId ${qaItem.questionId} showVideos $showVideos select ${reviewAnswerHeaderViewModel.isResultTrue()}" }
        if (showVideos) {
            // The header starts expanded unless the result is already true.
            renderItems.add(AnswerHeaderItem(qaItem, !reviewAnswerHeaderViewModel.isResultTrue(), showVideos, reviewAnswerHeaderViewModel))
            qaItem.commentVideos.forEach {
                renderItems.add(VideoRenderItem(it))
            }
            solutionHeaderView?.setVideoTitleVisible(true)
        } else {
            renderItems.add(AnswerHeaderItem(qaItem, false, showVideos, reviewAnswerHeaderViewModel))
            solutionHeaderView?.setVideoTitleVisible(false)
            // Without videos the result is forced to true, which the result observer turns into a
            // collapsed header.
            reviewAnswerHeaderViewModel.setResult(true)
        }
        renderItems.add(AnswerItem(qaItem, paperIndex, false))
        // A null chapterInfo skips the whole chapter section; the title is added only when there
        // is at least one video to follow it.
        qaItem.chapterInfo?.let {
            val videos = qaItem.videoInfos
            if (videos.isNotEmpty()) {
                renderItems.add(TitleRenderItem(it.sectionName))
            }
            videos.forEach {
                renderItems.add(ChapterVideoRenderItem(it))
            }
        }
        if (showVideos) {
            renderItems.add(PlaceholderRenderItem())
        }
        adapter?.notifyDataSetChanged()
        if (showVideos) {
            // Posted so the visible positions are read after the new rows have been laid out.
            recyclerView?.post {
                reportVisibleVideos(recyclerView)
            }
            // Each call with videos registers another listener that reports visible videos every
            // time scrolling becomes idle.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (showVideos && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleVideos(this@RecyclerPracticeView.recyclerView)
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        if (fragment == null) return
        recyclerView?.let {
            // The header view is passed in so the layout manager can work with the floating
            // header.
            it.layoutManager = ReviewLinearLayoutManager(it.context, solutionHeaderView)
        }
        // The adapter is created once per instance; the else branch only re-notifies an existing
        // adapter.
        if (adapter == null) {
            adapter = CommonRecycleAdapter<CommonRenderItem>(
                renderItems, arrayOf(
                    QuestionRenderItem::class.java,
                    AnswerHeaderItem::class.java,
                    VideoRenderItem::class.java,
                    AnswerItem::class.java,
                    ChapterVideoRenderItem::class.java
                ), fragment
            )
            recyclerView?.adapter = adapter
        } else {
            recyclerView.adapter?.notifyDataSetChanged()
        }
        // Clears existing scroll listeners first, so only one visibility listener is active after
        // this method runs.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(ItemVisibilityListener { holder, position, visible, percent ->
            practiceHeaderUtil.updateHeaderVisibility(holder, visible, percent)
        })
        solutionHeaderView?.setSolutionClick(View.OnClickListener {
            // The solution tab sets result true and pending true, which collapses the header and
            // scrolls to the answer.
            reviewAnswerHeaderViewModel.setResult(true)
            reviewAnswerHeaderViewModel.setPending(true)
        })
        solutionHeaderView?.setVideoClick(View.OnClickListener {
            // The video tab sets result false and pending false, which expands the header and
            // scrolls to the last answer header.
            reviewAnswerHeaderViewModel.setResult(false)
            reviewAnswerHeaderViewModel.setPending(false)
        })
        // 反馈入口点击 — 从固定 Header 按钮唤起反馈页
        solutionHeaderView?.setFeedbackClick(View.OnClickListener {
            // Passes an empty id when no QAItem has been set or its questionId is null.
            PracticeFeedbackFragment.showFeedbackDialog(
                fragment.childFragmentManager,
                currentQaItem?.questionId ?: ""
            )
        })
    }

    companion object {
    }

}

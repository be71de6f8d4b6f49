/*
 * Shows one search result's QAItem as a RecyclerView list of render items, shaping that list from
 * the item's data, the build type and an A/B flag. Lifecycle order matters: onAttach creates the
 * adapter over renderItems, onCreate stores the header state and adjusts the list, and
 * onViewCreated wires the RecyclerView. State is shared with sibling pages through view models
 * scoped to the parent fragment, so this fragment needs a parent. EventBus registration follows
 * resume, pause and destroy, and video start/end messages become report events only for the first
 * comment video.
 */
package com.yy.evnelor.search.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import app.search.result.items.PlaceholderItem
import app.search.result.items.ResultEventReporter
import app.search.result.items.SearchTextRenderItem
import app.search.result.items.VideoListRenderItem
import app.search.result.items.stats.VoteState
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventReporter
import com.solbevio.player.model.VideoEndMessage
import com.solbevio.player.model.VideoStartMessage
import com.yy.evnelor.R
import com.yy.evnelor.community.CommunityABTest
import com.yy.evnelor.review.view.ReviewLinearLayoutManager
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.search.result.model.SolutionExerciseHeaderViewModel
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import kotlinx.android.synthetic.main.layout_result_pager.*
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

class ResultPager(
    private var mQAItem: QAItem,
    private var position: Int,
    private var title: String?,
    private var anchorView: View?
) : Fragment() {

    /**
     * Built on first use. count is 2 when there are comment videos and 0 otherwise. The same
     * instance is stored in the parent's solutionMap and updated on every scroll.
     */
    private val exerciseHeaderModel by lazy<VoteState> {
        VoteState().apply {
            count = if (mQAItem.commentVideos.isNotEmpty()) 2 else 0
        }
    }

    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    /**
     * These three items are kept as fields so initRenderItems can check for them and remove them
     * by identity.
     */
    private val practiseItem = PractiseItem(mQAItem)
    private val videoItem = ResultVideoItem(mQAItem)
    private val footerItem = PlaceholderItem()

    /**
     * The starting order is question, exercise header, video, solution, practise. For example, a
     * non-debug build with practice == true, no videoInfos and no commentVideos ends as question,
     * header, solution, practise, footer.
     */
    val renderItems = mutableListOf<CommonRenderItem>(
        QuestionItem(mQAItem),
        ExerciseHeaderItem(mQAItem, exerciseHeaderModel, position),
        videoItem,
        SolutionItem(mQAItem),
        practiseItem
    )

    private fun initView() {


        // Header visibility is recomputed on every scroll event. Failures are logged, not thrown,
        // so scrolling continues.
        mPagerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    checkShowExerciseHeader(recyclerView)
                } catch (e: Throwable) {
                    Logger.error(TAG, e) { "checkShowExerciseHeader" }
                }
            }
        })
        mPagerView.adapter = adapter
        mPagerView.layoutManager = ReviewLinearLayoutManager(mPagerView.context, anchorView)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, before onCreate and onViewCreated, so initView already has an
        // adapter to set. The parent fragment is handed to the adapter.
        adapter = CommonRecycleAdapter(
            renderItems, fragment = parentFragment
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading resultViewModel requires a parent fragment. The header state is keyed by this
        // page's position.
        resultViewModel.solutionMap[position] = exerciseHeaderModel
        initRenderItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_result_pager, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Logger.info(TAG) { "[onPause]index :$position  current page:${resultViewModel.selectedTab.value}" }
        // Only a page that is not the selected tab unregisters here, so the selected page keeps
        // receiving events while paused. A null tab value also unregisters, because position never
        // equals null.
        resultViewModel.selectedTab.value.let {
            if (position != it) {
                EventBus.unregister(this)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        Logger.info(TAG) { "[onResume]index :$position  current page:${resultViewModel.selectedTab.value}" }
        // Registration happens on every resume, which restores delivery after the unregister in
        // onPause.
        EventBus.register(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @MessageBinding
    fun onReportPlayEnd(msg: VideoEndMessage) {
        // Messages for any video other than the first comment video are ignored. With no comment
        // videos, the comparison is against null.
        if (msg.id != mQAItem.commentVideos.getOrNull(0)?.videoId) {
            return
        }
        // Reports the end event with the video id as key13, the user duration as key14 and the
        // elapsed time as key15.
        val event = ResultEventReporter.buildViewEvent(
            "10008",
            "0032",
            mQAItem,
            resultViewModel
        ).put("key13", mQAItem.commentVideos[0].videoId)
            .put("key14", msg.userDuration.toString()).put("key15", msg.videoElapse.toString())
        EventReporter.report(event)
    }

    @MessageBinding
    fun onReportPlayStart(msg: VideoStartMessage) {
        if (msg.id != mQAItem.commentVideos.getOrNull(0)?.videoId) {
            return
        }
        // The start event carries the video id as key13 and the buffer value as key14.
        val event = ResultEventReporter.buildViewEvent(
            "10008",
            "0031",
            mQAItem,
            resultViewModel
        ).put("key13", mQAItem.commentVideos?.get(0)?.videoId).put("key14", msg.buffer.toString())
        EventReporter.report(event)
    }

    private fun initRenderItems() {
        if (RuntimeContext.isInternalOrDebug()) {
            // The title item goes to index 0, which shifts every other index by one. This happens
            // only in internal or debug builds.
            title?.let {
                renderItems.add(0, SearchTextRenderItem(mQAItem, it))
            }
        }
        if (mQAItem.videoInfos.isNotEmpty())
            renderItems.add(VideoListRenderItem(mQAItem))

        // The contains check keeps a second call from adding the footer twice.
        if (!renderItems.contains(footerItem)) {
            renderItems.add(footerItem)
        }

        // The practise item is dropped when practice is false or null and showAskMode is 1.
        if (mQAItem.practice != true && CommunityABTest.showAskMode == 1) {
            renderItems.remove(practiseItem)
        }

        if (mQAItem.commentVideos.isNullOrEmpty()) {
            renderItems.remove(videoItem)
        }
    }

    /**
     * Looked up on every access from the parent fragment, so all pages under the same parent share
     * one instance. requireParentFragment throws when there is no parent.
     */
    private val resultViewModel: ResultFragmentViewModel
        get() {
            val parent = requireParentFragment()
            return parent.viewModels<ResultFragmentViewModel>().value
        }

    private val solutionExerciseHeaderViewModel: SolutionExerciseHeaderViewModel
        get() {
            val parent = requireParentFragment()
            return parent.viewModels<SolutionExerciseHeaderViewModel>().value
        }

    fun scrollToTab(tabIndex: Int) {
        // Tab 0 scrolls to the solution, 1 to practise and 2 to the video. Any other index does
        // nothing, and the safe call skips scrolling before the view exists.
        when (tabIndex) {
            0 -> mPagerView?.smoothScrollToPosition(
                indexOfItem(
                    SolutionItem::class.java
                )
            )

            1 -> mPagerView?.smoothScrollToPosition(
                indexOfItem(
                    PractiseItem::class.java
                )
            )

            2 -> mPagerView?.smoothScrollToPosition(
                indexOfItem(
                    ResultVideoItem::class.java
                )
            )
        }
    }

    fun updateImages(imgList: List<QAItem.QANote.ImgObj>, addToMistakeList: Boolean = true) {
        // Stores a mutable copy of the images, but only when qaNote is non-null. The mistake-list
        // flag and the redraw happen either way.
        mQAItem.qaNote?.imgList = imgList.toMutableList()
        mQAItem.isAddedToMistakeList = addToMistakeList
        adapter?.notifyDataSetChanged()
    }

    fun updateData(qaItem: QAItem, newPos: Int, newTitle: String?, newAnchorView: View?) {
        mQAItem = qaItem
        position = newPos
        title = newTitle
        anchorView = newAnchorView

        // Redraws the existing items after the bound fields are swapped.
        adapter?.notifyDataSetChanged()
    }

    fun indexOfItem(clazz: Class<out CommonRenderItem>): Int {
        // Matches the exact class, so subclasses do not count. Returns the first match, or -1 if
        // there is none.
        return renderItems.indexOfFirst { it.javaClass == clazz }
    }

    /**
     * 检测是否展示 ExerciseHeader
     */
    private fun checkShowExerciseHeader(recyclerView: RecyclerView) {
        val index = indexOfItem(ExerciseHeaderItem::class.java)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // The header counts as shown once the first visible row reaches it. For example, with the
        // header at index 1, first visible 0 gives false, while 1 or 2 gives true; with the title
        // item present the header is at index 2.
        val isShow = firstVisibleItemPosition >= index

        Logger.info(TAG) { "ExerciseHeader pos:$index isShow:$isShow" }

        exerciseHeaderModel.selected = isShow
        // The state is mirrored into the shared isExpanded LiveData and stored again under this
        // page's position.
        solutionExerciseHeaderViewModel.isExpanded.value = exerciseHeaderModel.selected

        resultViewModel.solutionMap[position] = exerciseHeaderModel
    }

    companion object {
        private const val TAG = "ResultPager"
    }
}

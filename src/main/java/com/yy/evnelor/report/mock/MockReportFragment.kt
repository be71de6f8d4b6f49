/*
 * Shows a mock test report. On creation it asks the report view model to load, then observes two
 * live streams. A report result refills the adapter's render list with a score row and, when
 * answers exist, a subject-grouped answer block, and builds a parallel review list in the same
 * order. A question id picked through the answer-sheet view model is looked up in that review
 * list, and single-question review opens at its index. The page shows loading until the first
 * report result arrives.
 */
package com.yy.evnelor.report.mock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mockreport.view.BriefGroupItem
import mockreport.view.ScoreItem
import app.mock.result.MockTracker
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.report.mock.vm.MockReportViewModel
import com.yy.evnelor.report.model.ReportAnserSheetViewModel
import com.yy.evnelor.review.singlerequest.model.ReviewDataItem
import com.yy.evnelor.review.singlerequest.model.ReviewDataList
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = MockReportPresenter::class)
class MockReportFragment : LoginStateFragment<MockReportPresenter, IMockReportView>() {

    private var rootView: View? = null
    private var errorView: LoadingOrErrorView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Copied from a successful report result and used in tracking; it stays 0 until one arrives.
     */
    private var mockTestId: Long = 0L

    private val reportViewModelLazy = viewModels<MockReportViewModel>()
    private val answerSheetViewModelLazy = viewModels<ReportAnserSheetViewModel>()

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and the adapter is
     * then notified.
     */
    private val renderItems = mutableListOf<CommonRenderItem>()
    private val adapterLazy = lazy {
        CommonRecycleAdapter<CommonRenderItem>(
            renderItems,
            arrayOf(ScoreItem::class.java, BriefGroupItem::class.java),
            this
        )
    }
    private val mAdapter
        get() = adapterLazy.value
    private val viewModel
        get() = reportViewModelLazy.value
    private val answerSheetViewModel
        get() = answerSheetViewModelLazy.value
    /**
     * Review entries in the same order as the report answers; their positions are the indexes
     * passed to review.
     */
    private val reviewDataItems = mutableListOf<ReviewDataItem>()

    private fun initTitle() {
        val title = requireContext().getString(R.string.Mock_Test)
        requireView().findViewById<TitleBarView>(R.id.dailyReportTitle)
            .setTitle(title)
        requireView().findViewById<TitleBarView>(R.id.dailyReportTitle)
            .setOnLeftClickListener {
                goBack()
            }
    }

    private fun observeData() {
        viewModel.getReportData().observe(this) {
            errorView?.hideAll()
            // A null response, a non-zero code or a missing result all show the error view, using
            // the server message when present, and leave earlier rows untouched.
            if (it == null || it.code != 0 || it.result == null) {
                errorView?.showErrorMessage(
                    message = it?.msg
                        ?: getString(R.string.net_error_tip)
                )
                return@observe
            }
            it.result?.run {
                this@MockReportFragment.mockTestId = mockTestId
                // ScoreItem takes time, score and rank in this order.
                renderItems.clear()
                renderItems += ScoreItem(totalTime, score, rank)
                // With no answers only the score row is shown, and the review list keeps whatever
                // entries it already had.
                if (!datas.isNullOrEmpty()) {
                    // Answers grouped by subject, in their original order
                    val briefGroup = datas.groupBy { it.subject }
                    // For answers with subjects A, B, A the group holds A with the first and third
                    // answers, then B with the second.
                    renderItems += BriefGroupItem(briefGroup)
                    reviewDataItems.clear()
                    datas.forEach {
                        val item = ReviewDataItem(
                            it.quesId,
                            it.isRight,
                            "",
                            it.userChoice ?: ""
                        )
                        reviewDataItems += item
                    }
                }
                MockTracker.trackMockSubmit(this@MockReportFragment.mockTestId.toString())
                // A full refresh is used because the list was rebuilt from scratch.
                mAdapter.notifyDataSetChanged()
            }
        }
        answerSheetViewModel.questIdLiveData.observe(this) {
            // Linear search for the first review entry with the picked id; for example, picking
            // the third answer's id opens review at index 2.
            reviewDataItems.forEachIndexed { index, e ->
                if (e.quesId == it) {
                    EvneLorManager.navService.startSingleReqReview(
                        ReviewDataList(reviewDataItems, index),
                        mFrom = "7"
                    )
                    MockTracker.trackMockExit(mockTestId.toString(), e.quesId)
                    // Taken, so a page recreated on this view model is not handed it again.
                    answerSheetViewModel.questIdLiveData.value = null
                    return@observe
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running this in onCreate means a recreated view does not request again, and observing
        // afterwards is fine because LiveData hands its latest value to a new observer.
        viewModel.requestReport()
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        rootView = inflater.inflate(R.layout.daily_report_layout, container, false)
        errorView = rootView?.findViewById(com.solbevio.doubtgo.R.id.dailyReportError)
        recyclerView = rootView?.findViewById(com.solbevio.doubtgo.R.id.dailyReportRecy)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
        // Loading stays visible until the report observer calls hideAll.
        errorView?.showLoading()
        return rootView
    }

    override fun initView() {
        // requireView throws when no view exists, so this has to run after onCreateView.
        initTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

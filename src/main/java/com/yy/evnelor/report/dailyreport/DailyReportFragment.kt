/*
 * Shows the result of one practice as a scrolling list of report cards. The arguments give the
 * practice id and the source type. onCreate requests the report through the activity-scoped
 * ReportViewModel and then subscribes, so each delivered response rebuilds the shared items list
 * that the adapter displays. A false from the fragment-scoped data-state model, a null response,
 * or any code other than 0 and unknownCode switches the error view to its failure message.
 * initData attaches the visibility helper and the decoration to the list, and visible video
 * holders reach ItemVisibleReporter. Each login change sends a fresh request.
 */
package com.yy.evnelor.report.dailyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.wellato.recycler.WellatoItemDecoration
import app.login.LoginResult2
import app.practice.render.VideoRenderItem
import app.evnelor.report.stats.reportGradeClick
import app.evnelor.report.stats.reportGradeExposure
import app.evnelor.report.stats.reportQuesNumber
import app.evnelor.report.daily.IDailyReportPresenter
import app.evnelor.report.render.AnswerSheetRenderItem
import app.evnelor.report.render.ChallengeRenderItem
import app.evnelor.report.render.SubTopContainerRenderItem
import app.evnelor.report.render.SubTopicRenderItem
import app.evnelor.report.render.TeacherTipRenderItem
import app.evnelor.report.render.VideoTipRenderItem
import app.evnelor.report.render.YoutubeRenderItem
import mockreport.model.ReportResponse
import f.o.f.review.scroll.VideoTracker
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.report.model.ReportGetDataStateViewModel
import com.yy.evnelor.report.model.ReportViewModel
import com.yy.evnelor.report.ui.ReportListAdapter
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.daily_report_layout.*

/**
 * 每日报告展示
 */
@PresenterAttach(pClass = DailyReportPresenter::class)
class DailyReportFragment : LoginStateFragment<IDailyReportPresenter, IDailyReportView>(),
    ReportListAdapter.ReportItemClick {

    // Read from the "practiceId" argument; it is sent with stats events and replaced by an empty
    // string for the mistake review when null.
    private var practiceId: String? = null
    // Source type from the "mFrom" argument; 2 and 4 select different stats events, and it is also
    // passed to the challenge and answer-sheet items and to the mistake review.
    private var fromType: Int = 0
    // Created on the first successful response and reused after that, so later responses only
    // refresh it.
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    // Scoped to the hosting activity, so other fragments of that activity share this instance; it
    // is null if no activity is attached on first access.
    private val reportViewModel: ReportViewModel? by lazy {
        activity?.let {
            ViewModelProviders.of(it).get(ReportViewModel::class.java)
        }
    }
    // Fragment-scoped, and handed to each report request so that observeData can watch its data
    // state.
    private val dataStateViewModel: ReportGetDataStateViewModel by viewModels()
    // Lets initData show the loading state only on its first run.
    private var firstLoad = true

    // Handed to the adapter by reference; observeData clears and refills it in place, then
    // notifies the adapter.
    private val items = mutableListOf<CommonRenderItem>()
    // Shared by the scroll listener and the item decoration that initData attaches.
    private val wellatoHelper = WellatoRecyclerViewHelper(ItemVisibleReporter(), 0.3f)
    private val itemDecoration = object : WellatoItemDecoration(wellatoHelper) {
        override fun isDecorationEnabled(): Boolean {
            // Enabled only when an adapter exists and holds at least one item.
            return adapter?.itemCount?.let {
                it > 0
            } ?: false
        }
    }

    companion object {
        /** Report type of a chapter quiz, the timed quiz ranked against other students. */
        const val CHAPTER_QUIZ = 4
        /** Report type of a practice of the saved (notebook) questions. */
        const val NOTEBOOK_PRACTICE = 0
        private var defaultFrom = 3

        fun getDefaultFrom(): Int {
            return defaultFrom
        }
    }

    // Follows the activity's ProfileInfoViewModel to the current profile's grade, giving null when
    // there is no activity, profile or grade; callers that call toString() then send the text
    // "null".
    fun getGrade(): Int? {
        return activity?.viewModels<ProfileInfoViewModel>()?.value?.getProfileInfo()?.value?.grade
    }

    fun observeData() {
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        reportViewModel?.getReportData()?.observe(this, Observer { response ->
            if (response == null) {
                showFailView()
                return@Observer
            }
            // Only code 0 builds the list. unknownCode returns before that check, and any other
            // code shows the failure view.
            if (response.code == ReportResponse.unknownCode) {
                return@Observer
            }
            if (response.code == 0) {
                dailyReportError?.hideAll()
                // A success with no result keeps the previous list, although the loading state has
                // already been hidden.
                val report = response.result ?: return@Observer
                // Rebuilt in a fixed order: challenge, sub-topic container, answer sheet, teacher
                // tip, an optional video header, then one item per teacher video followed by one
                // per weak-point video.
                items.clear()
                items.add(ChallengeRenderItem(fromType, report))
                items.add(SubTopContainerRenderItem(report.type, report))
                items.add(AnswerSheetRenderItem(fromType, report.practiceId, report.questions))
                items.add(TeacherTipRenderItem(report.teacherComment))
                val teacherVideo = report.commentVideos
                val weakPoints = report.weakPointVideos

                // The header appears when either list has an entry, so zero teacher videos and two
                // weak points still add it.
                if (!(teacherVideo.isNullOrEmpty() && weakPoints.isNullOrEmpty())) {
                    items.add(VideoTipRenderItem(report.type))
                }
                teacherVideo.forEach {
                    items.add(VideoRenderItem(it))
                }
                weakPoints.forEach {
                    items.add(YoutubeRenderItem(it))
                }
                if (adapter == null) {
                    // The layout manager and adapter are attached once; this fragment is passed in
                    // as the item click receiver.
                    adapter = CommonRecycleAdapter(
                        items, arrayOf(
                            ChallengeRenderItem::class.java,
                            SubTopicRenderItem::class.java,
                            AnswerSheetRenderItem::class.java,
                            TeacherTipRenderItem::class.java,
                            VideoTipRenderItem::class.java,
                            YoutubeRenderItem::class.java,
                            VideoRenderItem::class.java
                        ), this
                    )
                    dailyReportRecy.layoutManager = LinearLayoutManager(context)
                    dailyReportRecy.adapter = adapter
                } else {
                    adapter?.notifyDataSetChanged()
                }
            } else {
                showFailView()
            }
        })
        dataStateViewModel.getDataState().observe(this, Observer { success ->
            if (success != null && !success) {
                showFailView()
            }
        })
    }

    private fun initTitle() {
        dailyReportTitle.setTitle(requireContext().getString(R.string.Practice_report))
        dailyReportTitle.setOnLeftClickListener {
            finishFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        // The request is sent before the observers attach, and the observers still receive the
        // latest value once they become active.
        loadData()
        observeData()
        VideoTracker.setGrade(getGrade())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.daily_report_layout, container, false)
    }

    override fun onItemClick(position: Int) {
        // The value 4 equals CHAPTER_QUIZ; only then is the grade event sent before the mistake
        // review opens at the clicked position.
        if (fromType == 4) {
            reportGradeExposure(getGrade().toString(), practiceId)
        }
        EvneLorManager.navService.startReviewMistake(fromType, practiceId ?: "", position)
    }

    private fun loadData() {
        // The loading state is shown only if the view already exists.
        dailyReportError?.showLoading(requireContext().getString(R.string.loading))
        reportViewModel?.requestReport(practiceId, dataStateViewModel)
    }

    fun showFailView() {
        // Hides every state of the error view before showing its message.
        dailyReportError?.hideAll()
        dailyReportError?.showErrorMessage()
    }

    override fun initData() {
        // Source type 2 sends the question-number event with 3, and every other type sends the
        // grade click event.
        if (fromType == 2) {
            reportQuesNumber(3)
        } else {
            reportGradeClick(getGrade().toString(), practiceId)
        }
        initTitle()
        if (firstLoad) {
            firstLoad = false
            dailyReportError?.showLoading()
        }
        // Clearing and removing before adding keeps one copy of the helper and the decoration when
        // initData runs again on the same list.
        dailyReportRecy?.clearOnScrollListeners()
        dailyReportRecy?.addOnScrollListener(wellatoHelper)
        dailyReportRecy?.removeItemDecoration(itemDecoration)
        dailyReportRecy?.addItemDecoration(itemDecoration)
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        practiceId = bundle?.getString("practiceId")
        // Both a missing bundle and a bundle without "mFrom" give 0.
        fromType = bundle?.getInt("mFrom") ?: 0
        // Also stored on VideoTracker, which receives the quit reports that ItemVisibleReporter
        // sends.
        VideoTracker.setPracticeId(practiceId)
    }

    override fun onLoginStateChanged(oldResult: LoginResult2?, newResult: LoginResult2?) {
        super.onLoginStateChanged(oldResult, newResult)
        // Requests the report again; the observers already attached render the new response.
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

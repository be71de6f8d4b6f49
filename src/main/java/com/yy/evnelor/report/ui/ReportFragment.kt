/*
 * Shows a practice report screen whose input is the "practiceId" and "mFrom" arguments. It builds
 * the layout once and keeps it, binds its views, and asks an activity-scoped ReportViewModel for
 * the report. A fragment-scoped data-state LiveData then picks the next step: success starts
 * observing the report, failure shows the error view. The report fills in the total time, the
 * right/total count, a progress bar and an answer-sheet grid. Tapping a grid cell opens mistake
 * review for that position, a login change requests the report again, and onDestroy writes a
 * marker response into the shared LiveData.
 */
package com.yy.evnelor.report.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.login.LoginResult2
import app.evnelor.text.RuntimeContext
import app.util.GridSpacingItemDecoration
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.report.IReportPresenter
import com.yy.evnelor.report.IReportView
import com.yy.evnelor.report.ReportPresenter
import com.yy.evnelor.report.model.ReportGetDataStateViewModel
import com.yy.evnelor.report.model.ReportViewModel
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import app.util2.view.dpToPx
import java.util.Date
import mockreport.model.ReportListItem
import mockreport.model.ReportResponse

@PresenterAttach(pClass = ReportPresenter::class)
class ReportFragment : LoginStateFragment<IReportPresenter, IReportView>(), IReportView, ReportListAdapter.ReportItemClick {

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#3EA6FF")
    }

    /**
     * Kept across view recreation, because onCreateView inflates only while this is null and
     * otherwise returns the same tree.
     */
    private var rootView: View? = null
    private var progressBar: ProgressBar? = null
    private var answerSheetView: AnswerSheetView? = null
    private var sheetConfig: GridSpacingItemDecoration? = null
    private var practiceId: String? = null
    private var loadingView: LoadingOrErrorView? = null
    private var titleBar: TitleBarView? = null
    private var progressText: TextView? = null

    /**
     * Read from the "mFrom" argument. The values 0, 1 and 2 pick the header image and label, and 3
     * suppresses the login prompt.
     */
    private var fromType = 0
    private var answerItems = mutableListOf<ReportListItem>()

    fun initViews() {
        presenter.wellatoUpload(fromType, "0012")
        rootView?.let {
            progressBar = it.findViewById(com.solbevio.doubtgo.R.id.report_progress)
            it.findViewById<TextView>(R.id.report_tip_title)

        }
        answerSheetView = rootView?.findViewById(R.id.answer_sheet_view)
        loadingView = rootView?.findViewById(R.id.report_layout_error)
        titleBar = rootView?.findViewById(R.id.redo_report_top_titleBar)
        progressText = rootView?.findViewById(com.solbevio.doubtgo.R.id.report_progress_tv)
        titleBar?.setTitle(requireContext().getString(R.string.Practice_report))
        titleBar?.setOnLeftClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                goBack()
            }
        })
        // Limits the first request and the login prompt to the first initViews call. Later calls
        // skip both but still attach the data-state observer.
        if (firstLoad) {
            requestReport()
            if (!EvneLorManager.loginService().isLogin && (fromType != 3)) {
                GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_REPORT",
                    RuntimeContext.appContext.getString(R.string.report_guide_login_msg)
                ) { }
            }
        }
        firstLoad = false
        // true leads to observeReport and false to the error view; a null value is ignored.
        dataStateViewModel.getDataState().observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                if (it) {
                    observeReport()
                } else {
                    showFailView()
                }
            }
        })

        when (fromType) {
            0 -> {
                requireView().findViewById<ImageView>(R.id.reportPracticeTypeImg).setImageResource(R.drawable.img_save_list_record)
                requireView().findViewById<TextView>(R.id.reportStartTime).text = getString(R.string.Practice_Analyse)
            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.reportPracticeTypeImg).setImageResource(R.drawable.img_similar_list_record)
                requireView().findViewById<TextView>(R.id.reportStartTime).text = getString(R.string.Practice_Analyse)
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.reportPracticeTypeImg).setImageResource(R.drawable.img_daily_quiz_record)
                requireView().findViewById<TextView>(R.id.reportStartTime).text = getString(R.string.report_sim_practice)
            }
        }
    }

    /**
     * Shows the loading state first and passes the data-state view model along, because the
     * observer set up in initViews waits on that view model's LiveData.
     */
    fun requestReport() {
        loadingView?.showLoading(requireContext().getString(R.string.loading))
        reportViewModel.requestReport(practiceId, dataStateViewModel)
    }

    private fun observeReport() {
        loadingView?.hideAll()
        // Created only on the first successful state, so repeated observeReport calls reuse the
        // same decoration.
        if (sheetConfig === null) sheetConfig = GridSpacingItemDecoration(dpToPx(23F), 5)
        reportViewModel.getReportData().observe(viewLifecycleOwner, Observer {

            if (it == null) {
                showFailView()
                return@Observer
            }

            // Skips the marker value that onDestroy writes, so a stale report is not shown again.
            if (it.code == ReportResponse.unknownCode)  return@Observer
            it.result?.let { result ->

                //刷新完成时间
                Date().setTime(result.totalTime.toLong() * 1000)

                // totalTime is in seconds and is split into minutes and remainder, so 135 gives
                // "<Time> 2 m 15 s".
                view?.findViewById<TextView>(R.id.reportTotalTime)?.let { totalTimeView ->
                    val timeFormat = arrayOf(requireContext().getString(R.string.Time), (result.totalTime / 60), (result.totalTime % 60))
                    totalTimeView.setText(String.format("%s %d m %d s", *timeFormat))
                }
                // The progress uses a float division, so 7 right out of 10 gives 70. With total 0
                // the result is NaN, which Kotlin's toInt turns into 0.
                progressText?.setText(String.format("%d/%d", result.rights, result.total))
                //刷新对题数进度条
                progressBar?.let {
                    (it.setProgress((result.rights.toFloat() / result.total * 100).toInt()));
                }
                //刷新答题卡
                answerItems.clear()
                // The list was cleared just before, so a refresh replaces the cells instead of
                // appending to them.
                result.questions.forEach { question ->
                    answerItems.add(ReportListItem(question.isRight));
                }
                answerSheetView?.setAnswerSheetData(answerItems);
                answerSheetView?.setItemClick(this)
                answerSheetView?.setTitle(answerItems.size)
            }
        })
    }

    /**
     * Returns the cached tree on later calls. The cast to ViewGroup fails if the layout root is
     * not a ViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(requireContext())
                .inflate(R.layout.report_fragment_layout, container, false) as ViewGroup
        }
        return rootView
    }

    override fun showFailView() {
        loadingView?.hideAll()
        loadingView?.showErrorMessage()
    }

    /**
     * reportViewModel belongs to the activity, so the value written below outlives this fragment
     * and reaches every other observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Mark the shared report data as ignored so later observers skip it
        reportViewModel?.getReportData()?.setValue(
            ReportResponse().apply {
                code = ReportResponse.unknownCode
            }
        )
    }

    var firstLoad = true
    /**
     * Requests again on every login change, whatever firstLoad is.
     */
    override fun onLoginStateChanged(pre: LoginResult2?, cur: LoginResult2?) {
        super.onLoginStateChanged(pre, cur)
        requestReport()
    }

    /**
     * Lazy, so requireActivity runs only on first use after attach. The instance is shared with
     * anything else in the same activity.
     */
    private val reportViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ReportViewModel::class.java)
    }

    private val dataStateViewModel by viewModels<ReportGetDataStateViewModel>()

    override fun initView() {
        initViews()
    }

    /**
     * Missing arguments leave practiceId null and fromType 0.
     */
    override fun parseArguments(args: Bundle?) {
        super.parseArguments(args)
        practiceId = args?.getString("practiceId")
        fromType = args?.getInt("mFrom") ?: 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The position comes zero-based from the answer sheet, and a null practiceId is sent as an
     * empty string.
     */
    override fun onItemClick(position: Int) {
        EvneLorManager.navService.startReviewMistake(fromType, practiceId ?: "", position)
    }
}

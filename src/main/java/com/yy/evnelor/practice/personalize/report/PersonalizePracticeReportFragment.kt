/*
 * Shows the report for one practice whose id comes from the fragment arguments. Loads start in
 * onCreate and again on pull-to-refresh or retry, and every result arrives through the view
 * model's LiveData, which initView observes. Each info either refills the shared renderItems list
 * behind the adapter, keeps the list and flags a failed refresh, or shows a retry message or the
 * error page.
 */
package com.yy.evnelor.practice.personalize.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.practice.report.personalize.item.AnswerSheetRenderItem
import app.practice.report.personalize.item.ScoreRenderItem
import app.evnelor.report.stats.reportQuesNumber
import app.toast.NetworkToast

import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.yylite.annotation.PresenterAttach

import kotlinx.android.synthetic.main.fragment_personalize_practice_report_layout.*

@PresenterAttach(pClass = BasePresenter::class)
class PersonalizePracticeReportFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {

    private val viewModelLazy: PersonalizePracticeReportViewModel by viewModels()

    // Backing list passed to the adapter; it is refilled in place, so notifyDataSetChanged shows
    // the new rows.
    private val renderItems = ArrayList<CommonRenderItem>()
    private val adapterLazy: CommonRecycleAdapter<CommonRenderItem> by lazy {
        // Registers the two item types that the view model puts into each render list.
        CommonRecycleAdapter<CommonRenderItem>(renderItems, arrayOf(ScoreRenderItem::class.java, AnswerSheetRenderItem::class.java), this@PersonalizePracticeReportFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request may finish before initView adds the observer; LiveData keeps the latest
        // value and delivers it once the observer is attached.
        loadReport()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_personalize_practice_report_layout, container, false)
    }

    override fun initView() {
        reportQuesNumber(9)
        mPersonalizePracticeReportTitleView.setOnLeftClickListener {
            finish()
        }
        mPersonalizePracticeReportListView.ensureLayoutManager()
        mPersonalizePracticeReportListView.showLoadingPage()
        mPersonalizePracticeReportListView.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                loadReport()
            }
        })

        viewModelLazy.liveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { info ->
            if (info.hasRenderItems()) {
                if (info.isError) {
                    // keep the shown report and only tell about the failed refresh
                    NetworkToast.showErrorToast(info.isServerError)
                    mPersonalizePracticeReportListView.showRefreshError()
                } else {
                    renderItems.clear()
                    renderItems.addAll(info.renderList)
                    // The adapter is attached only on the first successful load; later loads just
                    // notify it.
                    if (mPersonalizePracticeReportListView.swipeRecyclerView.adapter == null) {
                        mPersonalizePracticeReportListView.swipeRecyclerView.adapter = adapterLazy
                    }
                    mPersonalizePracticeReportListView.finishUpdate(false)
                    adapterLazy.notifyDataSetChanged()
                }
            } else if (info.isError) {
                // Failure with nothing to show: the retry listener reloads, and isServerError
                // picks between the service message and the network message.
                mPersonalizePracticeReportListView.showErrorMessage(listener = View.OnClickListener {
                    loadReport()
                }, message = getString(if (info.isServerError) R.string.service_error else R.string.no_net_error))
            } else {
                // Neither items nor an error, so the error page is shown.
                mPersonalizePracticeReportListView.showErrorPage()
            }
        })
    }

    private fun loadReport() {
        // Without this argument no request is made, and the loading page remains.
        val practiceId = arguments?.getString(BUNDLE_KEY_PRACTICE_ID)
        if (practiceId != null) {
            viewModelLazy.requestReport(practiceId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Callers must put the practice id string under this key.
         */
        const val BUNDLE_KEY_PRACTICE_ID = "BUNDLE_KEY_PRACTICE_ID"
    }
}

/*
 * Lets the user pick the source of an uploaded question (book, app or web) and shows the matching
 * page. The radio group writes a ReportSubmitState into uploadQuesInfoViewModel. An observer then
 * moves the ViewPager2 to page 0, 1 or 2 and enables the upload button from
 * bookSubmitStatusViewModel's per-state map. Observers are registered in onCreate. initView
 * installs the adapter and the radio listener, then checks the starting button, and that check
 * sets the first state.
 */
package com.yy.evnelor.search.book.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.evnelor.text.UploadStatReporter
import app.history.pager.HistoryPagerAdapter
import report.ques.state.ReportSubmitState
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.search.book.model.BookSubmitStatusViewModel
import com.yy.evnelor.search.book.presenter.IUploadQuesView
import com.yy.evnelor.search.book.presenter.UploadQuesPresenter
import com.yy.evnelor.search.book.vm.UploadQuesInfoViewModel
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(UploadQuesPresenter::class)
class UploadQuesFromFragment : LoginStateFragment<UploadQuesPresenter, IUploadQuesView>(), IUploadQuesView {

    /**
     * Both view models are scoped to this fragment, so the choice and the status map outlive a
     * recreated view while the fragment lives.
     */
    private val uploadQuesInfoViewModel: UploadQuesInfoViewModel by viewModels()

    private val bookSubmitStatusViewModel: BookSubmitStatusViewModel by viewModels()

    companion object {}

    private fun initClickListeners() {
        view!!.findViewById<ImageView>(R.id.mIvUploadInfoBack).setOnClickListener { goBack() }

        view!!.findViewById<TextView>(R.id.uploadBtn).setOnClickListener {
            // Maps the current state back to its radio label. For example, after mRadioApp is
            // checked the state is AgreedState, so "app" is reported. A null or other state
            // reports an empty string.
            val reportFrom = when (uploadQuesInfoViewModel.uiState.value) {
                ReportSubmitState.IdleState -> "book"
                ReportSubmitState.AgreedState -> "app"
                ReportSubmitState.SubmittingState -> "web"
                else -> ""
            }
            UploadStatReporter.reportUploadDetail(reportFrom, arguments?.getString("from"))
            // Records which state was showing when upload was tapped.
            bookSubmitStatusViewModel.currentSubmitStatus.value = uploadQuesInfoViewModel.uiState.value
        }
    }

    private fun observeViewModels() {
        // Pages change only here, since swiping is turned off in initView. A state outside the
        // three leaves the page unchanged.
        uploadQuesInfoViewModel.uiState.observe(this, Observer { state ->
            if (state == ReportSubmitState.IdleState) {
                view!!.findViewById<ViewPager2>(R.id.quesInfoContainer).setCurrentItem(0, false)
            } else if (state == ReportSubmitState.AgreedState) {
                view!!.findViewById<ViewPager2>(R.id.quesInfoContainer).setCurrentItem(1, false)
            } else if (state == ReportSubmitState.SubmittingState) {
                view!!.findViewById<ViewPager2>(R.id.quesInfoContainer).setCurrentItem(2, false)
            }
            // A null map, or no entry for this state, disables the button.
            view!!.findViewById<TextView>(R.id.uploadBtn).isEnabled = bookSubmitStatusViewModel.submitStatusMap.value?.get(state) ?: false
        })
        // Repeats the check above so the button matches whichever of the two values changed last.
        bookSubmitStatusViewModel.submitStatusMap.observe(this, Observer { statusMap ->
            view!!.findViewById<TextView>(R.id.uploadBtn).isEnabled = statusMap[uploadQuesInfoViewModel.uiState.value] ?: false
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_upload_ques_info, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first.
        UploadStatReporter.reportUploadNote(arguments?.getString("from"))
    }

    override fun initView() {
        val fromHistoryId = arguments?.getString("history_id") ?: ""
        // Missing arguments or a missing key give 0, so the book option is the default.
        val innerIndex = arguments?.getInt("inner_index") ?: 0
        view!!.findViewById<ViewPager2>(R.id.quesInfoContainer).run {
            // With swiping and state saving off, the page follows only the radio selection through
            // the state observer.
            isUserInputEnabled = false
            isSaveEnabled = false
            adapter = HistoryPagerAdapter(this@UploadQuesFromFragment, fromHistoryId, arguments?.getString("from"))
        }

        view!!.findViewById<RadioGroup>(R.id.mUploadRadioGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mRadioBook -> {
                    uploadQuesInfoViewModel.uiState.value = ReportSubmitState.IdleState

                }
                R.id.mRadioApp -> {
                    uploadQuesInfoViewModel.uiState.value = ReportSubmitState.AgreedState
                }

                R.id.mRadioWeb -> {
                    uploadQuesInfoViewModel.uiState.value = ReportSubmitState.SubmittingState
                }
            }
        }

        // Runs after the listener is set, so checking a button also writes its state. For example,
        // innerIndex 2 checks mRadioWeb, which sets SubmittingState, and the observer shows page
        // 2. Any other value checks nothing.
        when (innerIndex) {
            0 -> view?.findViewById<RadioButton>(R.id.mRadioBook)?.let {
                it.isChecked = true
            }
            1 -> view?.findViewById<RadioButton>(R.id.mRadioApp)?.let {
                it.isChecked = true
            }
            2 -> view?.findViewById<RadioButton>(R.id.mRadioWeb)?.let {
                it.isChecked = true
            }
        }

        initClickListeners()
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}

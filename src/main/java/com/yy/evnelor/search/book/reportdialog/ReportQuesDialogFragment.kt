/*
 * Shows a full-screen dialog where the user reports a search question and picks reasons from a
 * list that ReportQuesViewModel loads. The reasons are requested in onCreate and observed once the
 * view exists; a loading view covers the container until they arrive. If the list has a
 * no-solution reason, the ask layout (ReportQuesHolder) is shown; otherwise the upload-source
 * layout (FromSelectorHolder) is shown. Submitting checks the network and the selection, sends the
 * report with the question and history arguments, and then asks a question, starts a book upload,
 * or thanks the user and closes.
 */
package com.yy.evnelor.search.book.reportdialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import app.evnelor.text.UploadStatReporter
import app.toast.NetworkToast
import app.util2.view.dpToPx
import ask.answerer.AskEventTracker
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.model.Result2AskViewModel
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.Answerer
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import report.ques.dialog.FromSelectorHolder
import report.ques.dialog.ReportQuesHolder
import report.ques.dialog.ReportQuesLogger

class ReportQuesDialogFragment : AbstractDialogFragment() {

    /**
     * Only one of these holders is created for each reasons result, and both stay null until
     * reasons arrive, which is why the selection observer reaches them with ?.
     */
    private var askView: ReportQuesHolder? = null
    private var noAskView: FromSelectorHolder? = null


    private val reportViewModel by viewModels<ReportQuesViewModel>()

    private val askQuesViewModel by viewModels<AskQuesViewModel>()

    // Shared with the hosting activity, so only available while attached
    private val result2AskViewModel by lazy {
        activity?.let {
            // Resolves against the activity's store and factory, so it is the activity's instance;
            // if the first read happens with no activity, the lazy keeps null and the ask branch
            // does nothing.
            ViewModelLazy(Result2AskViewModel::class,
                { it.viewModelStore },
                { it.defaultViewModelProviderFactory }).value
        }

    }


    companion object ReportDialogHelper {
        /**
         * With a null manager the fragment is built but never shown; the two bundle keys are the
         * ones the submit callbacks read back.
         */
        fun showReportDialog(manager: FragmentManager?, quesStr: String?, path: String?) {
            val mDialogFragment = ReportQuesDialogFragment()
            manager?.let {
                val bundle = Bundle()
                bundle.putString("BUNDLE_KEY_QUES", quesStr)
                bundle.putString("BUNDLE_KEY_HISTORY", path)
                mDialogFragment.arguments = bundle
                mDialogFragment.show(it, "ReportQuesDialogFragment")
            }
        }


        /**
         * Adds one row for each reason of reasonType, but passes the index from the full list, so
         * view-model positions match the full list. For example, reasons [A:X, B:Y, C:X] with type
         * X give rows for A and C with indices 0 and 2, plus one spacer between them.
         */
        internal fun addReasonViews(
            sectionContainer: LinearLayout,
            reasons: List<ReportQuesViewModel.Reason>,
            viewModel: ReportQuesViewModel,
            reasonType: ReportQuesViewModel.ReasonType
        ) {
            // Counts the rows added so far, so a spacer goes before every row except the first.
            var divider = 0

            reasons.forEachIndexed { index, reason ->


                if (reason.type == reasonType) {

                    val reasonView = LayoutInflater.from(sectionContainer.context)
                        .inflate(R.layout.item_report_search_reason, null)
                    // The tap flips the indicator image's selected state and reports the new state
                    // for this index.
                    reasonView.setOnClickListener {
                        val selected =
                            reasonView.findViewById<ImageView>(R.id.mReportSearchQuesReasonIndicator).isSelected

                        reasonView.findViewById<ImageView>(R.id.mReportSearchQuesReasonIndicator).isSelected =
                            !selected

                        viewModel.setReasonSelected(!selected, index)
                    }
                    // No-solution reasons start out selected, and the view model is told at
                    // inflation time, without a tap.
                    if (reason.isNoSolution()) {
                        reasonView.isSelected = true
                        viewModel.setReasonSelected(true, index)
                    }
                    reasonView.findViewById<TextView>(R.id.mReportSearchQuesReasonTxt).text =
                        reason.desc
                    // The spacer is a plain View that is 1dp wide and 15dp tall.
                    if (divider > 0) {
                        sectionContainer.addView(
                            View(sectionContainer.context),
                            dpToPx(1),
                            dpToPx(15)
                        )
                    }

                    ++divider
                    sectionContainer.addView(reasonView)
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_report_search_ques, container, false)


    override fun shouldApplyLayoutParams() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists; the result waits in LiveData until observeViewModels
        // subscribes.
        reportViewModel.requestReasons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is shown before subscribing, because an already-loaded result is delivered at
        // once and hides it.
        showLoading()
        observeViewModels()
    }


    override fun getDialogWidth(): Int = MATCH_PARENT

    override fun getDialogHeight(): Int = MATCH_PARENT
    /**
     * Inflates the ask layout centred in the container and gives the holder the submit callback.
     */
    private fun renderAskView(reasonData: ReportQuesViewModel.ReasonDataList) {
        val reportView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_report_search_ques_ask, null)
        requireView().findViewById<FrameLayout>(R.id.mReportSearchContainer)
            .addView(reportView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER))

        askView = ReportQuesHolder(reportView, this)
        askView?.bindReasons(reasonData, reportViewModel) {
            // A true result means a toast was already shown and nothing is submitted.
            if (validateReason()) {
                return@bindReasons
            }

            reportViewModel.submitReport(
                arguments?.getString(
                    "BUNDLE_KEY_HISTORY"
                ), arguments?.getString("BUNDLE_KEY_QUES")
            )

            // A loading view stays up until askQuesViewModel.result arrives, and that observer
            // dismisses on success; without the activity view model nothing further happens and
            // the dialog stays open.
            if (reportViewModel.isCurrentNoSolutionSelected()) {
                result2AskViewModel?.let {
                    showLoading()
                    askQuesViewModel.askQuestion(
                        this@ReportQuesDialogFragment,
                        arguments?.getString("BUNDLE_KEY_HISTORY"),
                        it
                    )
                }
            } else {
                dismiss()
                ToastUtils.showToast(context, getString(R.string.thank_for_infomation))
            }
            // Runs after both branches; the first argument is true because this is the ask layout.
            reportViewModel.logSelectedReasons(
                true,
                reportViewModel.isCurrentNoSolutionSelected()
            )
        }

    }

    /**
     * The same flow with the upload-source layout, whose submit may start a book upload instead of
     * asking.
     */
    private fun renderNotAskView(reasonData: ReportQuesViewModel.ReasonDataList) {
        val reportView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_report_search_ques_no_ask, null)
        requireView().findViewById<FrameLayout>(R.id.mReportSearchContainer)
            .addView(reportView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER))

        noAskView = FromSelectorHolder(reportView, this)
        noAskView?.bindReasons(
            reasonData,
            reportViewModel
        ) {

            if (validateReason()) return@bindReasons
            reportViewModel.submitReport(
                arguments?.getString("BUNDLE_KEY_HISTORY"),
                arguments?.getString("BUNDLE_KEY_QUES")
            )

            reportViewModel.logSelectedReasons(false, false)

            // A null index means no source was picked, so only the thank-you toast is shown.
            val selPos = noAskView?.getSelectedIndex()
            if (selPos != null) {
                var label = "book"

                // Position 1 maps to "app", 2 to "web", and any other position, such as 0, keeps
                // "book"; the raw position is also passed to startUploadBook.
                when (selPos) {
                    1 -> label = "app"
                    2 -> label = "web"
                }

                UploadStatReporter.reportUploadStart(label, "1")

                EvneLorManager.navService
                    .startUploadBook(arguments?.getString("BUNDLE_KEY_HISTORY"), selPos, "1")
            } else {
                ToastUtils.showToast(context, getString(R.string.thank_for_infomation))
            }

            // Dismisses in both branches, so this layout always closes after a valid submit.
            dismiss()
        }

    }


    /**
     * The network check comes first, so when offline only the network toast appears, even if no
     * reason is selected.
     */
    private fun validateReason(): Boolean {
        return if (NetworkToast.showIfNoNetwork()) {
            true
        } else if (!reportViewModel.isAnyReasonSelected()) {
            ToastUtils.showToast(context, "Please select a reason!")
            true
        } else {
            false
        }

    }


    fun showLoading() {
        requireView().findViewById<LoadingOrErrorView>(R.id.mReportSearchErrorView).showLoading()
    }

    fun hideLoading() {
        requireView().findViewById<LoadingOrErrorView>(R.id.mReportSearchErrorView).hideAll()
    }

    private fun observeViewModels() {
        // Turns the next button on or off for whichever holder exists.
        reportViewModel.hasSelectedReasonsLiveData.observe(viewLifecycleOwner, {
            askView?.setNextActivated(it)
            noAskView?.setNextActivated(it)
        })

        // An error shows a toast and closes the dialog; on success the container is cleared first,
        // so a repeated result replaces the layout rather than stacking a second one.
        reportViewModel.reasons.observe(viewLifecycleOwner, { result ->
            if (result.isError) {
                NetworkToast.showErrorToast(result.isServerError)
                dismiss()
            } else {
                hideLoading()
                requireView().findViewById<FrameLayout>(R.id.mReportSearchContainer).removeAllViews()
                ReportQuesLogger.logAgreement(result.hasNoSolution())
                if (result.hasNoSolution()) {
                    renderAskView(result)
                } else {
                    renderNotAskView(result)
                }
            }

        })

        // Loading is hidden for every outcome; a result that is neither an error nor a success
        // shows its message and keeps the dialog open.
        askQuesViewModel.result.observe(viewLifecycleOwner, {
            hideLoading()
            if (it.isError) {
                NetworkToast.showErrorToast(it.isServerError)
            } else if (it.isSuccess) {
                // The question id is turned into a string by concatenation, and the answerer field
                // is the user type plus one.
                AskEventTracker.trackAskSubmit(
                    "0", "0", "0", "" + it.questionId, "0",
                    (Answerer.User.type + 1).toString(),
                    AskEventTracker.ChoiceClass.ChoiceClassSix.value
                )
                EvneLorManager.navService.startAskSuccess(Answerer.User, it.questionId)
                dismiss()
            } else {
                ToastUtils.showToast(context, it.msg)
            }

        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

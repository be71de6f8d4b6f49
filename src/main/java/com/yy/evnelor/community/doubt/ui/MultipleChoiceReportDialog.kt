/*
 * Shows a report dialog where the user checks reasons from a list, may add free text, and submits
 * a tip-off through CommunityTipOffViewModel. The companion's show creates the fragment, passes
 * title, choices, type and objId in its arguments, and drops calls that come too close together.
 * onViewCreated reads those arguments back, adds one CheckBox per choice and wires the submit
 * button, whose enabled state is recomputed on every checkbox or text change. The result observer
 * is registered in onCreate; it hides the loading dialog, shows a toast, and on success invokes
 * the callback and dismisses.
 */
package com.yy.evnelor.community.doubt.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.EvnelorLoadingDialog
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.util2.view.dpToPx
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.vm.CommunityTipOffViewModel
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.utils.ToastUtils
import kotlinx.android.synthetic.main.multiple_report_layout.*

class MultipleChoiceReportDialog : AbstractDialogFragment() {

    companion object {

        /**
         * Shared by every dialog opened through show, because it lives in the companion; it uses
         * uptime, which never goes backwards.
         */
        private var lastShowTime: Long = 0

        fun show(
            fm: FragmentManager,
            title: String,
            choices: List<String>,
            type: Int,
            objId: String = "",
            onReported: ((Boolean) -> Unit)? = null
        ) {

            // Ignore calls that come within 500 ms of the previous one
            if (SystemClock.uptimeMillis() - lastShowTime < 500) {
                return
            }
            // Only calls that pass the check update the time. Calls at 1000 and 1300 ms show one
            // dialog, and a third at 1600 ms is shown because it is measured from 1000.
            lastShowTime = SystemClock.uptimeMillis()
            var dialog = MultipleChoiceReportDialog()
            dialog.reportType = type
            // The callback is held on this instance only and is not put in the arguments bundle.
            dialog.resultCallback = onReported
            val bundle = Bundle()
            bundle.putString("report_title", title)
            bundle.putStringArray("choices", choices.toTypedArray())
            bundle.putInt("type", type)
            bundle.putString("objId", objId)
            dialog.arguments = bundle
            dialog.show(fm, "MultipleChoiceReportDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.multiple_report_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var choices = arguments?.getStringArray("choices")
        val title = arguments?.getString("report_title")
        // Re-reads the type from the arguments, defaulting to 1, so this value replaces the one
        // assigned in show.
        reportType = arguments?.getInt("type", 1) ?: 1
        objId = arguments?.getString("objId") ?: ""
        mReportTitle?.text = title
        mIvReportClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Choices are added in array order; a missing array adds no boxes.
        choices?.forEach {
            mChoiceContainer.addView(
                createChoiceBox(it), FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

        mReportSubmit.setOnClickListener {
            // Submitting needs at least one checked box, so text alone ends here with a toast.
            if (!hasCheckedChoice()) {
                ToastUtils.showToast(context, getString(R.string.not_select_choice), Toast.LENGTH_SHORT)
                return@setOnClickListener
            }

            val stringBuilder = StringBuilder()
            // Every child is cast to CheckBox, so the container must hold only the boxes added
            // above. With "Spam" and "Abuse" checked the builder holds "Spam,Abuse,", and the
            // trailing comma is removed below.
            for (i in 0 until mChoiceContainer.childCount) {
                val checkBox = mChoiceContainer.getChildAt(i) as CheckBox
                if (checkBox.isChecked) {
                    stringBuilder.append(checkBox.text).append(",")
                }
            }
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
            }
            // The request is sent only when showIfNoNetwork returns false; the loading dialog is
            // created on first use and then reused.
            if (!NetworkToast.showIfNoNetwork()) {
                if (loadingDialog == null) {
                    loadingDialog = EvnelorLoadingDialog(requireActivity())
                }
                loadingDialog?.loadingShowBg(true)
                viewModel.reportTipOff(
                    reportType,
                    objId,
                    stringBuilder.toString(),
                    mReportEdit.text.toString()
                )
            }

        }

        mReportEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mReportSubmit.isEnabled = isSubmitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    override fun getDialogHeight(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        // Screen width minus a 20 dp margin on each side; at 1080 px and density 3 that gives 1080
        // - 120 = 960 px.
        return resources.displayMetrics.widthPixels - dpToPx(20) * 2
    }


    private var resultCallback: ((Boolean) -> Unit)? = null

    private var loadingDialog: EvnelorLoadingDialog? = null


    // Stops at the first checked box; an empty container gives false.
    private fun hasCheckedChoice(): Boolean {
        var isCheck = false
        for (child in mChoiceContainer.children) {
            val checkBox = child as CheckBox
            isCheck = isCheck || checkBox.isChecked
            if (isCheck) {
                break
            }
        }
        return isCheck
    }

    private fun isSubmitEnabled(): Boolean {
        // Enables submit when a box is checked or the text field is not empty.
        return hasCheckedChoice() || mReportEdit.text.length > 0
    }

    private var reportType = 0

    private var objId = ""

    private val viewModel: CommunityTipOffViewModel by viewModels()

    private fun createChoiceBox(label: String): CheckBox {
        val checkBox = CheckBox(context)
        checkBox.buttonDrawable = checkBox.resources.getDrawable(R.drawable.report_choice)
        checkBox.setTextColor(checkBox.resources.getColor(R.color.color_5B5B5B))
        checkBox.textSize = 16F
        checkBox.gravity = Gravity.CENTER_VERTICAL
        checkBox.text = label
        checkBox.setPadding(dpToPx(10), dpToPx(7), 0, dpToPx(7))
        // Each toggle recomputes whether submit is enabled.
        checkBox.setOnCheckedChangeListener { _, _ ->
            mReportSubmit.isEnabled = isSubmitEnabled()
        }
        return checkBox

    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    private fun observeReportResult() {

        // A null response or any nonzero code shows the no_net toast and keeps the dialog open;
        // only code 0 reports success and dismisses. The loading dialog is hidden first in every
        // case.
        viewModel.tipOffResult.observe(this, Observer { response ->
            loadingDialog?.hideLoading()
            if (response == null) {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                return@Observer
            }
            if (response.code == 0) {
                ToastUtils.showToast(context, getString(R.string.comment_has_been_report), Toast.LENGTH_SHORT)
                resultCallback?.invoke(true)
                dismissAllowingStateLoss()
                return@Observer
            }

            ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate, with the fragment as lifecycle owner,
        // rather than each time the view is created.
        observeReportResult()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Builds the third dialog page as a checklist of promise rows read from a string-array resource.
 * Each row flips its own indicator and reports the change to the shared view model, which counts
 * the checked rows against the total. The confirm button is enabled only while that count reaches
 * the total, and tapping it dismisses the dialog fragment. bind sets the total first, which resets
 * the count, and then observes the enabled flag.
 */
package com.yy.evnelor.community.answer.beforeanswer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.answer.before.AlertDeleteThirdRenderItem
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment

class AlertAnswerDeleteThirdVH(parent: ViewGroup) : FooterHolder<AlertDeleteThirdRenderItem>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_dialog_alert_answer_page_3, parent, false)
) {

    private fun getViewModel() = fragment?.viewModels<AlertAnswerDeleteViewModel>()?.value

    override fun bind(item: AlertDeleteThirdRenderItem) {
        val container = rootView.findViewById<LinearLayout>(R.id.mAlertAnswerDeletePromiseContainer)
        val promiseList =
            rootView.resources.getStringArray(R.array.alert_answer_delete_third_list).toList()
        // Calls setTotalCount, which resets the selected count and publishes the starting state.
        // For example, four promises give 0 >= 4, which is false, and the observer below receives
        // that value when it attaches.
        addPromiseViews(container, promiseList)
        rootView.findViewById<TextView>(R.id.mAlertAnswerDeleteItemConfirm)
            .setOnClickListener {
                (fragment as? AbstractDialogFragment)?.dismiss()
            }
        fragment?.apply {
            // Clears every observer this fragment already has on the flag before adding one, so
            // binding more than once does not stack observers.
            getViewModel()?.getConfirmEnabled()?.removeObservers(this)
            getViewModel()?.getConfirmEnabled()?.observe(this, Observer { enable ->
                rootView.findViewById<TextView>(R.id.mAlertAnswerDeleteItemConfirm).isEnabled =
                    enable
            })
        }
    }


    private fun addPromiseViews(container: LinearLayout, promiseList: List<String>) {
        // The total is the resource list's size. An empty list gives 0 >= 0, so the confirm button
        // starts enabled.
        getViewModel()?.setTotalCount(promiseList.size)
        promiseList.forEachIndexed { index, promise ->
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.item_report_search_reason, null)
            // The indicator's selected state is the only record of whether the row is checked.
            // Each tap flips it and sends the new value, which keeps the view model's count in
            // step.
            view.setOnClickListener {
                val isSelect =
                    view.findViewById<ImageView>(R.id.mReportSearchQuesReasonIndicator).isSelected
                view.findViewById<ImageView>(R.id.mReportSearchQuesReasonIndicator).isSelected =
                    !isSelect
                getViewModel()?.updateSelection(!isSelect)
            }
            view.findViewById<TextView>(R.id.mReportSearchQuesReasonTxt).text = promise
            // Only rows after the first get a spacer, so three promises give two spacers.
            if (index > 0) {
                // spacer between promise rows
                container.addView(View(container.context), dpToPx(1), dpToPx(20))
            }
            // The row is inflated with no parent and added without params, so it takes the
            // container's default layout params.
            container.addView(view)
        }
    }
}

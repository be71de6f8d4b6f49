/*
 * Shows a dialog page's title, description and button label from the render item. Tapping the
 * button moves the dialog on by one page through the view model that the host fragment holds.
 */
package com.yy.evnelor.community.answer.beforeanswer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.answer.before.AlertDeleteFirstSecondRenderItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class AlertAnswerDeleteFirstSecondVH(parent: ViewGroup) : FooterHolder<AlertDeleteFirstSecondRenderItem>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_dialog_alert_answer_page_1_and_2, parent, false)
) {

    /**
     * Gets the view model from the host fragment's ViewModelStore, so each holder bound to the
     * same fragment shares one instance. The result is null when there is no fragment.
     */
    private fun getViewModel() = fragment?.viewModels<AlertAnswerDeleteViewModel>()?.value

    override fun bind(item: AlertDeleteFirstSecondRenderItem) {
        rootView.findViewById<TextView>(R.id.mAlertAnswerItemTitle).text = item.title
        rootView.findViewById<TextView>(R.id.mAlertAnswerItemDesc).text = item.desc
        rootView.findViewById<TextView>(R.id.mAlertAnswerItemConfirm).text = item.btnName
        rootView.findViewById<TextView>(R.id.mAlertAnswerItemConfirm)
            .setOnClickListener {
                // Raises the shared page index by one, or does nothing if there is no fragment.
                getViewModel()?.nextPage()
            }
    }
}

/*
 * Binds a report dialog where one reason list fills two containers, one with problem reasons and
 * one with community reasons, while the quit icon dismisses the fragment and the next button
 * forwards clicks to onClickSubmit.
 */
package report.ques.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.search.book.reportdialog.ReportQuesDialogFragment
import com.yy.evnelor.search.book.reportdialog.ReportQuesViewModel

class ReportQuesHolder(private val rootView: View, val fragment: AbstractDialogFragment) {
    internal fun bindReasons(reasonResult: ReportQuesViewModel.ReasonDataList, reportQuesViewModel: ReportQuesViewModel, onClickSubmit: () -> Unit) {
        rootView.findViewById<ImageView>(R.id.mReportSearchQuesQuit).setOnClickListener {
            fragment.dismiss()
        }

        reasonResult.reasonList?.let {
            // Each container is emptied before filling, so calling bindReasons again replaces the
            // reason views instead of stacking them; neither is touched when reasonList is null.
            rootView.findViewById<LinearLayout>(R.id.mReportSearchQuesReasonContainer).removeAllViews()
            ReportQuesDialogFragment.addReasonViews(rootView.findViewById(R.id.mReportSearchQuesReasonContainer), it, reportQuesViewModel, ReportQuesViewModel.ReasonType.ReasonTypeProblem)

            rootView.findViewById<LinearLayout>(R.id.mReportSearchQuesAskLL).removeAllViews()
            ReportQuesDialogFragment.addReasonViews(rootView.findViewById(R.id.mReportSearchQuesAskLL), it, reportQuesViewModel, ReportQuesViewModel.ReasonType.ReasonTypeCommunity)
        }

        rootView.findViewById<TextView>(R.id.mReportSearchQuesNext).setOnClickListener(SubmitClickListener(onClickSubmit))
    }

    /**
     * Only the activated state changes; the click listener set in bindReasons stays attached
     * either way.
     */
    fun setNextActivated(activated: Boolean) {
        rootView.findViewById<TextView>(R.id.mReportSearchQuesNext)?.let {
            it.isActivated = activated
        }
    }

    class SubmitClickListener(private val onClickSubmit: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View?) {
            onClickSubmit.invoke()
        }
    }
}

/*
 * Shows the given report items in a bottom sheet as an answer sheet and reports the page the user
 * picks. The dialog is built on the first showAnswerSheet call and then reused. Each call fills
 * the lazily created sheet view again from the same list and binds the click callback anew. That
 * callback dismisses the sheet before passing the chosen position on.
 */
package com.yy.evnelor.review.singlerequest.view

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yy.evnelor.R
import com.yy.evnelor.report.ui.AnswerSheetView
import com.yy.evnelor.report.ui.ReportListAdapter
import app.util2.ScreenMetrics
import mockreport.model.ReportListItem

class AnswerSheetDialog(
    private val context: Context,
    private val mReportItemList: List<ReportListItem>
) {
    private var dialog: BottomSheetDialog? = null

    private val answerSheetView by lazy {
        AnswerSheetView(context)
    }

    fun showAnswerSheet(onSelectPage: (pagePosition: Int) -> Unit) {
        if (dialog == null) {
            dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            dialog?.setContentView(answerSheetView)

            val view =
                dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)

            // The sheet container is looked up only after setContentView has run, and its peek
            // height is scaled from the screen's long side by 0.5.
            val behavior = BottomSheetBehavior.from(view!!)
            behavior.peekHeight = ScreenMetrics.getInstance().scaleToLongSide(0.5f)
        }
        dialog?.show()


        answerSheetView.setAnswerSheetData(mReportItemList)
        answerSheetView.setTitle(mReportItemList.size)
        // The click callback is bound again on every show, so the onSelectPage from the latest
        // call is the one that runs.
        answerSheetView.setItemClick(object : ReportListAdapter.ReportItemClick {
            override fun onItemClick(pagePosition: Int) {
                dialog?.dismiss()
                onSelectPage(pagePosition)
            }
        })
    }


}

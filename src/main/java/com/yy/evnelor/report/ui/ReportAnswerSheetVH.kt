/*
 * Binds one answer-sheet cell, showing the question number in a TextView with a background and
 * text colour picked by isRight. A click passes the item's questId to the
 * ReportAnserSheetViewModel obtained from the holder's fragment.
 */
package com.yy.evnelor.report.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterHolder
import f.o.f.report.answersheet.ReportAnswerSheetItem
import com.yy.evnelor.R
import com.yy.evnelor.report.model.ReportAnserSheetViewModel

class ReportAnswerSheetVH(parent: ViewGroup) : FooterHolder<ReportAnswerSheetItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.person_info_item, parent, false)
) {

    override fun bind(item: ReportAnswerSheetItem) {
        val answerItemTv = rootView.findViewById<TextView>(R.id.person_info_item_class)
        // The !! throws a NullPointerException if reportItem is null, before any styling runs.
        answerItemTv.text = "${item.reportItem!!.questNo}"
        // Values other than -1, 0 and 1, including null, change no styling, so a recycled cell
        // keeps the look from its previous item.
        when (item.reportItem?.isRight) {
            -1 ->{
                answerItemTv.setBackgroundResource(R.drawable.anwercard_wrong_bg)
                answerItemTv.setTextColor(ContextCompat.getColor(RuntimeContext.appContext, R.color.color_FF4E73))
            }
            0 -> {
                answerItemTv.setBackgroundResource(R.drawable.anwercard_unselect_bg)
                answerItemTv.setTextColor(ContextCompat.getColor(RuntimeContext.appContext, R.color.color_BEBEBE))
            }
            1 -> {
                answerItemTv.setBackgroundResource(R.drawable.anwercard_right_bg)
                answerItemTv.setTextColor(ContextCompat.getColor(RuntimeContext.appContext, R.color.color_00C692))
            }
        }
        answerItemTv.setOnClickListener(View.OnClickListener {
            // Does nothing when fragment is null, and sends an empty string when questId is
            // missing.
            fragment?.viewModels<ReportAnserSheetViewModel>()?.value?.setQuestId(item.reportItem?.questId?:"")
        })
    }

}

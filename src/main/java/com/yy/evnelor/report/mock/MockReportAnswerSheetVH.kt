/*
 * Renders one answer-sheet group as a nested five-column grid. Each bind finds the inner list,
 * gives it a fresh grid layout and a new adapter over the group's sheet items, and reuses one
 * spacing decoration that belongs to the holder.
 */
package com.yy.evnelor.report.mock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.o.f.report.answersheet.ReportAnswerSheetItem
import mockreport.view.AnswerSheetGroupItem
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import app.util.GridSpacingItemDecoration
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter

class MockReportAnswerSheetVH(private val parent: ViewGroup) :
    FooterHolder<AnswerSheetGroupItem>(
        LayoutInflater.from(parent.context).inflate(
            R.layout.mock_report_sheet,
            parent,
            false
        )
    ) {

    /**
     * Created once per holder and shared across binds, so it can be found and removed on the next
     * bind; the 5 matches the grid's span count.
     */
    private val mEvenItemDecoration by lazy {
        GridSpacingItemDecoration(dpToPx(18f), 5)
    }

    override fun bind(item: AnswerSheetGroupItem) {
        val sheetView = rootView.findViewById<RecyclerView>(R.id.mockReportSheet)
        sheetView.isNestedScrollingEnabled = false
        sheetView.layoutManager = GridLayoutManager(parent.context, 5)
        // Removing before adding stops a rebound holder from stacking the same decoration twice,
        // which would double the spacing.
        sheetView.removeItemDecoration(mEvenItemDecoration)
        sheetView.addItemDecoration(mEvenItemDecoration)
        // toMutableList hands the adapter a copy, so the adapter never edits the item's own list.
        sheetView.adapter = CommonRecycleAdapter<ReportAnswerSheetItem>(
            item.sheetList.toMutableList(),
            arrayOf(ReportAnswerSheetItem::class.java),
            fragment
        )
    }
}

/*
 * Wraps an inflated answer-sheet layout whose RecyclerView shows ReportListItem entries in a
 * five-column grid through ReportListAdapter, with a title TextView above it. The init block wires
 * the grid layout, spacing decoration and adapter before any data arrives. setAnswerSheetData
 * refills the view's own list and hands it to the adapter, setItemClick forwards the click
 * callback to the adapter, and setTitle or setTitleRes set the title text.
 */
package com.yy.evnelor.report.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mockreport.model.ReportListItem
import app.util2.view.dpToPx
import app.util.GridSpacingItemDecoration
import com.yy.evnelor.R

class AnswerSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var recyclerView: RecyclerView? = null
    private var titleView: TextView? = null
    /**
     * Built on first access, which happens in init when it is attached to the RecyclerView.
     */
    private val mAdapter by lazy {
        ReportListAdapter(context)
    }
    /**
     * The same list instance is refilled and passed to the adapter on every setAnswerSheetData
     * call.
     */
    private val answerItems: MutableList<ReportListItem> = mutableListOf()
    private val mEvenItemDecoration by lazy {
        // The span count of 5 matches the five columns of the GridLayoutManager in init, with 18dp
        // gaps.
        GridSpacingItemDecoration(dpToPx(18f), 5)
    }
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.answer_sheet_view_layout, null)
        recyclerView = view.findViewById(R.id.answer_sheet_recy)
        titleView = view.findViewById(R.id.report_tip_title)
        val rightTipView: TextView = view.findViewById(R.id.report_right_tip)
        val wrongTipView: TextView = view.findViewById(R.id.report_wrong_tip)
        recyclerView?.layoutManager = GridLayoutManager(context, 5)
        recyclerView?.addItemDecoration(mEvenItemDecoration)
        recyclerView?.adapter = mAdapter
        // Inflated with a null root, so the layout's root params are dropped and MATCH_PARENT
        // params are supplied here instead.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Replaces the whole contents, so an empty list clears the grid.
     */
    fun setAnswerSheetData(reportDataList: List<ReportListItem> ) {
        answerItems.clear()
        answerItems.addAll(reportDataList)
        mAdapter.setData(answerItems)
    }

    fun setItemClick(onclick: ReportListAdapter.ReportItemClick) {
        mAdapter.setItemClickListener(onclick)
    }

    /**
     * Fills the count into the R.string.Answer_Card format, and does nothing if the title view was
     * not found.
     */
    fun setTitle(count: Int) {
        titleView?.let {
            val format = context.getString(R.string.Answer_Card)
            it.text = String.format(format, count)
        }

    }
    fun setTitleRes(resId : Int) {
        titleView?.setText(resId)
    }

}

/*
 * A vertical LinearLayout that inflates its step layout and lists one solution's steps, headed by
 * the question, in an inner non-nested-scrolling RecyclerView.
 */
package com.yy.evnelor.search.setp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.model.result.QuestSolveSolution
import com.yy.evnelor.search.setp.adapter.SolutionStepListAdapter

class SolutionStepView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attributeSet, defStyle) {
    private val layoutRes: Int = R.layout.layout_solution_step_view
    private var adapter: SolutionStepListAdapter? = null
    init {
        orientation = VERTICAL
        inflate(context, layoutRes, this)
        val recycler: RecyclerView = findViewById(R.id.mRvStep)
        recycler.isNestedScrollingEnabled = false
    }

    /**
     * Each call replaces the recycler's adapter with a new one, so rows from an earlier binding
     * are dropped rather than merged.
     */
    fun bindData(data: QuestSolveSolution, question: String) {
        adapter = SolutionStepListAdapter(context)
        val recycler: RecyclerView = findViewById(R.id.mRvStep)
        recycler.adapter = adapter
        adapter?.setData(data.steps, question)
    }

    /**
     * Returns the fixed layout inflated in init; SolutionStepPagerAdapter compares it against the
     * pager's key objects.
     */
    fun getLayoutRes() : Int {
        return layoutRes
    }
}

/*
 * Shows one solution's steps in a RecyclerView, with the question added in front as row 0. setData
 * copies the given steps, inserts a header step whose formula is the question, and refreshes the
 * list. onBindViewHolder renders each row's step and hint as rich text and gives each row its own
 * SolutionStepAdapter for sub-steps. The row index decides what shows: the header has no
 * explanation block and the last row has no bottom divider.
 */
package com.yy.evnelor.search.setp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.solution.step.SolutionStepAdapter
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.model.result.QuestSolveSolutionStep
import com.yy.evnelor.ui.DividerImaginaryLine
import kotlin.collections.ArrayList
import org.scilab.forge.jlatexmath.core.AjLatexMath

class SolutionStepListAdapter constructor(val context: Context) : RecyclerView.Adapter<SolutionStepListAdapter.StepViewHolder>() {

    /**
     * Passed to renderTextWithSize for the formula only; the hint is rendered without it.
     */
    val stepLimit = 15

    private val stepData: ArrayList<QuestSolveSolutionStep> by lazy { ArrayList<QuestSolveSolutionStep>() }

    /**
     * A null list leaves the current rows untouched; otherwise they are replaced, e.g. three steps
     * give four rows, with the question at index 0 and the steps at 1 to 3.
     */
    fun setData(data: List<QuestSolveSolutionStep>?, question: String) {
        if (data != null) {
            stepData.clear()
            stepData.addAll (data)
            stepData.add(0, QuestSolveSolutionStep("", question, null))
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return stepData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        return StepViewHolder(LayoutInflater.from(context).inflate(R.layout.item_solution_step_detail, parent, false))
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        if (position == 0) {
            holder.explainLayout.visibility = View.GONE
        } else {
            holder.explainLayout.visibility = View.VISIBLE
        }
        // With four rows only position 3 hides its divider; a lone question row is both first and
        // last, so it shows neither explanation nor divider.
        if (position == itemCount - 1) {
            holder.bottomLine.visibility = View.GONE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
        }
        holder.formulaView.renderTextWithSize(stepData[position].step, stepLimit, width = AjLatexMath.WIDTH_80_MARGIN)
        holder.explainView.renderTextWithSize(stepData[position].hint, width = AjLatexMath.WIDTH_80_MARGIN)
        holder.childRecycler.isNestedScrollingEnabled = false
        // A fresh adapter is built from this row's subStep list on each bind, so a recycled holder
        // never keeps the sub-steps of its previous row.
        holder.childRecycler.adapter = SolutionStepAdapter(context, stepData[position].subStep)
    }

    class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val formulaView: AsyncRichTextView = itemView.findViewById(R.id.tv_formula)
        val explainView: AsyncRichTextView = itemView.findViewById(R.id.tv_step_detail_explain)

        init {
            val line: DividerImaginaryLine = itemView.findViewById(R.id.top_line)
        }

        val bottomLine: DividerImaginaryLine = itemView.findViewById(R.id.bottom_line)
        val childRecycler: RecyclerView = itemView.findViewById(R.id.child_recycler)
        val explainLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_explain)

        init {
            explainView.setSupportScroll(true)
            formulaView.setSupportScroll(true)
        }
    }
}

/*
 * RecyclerView adapter with one row per solution sub-step. Each row renders the step text into a
 * formula view and the hint into an explanation view, both through AsyncRichTextView at the same
 * width constant. A null steps list gives zero items, and binding then renders nothing.
 */
package app.solution.step

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.model.result.QuestSolveSolutionSubStep
import org.scilab.forge.jlatexmath.core.AjLatexMath

internal class SolutionStepAdapter(val context: Context, private val steps: List<QuestSolveSolutionSubStep>?): RecyclerView.Adapter<SolutionStepAdapter.StepViewHolder>() {

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        this.steps?.let {
            // The same position indexes step for the formula view and hint for the explanation
            // view.
            holder.getFormulaView().renderTextWithSize(steps[position].step, width = AjLatexMath.WIDTH_80_MARGIN)
            holder.getExplainView().renderTextWithSize(steps[position].hint, width = AjLatexMath.WIDTH_80_MARGIN)
        }
    }

    override fun getItemCount(): Int {
        return this.steps?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it when
        // laying out.
        val childView = View.inflate(context, R.layout.item_solution_step_child_layout, null)
        return StepViewHolder(childView)
    }

    class StepViewHolder(childView: View): RecyclerView.ViewHolder(childView) {

        private val formulaView: AsyncRichTextView = childView.findViewById(R.id.child_formula)
        private val explainView: AsyncRichTextView = childView.findViewById(R.id.child_explain)

        /**
         * Scrolling is enabled once when the holder is created, so recycled rows keep it without
         * re-setting.
         */
        init {
            formulaView.setSupportScroll(true)
            explainView.setSupportScroll(true)
        }

        fun getFormulaView() = formulaView
        fun getExplainView() = explainView

    }
}

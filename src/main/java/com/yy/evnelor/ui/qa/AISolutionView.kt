/*
 * Shows one AI-produced answer to a question, with the steps of its first solution. On
 * construction the view lays itself out vertically and inflates its layout into itself.
 * showSolutionView then renders the answer text in bold and hands the first solution, together
 * with the query, to the step view.
 */
package com.yy.evnelor.ui.qa

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.model.result.QuestSolveAnswer
import com.yy.evnelor.ui.ImageClickListener
import kotlinx.android.synthetic.main.layout_ai_solution_view.*

class AISolutionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val rootLayout: Int
        get() {
            return R.layout.layout_ai_solution_view
        }

    // Orientation is set before inflating. Because this view is the inflation root, the layout's
    // children are attached to it directly, so the synthetic references such as mAnswerView
    // resolve against it.
    init {
        orientation = VERTICAL;
        inflate(context, rootLayout, this)
    }

    fun showSolutionView(query: String?, answer: QuestSolveAnswer) {
        Logger.log("DefaultSolutionView") {
            "QuestSolveAnswer:${answer}"
        }
        // bind answer
        mAnswerView.apply {
            setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            renderTextWithSize("Answer: ${answer.answer}")
        }
        val solutions = answer.solutions;
        // Only the first solution is shown. With a null or empty list the step view is not
        // rebound, so it keeps whatever it held before.
        if (solutions != null && solutions.size > 0) {
            val solution = solutions.get(0)
            //bind solution step
            mSolutionStepView.bindData(solution, query ?: "")
        }
    }

    fun setImageClickListener(listener: ImageClickListener) {
    }
}

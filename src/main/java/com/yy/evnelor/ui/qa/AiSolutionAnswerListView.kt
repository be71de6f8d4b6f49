/*
 * Lists several AI answers, one card per answer, with a blank spacer between cards. showAnswers
 * stores the query and then builds a card for each answer. Each card shows the answer's type and
 * text in rich text. A card whose answer has solutions opens the solution-step screen through
 * EvneLorManager when tapped, passing the stored query. A card whose answer has no solutions is
 * not clickable and hides its steps label.
 */
package com.yy.evnelor.ui.qa

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.result.QuestSolveAnswer
import kotlinx.android.synthetic.main.layout_ai_solution_answer_listview.*
import org.scilab.forge.jlatexmath.core.AjLatexMath
import app.util2.view.dpToPx

class AiSolutionAnswerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by showAnswers and read later when a card is tapped, so a tap uses the query from the
     * most recent call.
     */
    private var query: String? = null
    val rootLayout: Int
        get() {
            return R.layout.layout_ai_solution_answer_listview
        }

    init {
        orientation = VERTICAL;
        inflate(context, rootLayout, this)
    }

    fun showAnswers(query: String?, list: List<QuestSolveAnswer>) {
        this.query = query
        // Cards are appended and existing children are never removed. For three answers the
        // container gains five children: answer, spacer, answer, spacer, answer.
        list.forEachIndexed { idx, answer ->
            if (idx === 0) {
                addAnswerItem(mAnswersListView, answer)
            } else {
                addSpacer(mAnswersListView)
                addAnswerItem(mAnswersListView, answer)
            }
        }
    }

    private fun addAnswerItem(container: ViewGroup, item: QuestSolveAnswer) {
        // Inflated without a parent, so the card gets default layout params when addView attaches
        // it.
        val optionView = LayoutInflater.from(container.context)
            .inflate(R.layout.result_ai_solve_item, null, false)

        optionView.findViewById<AsyncRichTextView>(R.id.mSolveType).apply {
            setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            renderTextWithSize(item.type, textSize = 15, width = AjLatexMath.WIDTH_100_MARGIN)
        }

        optionView.findViewById<AsyncRichTextView>(R.id.mSolveAnswer).apply {
            renderTextWithSize(
                item.answer,
                textSize = 15,
                width = AjLatexMath.WIDTH_100_MARGIN
            )
        }

        // add clicked action
        if (!item.solutions.isNullOrEmpty()) {
            // The answer is stored as the view's tag, and the click handler reads it back from the
            // tapped view instead of capturing it.
            optionView?.tag = item
            optionView?.setOnClickListener {
                if (it.tag is QuestSolveAnswer)
                    openSolutionStep(query, it.tag as QuestSolveAnswer)
            }
        } else {
            // Answers whose solutions are null or empty get no click listener, and their steps
            // label is hidden.
            optionView.findViewById<TextView>(R.id.mShowSteps).apply {
                visibility = GONE
            }
        }
        container.addView(optionView)
    }

    private fun addSpacer(container: ViewGroup) {
        // A full-width blank view of height dpToPx(15F) separates two answers.
        container.addView(View(container.context), LayoutParams.MATCH_PARENT, dpToPx(15F))
    }

    private fun openSolutionStep(query: String?, data: QuestSolveAnswer) {
        // A null query is sent as an empty string.
        EvneLorManager.navService.startSolutionStep(query ?: "", data)
    }
}

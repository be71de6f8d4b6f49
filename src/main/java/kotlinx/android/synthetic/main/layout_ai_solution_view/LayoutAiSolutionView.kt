/*
 * Two View lookups by id, for an AsyncRichTextView and a SolutionStepView; each read repeats the
 * search and casts to that class.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_ai_solution_view

import android.view.View
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.setp.widget.SolutionStepView

val View.mAnswerView: AsyncRichTextView
    get() = findViewById(R.id.mAnswerView)

val View.mSolutionStepView: SolutionStepView
    get() = findViewById(R.id.mSolutionStepView)

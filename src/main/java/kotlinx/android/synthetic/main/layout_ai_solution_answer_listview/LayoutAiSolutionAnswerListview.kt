/*
 * Finds the LinearLayout with id mAnswersListView below the receiver View, fresh on each read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_ai_solution_answer_listview

import android.view.View
import android.widget.LinearLayout
import com.yy.evnelor.R

val View.mAnswersListView: LinearLayout
    get() = findViewById(R.id.mAnswersListView)

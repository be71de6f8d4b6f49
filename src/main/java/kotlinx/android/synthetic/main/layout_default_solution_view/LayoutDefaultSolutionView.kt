/*
 * Four View lookups by id: an AsyncRichTextView, two RelativeLayouts and a LinearLayout. They
 * search the receiver's subtree on each read and cast the hit to the declared class.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_default_solution_view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView

val View.mSolutionRichText: AsyncRichTextView
    get() = findViewById(R.id.mSolutionRichText)

val View.mSolutionAnswerLayout: RelativeLayout
    get() = findViewById(R.id.mSolutionAnswerLayout)

val View.mRLSolutionOption: RelativeLayout
    get() = findViewById(R.id.mRLSolutionOption)

val View.mSolutionImgsLayout: LinearLayout
    get() = findViewById(R.id.mSolutionImgsLayout)

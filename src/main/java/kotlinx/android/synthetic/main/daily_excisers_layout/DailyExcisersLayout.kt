/*
 * Views of the daily_excisers layout, each found by id in the fragment's view on every read. A
 * read before onCreateView returns or after onDestroyView throws through requireView, so a
 * callback that may arrive late must check that the view still exists first.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.daily_excisers_layout

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

val Fragment.dailyExciserTitle: TitleBarView
    get() = requireView().findViewById(R.id.dailyExciserTitle)

val Fragment.dailyExciserTitleLin: LinearLayout
    get() = requireView().findViewById(R.id.dailyExciserTitleLin)

val Fragment.dailyExciserCalendarTv: TextView
    get() = requireView().findViewById(R.id.dailyExciserCalendarTv)

val Fragment.dailyExciserCalendarTip: TextView
    get() = requireView().findViewById(R.id.dailyExciserCalendarTip)

val Fragment.dailyExciserTwoRela: RelativeLayout
    get() = requireView().findViewById(R.id.dailyExciserTwoRela)

/**
 * The one AsyncRichTextView here, the type whose text FormulaTokenParser cuts into formula runs
 * and images.
 */
val Fragment.dailyExciserSubtopic: AsyncRichTextView
    get() = requireView().findViewById(R.id.dailyExciserSubtopic)

val Fragment.dailyExciserChange: TextView
    get() = requireView().findViewById(R.id.dailyExciserChange)

val Fragment.dailyExciserQuestionNumTip: TextView
    get() = requireView().findViewById(R.id.dailyExciserQuestionNumTip)

val Fragment.dailyExciserUpdateTimeTip: TextView
    get() = requireView().findViewById(R.id.dailyExciserUpdateTimeTip)

val Fragment.dailyExciserStartPractice: TextView
    get() = requireView().findViewById(R.id.dailyExciserStartPractice)

/**
 * Its prefix differs from the other names here, but it reads from the same fragment view.
 */
val Fragment.pelleRelErrorView: LoadingOrErrorView
    get() = requireView().findViewById(R.id.pelleRelErrorView)

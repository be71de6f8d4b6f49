/*
 * Five Fragment lookups by id: two TextViews, an ImageView, a LinearLayout and an EditText. Each
 * read calls requireView(), which throws IllegalStateException outside the view's lifetime, and
 * repeats the search, so reads inside a loop each cost a lookup.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.multiple_report_layout

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.evnelor.R

val Fragment.mReportTitle: TextView
    get() = requireView().findViewById(R.id.mReportTitle)

val Fragment.mIvReportClose: ImageView
    get() = requireView().findViewById(R.id.mIvReportClose)

val Fragment.mChoiceContainer: LinearLayout
    get() = requireView().findViewById(R.id.mChoiceContainer)

val Fragment.mReportEdit: EditText
    get() = requireView().findViewById(R.id.mReportEdit)

val Fragment.mReportSubmit: TextView
    get() = requireView().findViewById(R.id.mReportSubmit)

/*
 * Fragment lookup of the TitleBarView with id similarTitleView, via requireView() on each read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.similar_exercises_mode_layout

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.similarTitleView: TitleBarView
    get() = requireView().findViewById(R.id.similarTitleView)

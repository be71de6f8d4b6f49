/*
 * Finds mPersonalizePracticeTitleView in the fragment's view anew on each read; requireView throws
 * without a view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_personalize_practice

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.mPersonalizePracticeTitleView: TitleBarView
    get() = requireView().findViewById(R.id.mPersonalizePracticeTitleView)

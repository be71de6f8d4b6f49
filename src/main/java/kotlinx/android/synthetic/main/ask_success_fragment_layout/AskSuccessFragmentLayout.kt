/*
 * Finds mAskTitleBar anew on each read; requireView throws while the fragment has no view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.ask_success_fragment_layout

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.mAskTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mAskTitleBar)

/*
 * A Fragment's TitleBarView and FrameLayout by id; both go through requireView(), so they throw
 * IllegalStateException while the fragment has no view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_winner_list_contianer

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.mTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mTitleBar)

val Fragment.fragmentContainer: FrameLayout
    get() = requireView().findViewById(R.id.fragmentContainer)

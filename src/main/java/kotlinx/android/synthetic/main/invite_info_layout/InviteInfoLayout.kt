/*
 * Fragment lookup of the TitleBarView with id inviteInfoTitle; requireView() makes it fail when no
 * view exists.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.invite_info_layout

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.inviteInfoTitle: TitleBarView
    get() = requireView().findViewById(R.id.inviteInfoTitle)

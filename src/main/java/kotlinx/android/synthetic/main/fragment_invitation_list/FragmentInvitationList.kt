/*
 * Views of the invitation list layout, each found anew in the fragment's view and valid only while
 * that view exists.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_invitation_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.widget.TitleBarView

/**
 * The fragment_pdf_preview package declares the same Fragment.titleBar name; import only the one
 * for the layout in use.
 */
val Fragment.titleBar: TitleBarView
    get() = requireView().findViewById(R.id.titleBar)

val Fragment.inviteTipsText: TextView
    get() = requireView().findViewById(R.id.inviteTipsText)

val Fragment.mRefreshView: RefreshLoadingRecyclerView
    get() = requireView().findViewById(R.id.mRefreshView)

val Fragment.inviteFive: TextView
    get() = requireView().findViewById(R.id.inviteFive)

val Fragment.gotoCommunity: TextView
    get() = requireView().findViewById(R.id.gotoCommunity)

/*
 * Title bar, two tab texts and a ViewPager, each found anew in the fragment's view on every read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_my_doubts

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.mMyDoubtsTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mMyDoubtsTitleBar)

val Fragment.mAskedDoubtsTv: TextView
    get() = requireView().findViewById(R.id.mAskedDoubtsTv)

val Fragment.mRecentSearchesTv: TextView
    get() = requireView().findViewById(R.id.mRecentSearchesTv)

/**
 * fragment_section_practice declares the same Fragment.mViewPager name and id; import only this
 * package's one.
 */
val Fragment.mViewPager: ViewPager
    get() = requireView().findViewById(R.id.mViewPager)

/*
 * Gives a Fragment its TitleBarView, TabLayout and ViewPager by id. These plain names are
 * top-level in this package, so only code that imports them sees them; each read uses
 * requireView().
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_previous_paper_detail

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.titleBarView: TitleBarView
    get() = requireView().findViewById(R.id.titleBarView)

val Fragment.tabLayout: TabLayout
    get() = requireView().findViewById(R.id.tabLayout)

val Fragment.viewpager: ViewPager
    get() = requireView().findViewById(R.id.viewpager)

/*
 * Gives a Fragment its TitleBarView, SwipeRefreshLayout, SwipeRecyclerView and LoadingOrErrorView
 * by id. Each getter calls requireView() and searches again, so code that touches these often
 * should read each one into a local first.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.section_fragment_layout

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

val Fragment.sectionTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.sectionTitleBar)

val Fragment.sectionRefresh: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.sectionRefresh)

val Fragment.sectionRecycler: SwipeRecyclerView
    get() = requireView().findViewById(R.id.sectionRecycler)

val Fragment.sectionError: LoadingOrErrorView
    get() = requireView().findViewById(R.id.sectionError)

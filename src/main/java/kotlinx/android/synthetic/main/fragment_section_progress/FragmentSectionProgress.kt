/*
 * Refresh layout, list and loading-or-error view of the section progress layout. Each read
 * searches the fragment's view again and throws through requireView if there is none.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_section_progress

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView

val Fragment.mSectionRefreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.mSectionRefreshLayout)

val Fragment.mSectionRecyclerView: SwipeRecyclerView
    get() = requireView().findViewById(R.id.mSectionRecyclerView)

val Fragment.mSectionLoadingOrErrorView: LoadingOrErrorView
    get() = requireView().findViewById(R.id.mSectionLoadingOrErrorView)

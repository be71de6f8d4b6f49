/*
 * Title bar, refresh layout, list and loading-or-error view of the follow layout, each found by id
 * in the fragment's view on every read. Because of requireView, every read throws before the view
 * is created or after it is destroyed.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.follow_layout

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

val Fragment.mFollowTitle: TitleBarView
    get() = requireView().findViewById(R.id.mFollowTitle)

val Fragment.mFollowRefreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.mFollowRefreshLayout)

val Fragment.mFollowSwipeRecycler: SwipeRecyclerView
    get() = requireView().findViewById(R.id.mFollowSwipeRecycler)

val Fragment.mFollowLoading: LoadingOrErrorView
    get() = requireView().findViewById(R.id.mFollowLoading)

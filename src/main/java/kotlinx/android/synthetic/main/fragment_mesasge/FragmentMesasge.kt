/*
 * Views of the message list layout, each searched for by id in the fragment's view on every read,
 * so these accessors work only while that view exists.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_mesasge

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.message.test.TestUnicastView
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

val Fragment.mMessageTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mMessageTitleBar)

val Fragment.mTestUnicastView: TestUnicastView
    get() = requireView().findViewById(R.id.mTestUnicastView)

val Fragment.mSwipeRefreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.mSwipeRefreshLayout)

val Fragment.mSwipeRecyclerView: SwipeRecyclerView
    get() = requireView().findViewById(R.id.mSwipeRecyclerView)

/**
 * Its name carries no layout prefix, so when a file uses several layouts, check that the import
 * comes from this package.
 */
val Fragment.mLoadingOrErrorView: LoadingOrErrorView
    get() = requireView().findViewById(R.id.mLoadingOrErrorView)

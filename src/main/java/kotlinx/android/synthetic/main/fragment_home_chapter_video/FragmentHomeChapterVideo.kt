/*
 * Refresh layout, list and loading-or-error view of the chapter video layout. Each property
 * repeats the id search in the fragment's view and throws through requireView when no view exists.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_home_chapter_video

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView

val Fragment.mHomeChapterRefreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.mHomeChapterRefreshLayout)

val Fragment.mHomeChapterRecyclerView: SwipeRecyclerView
    get() = requireView().findViewById(R.id.mHomeChapterRecyclerView)

val Fragment.mHomeChapterLoadingOrErrorView: LoadingOrErrorView
    get() = requireView().findViewById(R.id.mHomeChapterLoadingOrErrorView)

/*
 * Title bar, list and loading-or-error view of the chapter directory layout, each found by id in
 * the fragment's view on every read. Outside that view's lifetime, requireView throws.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_chapter_directory

import androidx.fragment.app.Fragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

val Fragment.mChapterDirTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mChapterDirTitleBar)

val Fragment.mChapterDirRecyclerView: SwipeRecyclerView
    get() = requireView().findViewById(R.id.mChapterDirRecyclerView)

val Fragment.mChapterDirLoadingOrErrorView: LoadingOrErrorView
    get() = requireView().findViewById(R.id.mChapterDirLoadingOrErrorView)

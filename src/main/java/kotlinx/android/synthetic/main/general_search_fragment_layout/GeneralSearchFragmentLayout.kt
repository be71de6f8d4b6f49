/*
 * Gives a Fragment typed access to three views of its layout by id; each read calls requireView(),
 * which throws IllegalStateException when the fragment has no view, and searches again every time.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.general_search_fragment_layout

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R

val Fragment.searchGroup: LinearLayout
    get() = requireView().findViewById(R.id.searchGroup)

val Fragment.searchRecycler: RecyclerView
    get() = requireView().findViewById(R.id.searchRecycler)

val Fragment.searchVideoGroup: RelativeLayout
    get() = requireView().findViewById(R.id.searchVideoGroup)

/*
 * Fragment lookup of the RecyclerView with id mPagerView, repeated on each read through
 * requireView().
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_result_pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R

val Fragment.mPagerView: RecyclerView
    get() = requireView().findViewById(R.id.mPagerView)

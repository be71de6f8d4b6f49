/*
 * Four views of the video tabs layout, each searched for in the fragment's view on every read.
 * Reads are therefore valid only between onCreateView and onDestroyView.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_video_tabs

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.R

val Fragment.mVideoTabsBackBtn: ImageView
    get() = requireView().findViewById(R.id.mVideoTabsBackBtn)

val Fragment.mVideoTabsTitleRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.mVideoTabsTitleRecyclerView)

val Fragment.mVideoTabsSelectClassBtn: TextView
    get() = requireView().findViewById(R.id.mVideoTabsSelectClassBtn)

val Fragment.mVideoTabsViewPager: ViewPager
    get() = requireView().findViewById(R.id.mVideoTabsViewPager)

/*
 * Views of the section practice layout: a LinearLayout, an ImageView, text views and a ViewPager.
 * Each is found in the fragment's view on every read and fails through requireView once that view
 * is gone.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_section_practice

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.R

val Fragment.mContainer: LinearLayout
    get() = requireView().findViewById(R.id.mContainer)

val Fragment.iv_tool_back: ImageView
    get() = requireView().findViewById(R.id.iv_tool_back)

val Fragment.mChapterNameText: TextView
    get() = requireView().findViewById(R.id.mChapterNameText)

val Fragment.mProgress: TextView
    get() = requireView().findViewById(R.id.mProgress)

val Fragment.mSwitchSubject: TextView
    get() = requireView().findViewById(R.id.mSwitchSubject)

val Fragment.mObjectives: TextView
    get() = requireView().findViewById(R.id.mObjectives)

val Fragment.mTest: TextView
    get() = requireView().findViewById(R.id.mTest)

/**
 * fragment_my_doubts declares the same Fragment.mViewPager name and id, so a file that uses both
 * layouts must alias one of the imports.
 */
val Fragment.mViewPager: ViewPager
    get() = requireView().findViewById(R.id.mViewPager)

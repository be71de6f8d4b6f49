/*
 * Views of the home layout: a DrawerLayout, LinearLayouts, FrameLayouts and ImageViews, each found
 * in the fragment's view on every read. requireView throws when there is no view, so a listener
 * that may fire after onDestroyView must not read these.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_home

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.yy.evnelor.R

val Fragment.mMainDrawer: DrawerLayout
    get() = requireView().findViewById(R.id.mMainDrawer)

val Fragment.homeLayout: LinearLayout
    get() = requireView().findViewById(R.id.homeLayout)

val Fragment.doubtListLayout: LinearLayout
    get() = requireView().findViewById(R.id.doubtListLayout)

val Fragment.takephoto: ImageView
    get() = requireView().findViewById(R.id.takephoto)

val Fragment.libraryLayout: LinearLayout
    get() = requireView().findViewById(R.id.libraryLayout)

val Fragment.profileLayout: FrameLayout
    get() = requireView().findViewById(R.id.profileLayout)

val Fragment.meIconRedDot: ImageView
    get() = requireView().findViewById(R.id.meIconRedDot)

/**
 * mHomeDrawerContainer and mMainDrawer are separate lookups; neither is reached through the other.
 */
val Fragment.mHomeDrawerContainer: FrameLayout
    get() = requireView().findViewById(R.id.mHomeDrawerContainer)

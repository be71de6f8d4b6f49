/*
 * Title bar, tab layout, ViewPager and mSingleRequestReviwLoadView of the review pager layout,
 * each found by id in the fragment's view on every read while that view exists.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_single_req_review_pager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.R
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

val Fragment.mSingleRequestReviewTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mSingleRequestReviewTitleBar)

/**
 * The RecycleTabLayout and the ViewPager are separate lookups; nothing here connects them.
 */
val Fragment.mSingleRequestReviewTabLayout: RecycleTabLayout
    get() = requireView().findViewById(R.id.mSingleRequestReviewTabLayout)

val Fragment.mSingleRequestReviewViewPager: ViewPager
    get() = requireView().findViewById(R.id.mSingleRequestReviewViewPager)

val Fragment.mSingleRequestReviwLoadView: LoadingOrErrorView
    get() = requireView().findViewById(R.id.mSingleRequestReviwLoadView)

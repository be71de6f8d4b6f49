/*
 * Views of the practice record layout: a title bar, a NestedScrollView, text views, LinearLayouts
 * and two RecyclerViews. Each property searches the fragment's view by id on every read, so a
 * method that updates many of them does many searches. requireView throws outside the view's
 * lifetime.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_practice_reord

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.mTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mTitleBar)

val Fragment.mNestedScrollView: NestedScrollView
    get() = requireView().findViewById(R.id.mNestedScrollView)

/**
 * The hint container and its button are separate lookups from the fragment's root view, so the
 * button is found whether or not it sits inside the container.
 */
val Fragment.mPracticeRecordLogInHintContainer: LinearLayout
    get() = requireView().findViewById(R.id.mPracticeRecordLogInHintContainer)

val Fragment.mPracticeRecordLogInHintBtn: TextView
    get() = requireView().findViewById(R.id.mPracticeRecordLogInHintBtn)

val Fragment.mTimeTitle: TextView
    get() = requireView().findViewById(R.id.mTimeTitle)

val Fragment.mTimeSubTitle: TextView
    get() = requireView().findViewById(R.id.mTimeSubTitle)

val Fragment.countMainTitle: TextView
    get() = requireView().findViewById(R.id.countMainTitle)

val Fragment.accuracyMainTitle: TextView
    get() = requireView().findViewById(R.id.accuracyMainTitle)

val Fragment.accuracySubTitle: TextView
    get() = requireView().findViewById(R.id.accuracySubTitle)

val Fragment.mSelfScore: TextView
    get() = requireView().findViewById(R.id.mSelfScore)

val Fragment.mViewAllLayout: LinearLayout
    get() = requireView().findViewById(R.id.mViewAllLayout)

/**
 * mLeaderBoardList and mMyPracticeRecordList are distinct RecyclerViews with distinct ids, and
 * each takes its own adapter.
 */
val Fragment.mLeaderBoardList: RecyclerView
    get() = requireView().findViewById(R.id.mLeaderBoardList)

val Fragment.mPracticeNoRecordLayout: LinearLayout
    get() = requireView().findViewById(R.id.mPracticeNoRecordLayout)

val Fragment.mMyPracticeRecordList: RecyclerView
    get() = requireView().findViewById(R.id.mMyPracticeRecordList)

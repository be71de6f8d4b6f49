/*
 * Gives a Fragment typed handles to eighteen views of its layout by id: ImageViews, TextViews, two
 * LinearLayouts and a FrameLayout. Every read goes through requireView(), so touching any of them
 * before the fragment's view is created or after it is destroyed throws IllegalStateException;
 * callbacks that can outlive the view should check getView() for null first.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_book_game

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.evnelor.R

/**
 * None of these properties stores its view; each resolves on demand, so once the fragment's view
 * is recreated they return the new views rather than stale ones.
 */
val Fragment.mBack: ImageView
    get() = requireView().findViewById(R.id.mBack)

val Fragment.mIntroduce: ImageView
    get() = requireView().findViewById(R.id.mIntroduce)

val Fragment.mShareWhatsappImageView: ImageView
    get() = requireView().findViewById(R.id.mShareWhatsappImageView)

val Fragment.mProfileAvatar: ImageView
    get() = requireView().findViewById(R.id.mProfileAvatar)

val Fragment.mProfileName: TextView
    get() = requireView().findViewById(R.id.mProfileName)

val Fragment.mSelectClassBtn: TextView
    get() = requireView().findViewById(R.id.mSelectClassBtn)

val Fragment.mGameHistoryText: TextView
    get() = requireView().findViewById(R.id.mGameHistoryText)

val Fragment.mStartTime: TextView
    get() = requireView().findViewById(R.id.mStartTime)

val Fragment.mBonusGroup: LinearLayout
    get() = requireView().findViewById(R.id.mBonusGroup)

val Fragment.bonusImage: ImageView
    get() = requireView().findViewById(R.id.bonusImage)

val Fragment.mBonusText: TextView
    get() = requireView().findViewById(R.id.mBonusText)

val Fragment.mRoundOverGroup: LinearLayout
    get() = requireView().findViewById(R.id.mRoundOverGroup)

val Fragment.mCountDownText: TextView
    get() = requireView().findViewById(R.id.mCountDownText)

val Fragment.mBookGameText: TextView
    get() = requireView().findViewById(R.id.mBookGameText)

val Fragment.mJoinGameText: TextView
    get() = requireView().findViewById(R.id.mJoinGameText)

val Fragment.mViewTestText: TextView
    get() = requireView().findViewById(R.id.mViewTestText)

val Fragment.mViewWinnerListText: TextView
    get() = requireView().findViewById(R.id.mViewWinnerListText)

val Fragment.mWinnerListContainer: FrameLayout
    get() = requireView().findViewById(R.id.mWinnerListContainer)

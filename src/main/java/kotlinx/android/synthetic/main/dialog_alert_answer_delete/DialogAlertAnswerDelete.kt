/*
 * Pager and indicator of the dialog layout, each looked up in the fragment's view on every read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_alert_answer_delete

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.yy.evnelor.R
import com.yy.evnelor.practice.achivement.view.PagerIndicatorView

val Fragment.mAlertAnswerDeletePager: ViewPager2
    get() = requireView().findViewById(R.id.mAlertAnswerDeletePager)

/**
 * This accessor is internal, so unlike the pager's it is visible only within this module.
 */
internal val Fragment.mAlertAnswerDeletePagerIndicator: PagerIndicatorView
    get() = requireView().findViewById(R.id.mAlertAnswerDeletePagerIndicator)

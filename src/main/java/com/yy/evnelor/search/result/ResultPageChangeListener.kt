/*
 * Handles page selection in the result ViewPager and ignores scroll callbacks. Each selection
 * clears the tab guide flag, syncs the subject index view, dismisses pager tips and navigates the
 * fragment to the page. When the adapter has an item for the page, it syncs the mistake-list check
 * state, reports the view and records the answer, then shows mistake tips or unregisters them
 * depending on question type.
 */
package com.yy.evnelor.search.result

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.util2.SharedPrefsManager
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.search.result.ui.SubjectIndexView

class ResultPageChangeListener(private val fragment: ResultFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Only a page other than the fragment's currentPagerIndex marks the slide hint as shown.
        if (position != fragment.currentPagerIndex) {
            fragment.setSlideHintShown(true)
        }
        // Written on every selection, so the tab guide flag stays false after any page change.
        SharedPrefsManager.getDefaultPrefs()
            .edit()
            .putBoolean("first_show_tab_guide", false)
            .apply()
        Logger.log("ResultFragment") { "onPageSelected $position ${fragment.currentPagerIndex}" }
        (fragment.view?.findViewById<View>(R.id.mTabIndexView) as SubjectIndexView).setCurrentIndex(
            position
        )
        fragment.pagerTipsViewModel.dismiss()
        fragment.navigateToPage(position)
        fragment.adapter?.let { adapter ->
            adapter.getQuesItem(position)?.let { item ->
                fragment.exerciseHeaderViewModel.isChecked.value =
                    item.isAddedToMistakeList
                // Positions are reported 1-based: page 0 is reported as 1.
                fragment.reportItemView(item, position + 1)
                fragment.statisticViewModel.recordAnswer(
                    item,
                    position + 1,
                    fragment.resultViewModel.retention.value
                )
                if (item.questionType != "3") {
                    fragment.context?.let {
                        fragment.pagerTipsViewModel.showMistakeTips(
                            it,
                            fragment.view?.findViewById<ImageView>(R.id.iv_star)
                        )
                    }
                } else {
                    fragment.pagerTipsViewModel.unregisterFromDirector()
                }
            }
        }
    }
}

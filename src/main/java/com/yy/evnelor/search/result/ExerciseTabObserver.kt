/*
 * Reacts to a selected tab index by updating the result fragment's exercise solution header from
 * model.solutionMap and the adapter's question items. The header and tab shadow show when the
 * index has no map entry or a selected one, and hide otherwise; a selected entry also calls
 * unexpandedAppBarLayout(false). The header then selects the entry's count with the current page's
 * question type, and its exercise and video rows follow the question item at tabIndex.
 */
package com.yy.evnelor.search.result

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.search.result.ui.ExerciseSolutionHeaderView

class ExerciseTabObserver(
    private val model: ResultFragmentViewModel,
    private val fragment: ResultFragment
) : Observer<Int?> {
    override fun onChanged(tabIndex: Int?) {
        val item = model.solutionMap[tabIndex]
        fragment.view?.findViewById<ExerciseSolutionHeaderView>(R.id.mExerciseSolutionHeaderLayout)?.visibility =
            if (item == null || item.selected) View.VISIBLE else View.GONE
        fragment.view?.findViewById<ImageView>(R.id.mTabShadow)?.visibility =
            if (item == null || item.selected) View.VISIBLE else View.GONE
        if (item != null && item.selected) {
            fragment.unexpandedAppBarLayout(false)
        }
        fragment.view?.findViewById<ExerciseSolutionHeaderView>(R.id.mExerciseSolutionHeaderLayout)
            ?.let {
                // No map entry gives count 0.
                val tab = item?.count ?: 0
                val questionType = if (fragment.adapter != null) {
                    val qaItem: QAItem? = fragment.adapter?.getQuesItem(
                        fragment.viewPager?.currentItem ?: 0
                    )
                    // Falls back to "1" when there is no adapter, no item or no questionType; a
                    // missing viewPager reads page 0.
                    qaItem?.questionType ?: "1"
                } else {
                    "1"
                }

                it.selectTab(tab, true, questionType)
            }

        fragment.adapter?.let {
            val qaItem = it.getQuesItem(tabIndex!!)
            qaItem?.let { item ->
                fragment.view
                    ?.findViewById<ExerciseSolutionHeaderView>(R.id.mExerciseSolutionHeaderLayout)
                    ?.setExerciseVisible(item.practice == true)

                fragment.view
                    ?.findViewById<ExerciseSolutionHeaderView>(R.id.mExerciseSolutionHeaderLayout)
                    ?.setVideoVisible(item.commentVideos.isNotEmpty())
            }
        }
    }
}

/*
 * Draws a row of indicator dots in the given LinearLayout and keeps it in step with a ViewPager
 * that it listens to. The constructor adds pageCount ImageViews and marks the first one as
 * selected. onPageSelected then restyles every dot, giving the chosen one the selected drawable
 * and a wider bar. Positions are reduced modulo pageCount, so a pager with more pages than dots
 * wraps around the row.
 */
package com.yy.evnelor.search.setp.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.R
import app.util2.view.dpToPx

class SolutionStepPageIndicator constructor(context: Context, linearLayout: LinearLayout,
                                            private val pageCount: Int) : ViewPager.OnPageChangeListener {
    private val selectedRes: Int by lazy {
        R.drawable.step_indicator_select
    }
    private val unselectedRes: Int by lazy {
        R.drawable.step_indicator_un_select
    }

    private val indicators = mutableListOf<ImageView>()

    init {
        for (i in 0 until pageCount) {
            val image = ImageView(context)
            image.setBackgroundResource(if (i == 0) selectedRes else unselectedRes)
            linearLayout.addView(image,
                    createParams(i == 0))
            indicators.add(image)
        }
    }

    /**
     * Dots are 4dp tall with 4dp margins on each side; a selected dot is 12dp wide and any other
     * dot is 4dp, so an unselected dot is square.
     */
    private fun createParams(isSelect : Boolean): LinearLayout.LayoutParams {
        val pointHeight = dpToPx(4f)
        val pointWidth = dpToPx(12f)
        val pointPadding = dpToPx(4f)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        params.leftMargin = pointPadding
        params.rightMargin = pointPadding
        params.height = pointHeight
        params.width = if (isSelect) pointWidth else pointHeight
        return params
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        for (i in 0 until pageCount) {
            // E.g. with 3 dots, position 4 gives 4 % 3 = 1, so the second dot is highlighted; with
            // pageCount 0 the loop never runs, so no division takes place.
            if ((position % pageCount) == i) {
                indicators[i].layoutParams = createParams(true)
                indicators[i].setBackgroundResource(selectedRes)
            } else {
                indicators[i].layoutParams = createParams(false)
                indicators[i].setBackgroundResource(unselectedRes)
            }
        }
    }
}

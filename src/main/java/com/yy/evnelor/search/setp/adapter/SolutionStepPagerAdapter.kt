/*
 * Feeds a ViewPager one page per solution, and each page is a SolutionStepView built in advance.
 * setData replaces the question and both lists, then creates and binds a view for every solution
 * before notifying the pager. pageViews and solutions stay index-aligned, so instantiateItem takes
 * the view and solution at the same position, binds them again and attaches the view to the
 * container. Both lists are copy-on-write, so an iteration that is running while setData replaces
 * their contents reads a snapshot and does not throw.
 */
package com.yy.evnelor.search.setp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.model.result.QuestSolveSolution
import com.yy.evnelor.search.setp.widget.SolutionStepView
import java.util.concurrent.CopyOnWriteArrayList

class SolutionStepPagerAdapter constructor(private val context: Context) : PagerAdapter() {

    private val pageViews = CopyOnWriteArrayList<SolutionStepView>()
    private val solutions = CopyOnWriteArrayList<QuestSolveSolution>()
    private var question: String = ""
    fun setData(data: List<QuestSolveSolution>?, question: String) {
        Logger.info("SolutionStepPagerAdapter") { ("initData") }
        this.question = question
        pageViews.clear()
        solutions.clear()
        if (data != null) {
            solutions.addAll(data)
        }
        solutions.forEach {
            val view = SolutionStepView(context)
            view.bindData(it, this.question)
            pageViews.add(view)
        }
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // setData may have rebuilt pageViews before the pager destroys old pages, so remove obj itself.
        Logger.debug("SolutionStepPagerAdapter") { ("destroyItem: $position") }
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pageViews.size
    }

    /**
     * Only an Int equal to a page's layout resource maps to that page's index; any other key
     * yields POSITION_NONE, which makes the pager remove the page and request it again after
     * notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int {
        pageViews.forEachIndexed { index, solutionStepView ->
            val rootLayoutId = solutionStepView.getLayoutRes()
            if (obj is Int && rootLayoutId == obj) {
                return index
            }
        }
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pageViews[position]
        val solution = solutions[position]
        view.bindData(solution, question)
        container.addView(view)
        return view
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity of view and key is the
     * whole check.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}

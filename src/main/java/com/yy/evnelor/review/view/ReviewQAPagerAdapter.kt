package com.yy.evnelor.review.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import mockreport.model.QuestionItem2
import java.util.concurrent.CopyOnWriteArrayList

class ReviewQAPagerAdapter(
    private val mContext: Context
) : PagerAdapter() {

    private val reviewQAViews = CopyOnWriteArrayList<ReviewQAView>()
    private val reportResults = CopyOnWriteArrayList<QuestionItem2>()

    fun setReviewQuestions(list: List<QuestionItem2>, fragment: Fragment) {
        Logger.log(TAG) {
            "reviewQuestionSetData"
        }

        // Old views are dropped, so getItemPosition returns POSITION_NONE for their roots and the
        // pager rebuilds every page.
        reviewQAViews.clear()
        reportResults.clear()

        // The index counts every list item, including those without a qaItem, so
        // setCurrentPosition gets the list index.
        var index = 0

        list.forEach reportData@{ reportData ->

            // Every item gets a page, an empty one when it has no qaItem, so pages keep the list
            // positions that the caller's tabs and answer sheet use.
            reportResults.add(reportData)

            // With a null parent, the XML root's layout params are discarded. instantiateItem
            // supplies MATCH_PARENT instead.
            val qaItemView =
                LayoutInflater.from(mContext).inflate(R.layout.layout_review_qa_view, null)
            ReviewQAView(qaItemView, fragment).apply {

                setCurrentPosition(index)

            }.also {
                reviewQAViews.add(it)
            }

            index += 1
        }

        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // The given page is removed, even if it belongs to views dropped by a reload.
        container.removeView(`object` as View)

    }

    override fun getCount() = reviewQAViews.size

    override fun getItemPosition(`object`: Any): Int {

        val size = reviewQAViews.size
        for (index in 0 until size) {
            if (reviewQAViews[index].mRootView == `object`) {

                return index
            }
        }

        return POSITION_NONE
    }

    /**
     * Views and results are read at the same position; both hold every item of the list.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val qaView = reviewQAViews[position]
        val reportData = reportResults[position]

        // The user's choice is reapplied each time the page is instantiated.
        qaView.showUserChoice(reportData)

        container.addView(
            qaView.mRootView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        return qaView.mRootView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    companion object {
        private const val TAG = "ReviewQAPagerAdapter"
    }

}

/*
 * Pages through a ReviewDataList with one SingleReqQAFragment per entry, and only the current page
 * is resumed. Each getItem call stores its position in ReviewReport.itemIndex, which the reports
 * later send counted from one.
 */
package review.singlerequest.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.yy.evnelor.review.singlerequest.SingleReqQAFragment
import com.yy.evnelor.review.singlerequest.model.ReviewDataList

class ReviewPagerAdapter(
    val mReviewDataList: ReviewDataList,
    fm: FragmentManager,
    from: String
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        ReviewReport.itemIndex = position
        return SingleReqQAFragment.newInstance(mReviewDataList.list[position])
    }

    override fun getCount(): Int = mReviewDataList.list.size
}

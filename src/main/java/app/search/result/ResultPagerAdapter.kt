/*
 * Pager adapter that turns a QAItem list into at most five ResultPager fragments, keeping
 * quesItems and pagers index-aligned. loadQuesList clears both lists, refills them and notifies.
 * Because getItemPosition returns POSITION_NONE, that notify makes the pager rebuild every page
 * instead of reusing existing fragments.
 */
package app.search.result

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.yy.evnelor.search.result.ResultPager
import com.yy.evnelor.search.result.model.QAItem
import java.util.concurrent.CopyOnWriteArrayList

internal open class ResultPagerAdapter(mFragment: Fragment, var rootView: View?):
    FragmentStatePagerAdapter(mFragment.childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val quesItems = CopyOnWriteArrayList<QAItem>()
    val pagers = CopyOnWriteArrayList<ResultPager>()

    override fun getCount(): Int {
        return pagers.size
    }

    override fun getItem(position: Int): Fragment {
        return pagers[position]
    }

    open fun loadQuesList(quesList: List<QAItem>, step: String?) {
        quesItems.clear()
        pagers.clear()
        var index = 0
        for(ques in quesList) {
            // 最多5页
            if (index == 5) {
                break
            }
            quesItems.add(ques)
            pagers.add(ResultPager(ques, index, step, rootView))
            index ++
        }
        notifyDataSetChanged()
    }

    fun getPager(position: Int): ResultPager {
        return pagers[position]
    }

    fun getQuesItem(position: Int): QAItem? {
        // Out-of-range positions, including any position on an empty list, give null instead of
        // indexing.
        if (position < 0 || position >= quesItems.size) {
            return null
        }
        return quesItems[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return FragmentStatePagerAdapter.POSITION_NONE //禁止缓存
    }
}

/*
 * Serves a fixed fragment list to a ViewPager, with count and positions taken straight from the
 * list; only the current page's fragment is resumed.
 */
package app.myanswer.render

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AnswerPagerAdapter(fm: FragmentManager, private val fragmentList:List<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }


}

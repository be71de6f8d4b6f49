/*
 * Supplies a two-page ViewPager: position 0 is an AskedDoubtsFragment and position 1 a
 * HistoryFragment. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches
 * RESUMED, and the state adapter may destroy and rebuild pages, so getItem can run more than once
 * for a position.
 */
package doubt.asked.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.yy.evnelor.community.doubt.my.AskedDoubtsFragment
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.history.HistoryFragment

class AskedDoubtPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                val myAsk = AskedDoubtsFragment()
                // Only the first tab's fragment is registered with WellatoTracker.
                WellatoTracker.replaceFragment(myAsk)
                myAsk
            }
            1 -> {HistoryFragment()}
            else -> {AskedDoubtsFragment()}
        }
    }

    /**
     * Must match the branches of getItem; any position past 1 falls to the else branch and gets a
     * fresh, untracked AskedDoubtsFragment.
     */
    override fun getCount() = 2

    companion object
}

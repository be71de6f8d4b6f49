/*
 * Serves a fixed list of fragments to a view pager by position;
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the fragment on screen.
 */
package app.review.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ReviewPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = fragmentList

    override fun getCount(): Int = fragments.size
    /**
     * Position must lie in 0 until fragments.size, which getCount reports to the pager.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}

/*
 * Supplies a fixed list of fragments to a view pager, taking its count and positions straight from
 * that list.
 */
package app.evnelor.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerFragmentAdapter protected constructor(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {
    /**
     * Assign this before the pager queries it; reading it unassigned throws, and an index beyond
     * the list is out of bounds.
     */
    lateinit var fragments: List<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}

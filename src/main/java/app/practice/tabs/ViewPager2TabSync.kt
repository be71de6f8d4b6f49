/*
 * Keeps a RecycleTabLayout and a ViewPager2 in step. Page selections flow to the tab layout
 * through onPageSelected, and the tab layout reads or changes the page through the
 * ViewPagerDelegate methods. The callback registers itself as soon as it is built.
 */
package app.practice.tabs

import androidx.viewpager2.widget.ViewPager2
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.practice.view.tabview.ViewPagerDelegate

class ViewPager2TabSync(
    private val viewPager: ViewPager2,
    private val tabLayout: RecycleTabLayout
) :
    ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    init {
        // Removing before adding keeps this instance from being registered twice.
        viewPager.unregisterOnPageChangeCallback(this)
        viewPager.registerOnPageChangeCallback(this)
    }

    override fun onPageSelected(position: Int) {
        // Runs whether the page changed by swiping or by onSetCurrentItem.
        tabLayout.selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onGetCurrentItem(): Int {
        return viewPager.currentItem
    }

    /**
     * Setting currentItem fires onPageSelected, which selects the matching tab.
     */
    override fun onSetCurrentItem(item: Int) {
        viewPager.currentItem = item
    }
}

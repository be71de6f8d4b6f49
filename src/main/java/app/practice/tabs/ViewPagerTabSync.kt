/*
 * Keeps a RecycleTabLayout and a classic ViewPager in step. Selected pages are forwarded to the
 * tab layout, and the ViewPagerDelegate methods let the tab layout read or change the page. The
 * listener attaches itself when the object is built.
 */
package app.practice.tabs

import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.practice.view.tabview.ViewPagerDelegate

class ViewPagerTabSync(val viewPager: ViewPager, practiceTabLayout: RecycleTabLayout) :
    ViewPager.OnPageChangeListener, ViewPagerDelegate {

    val tabLayout = practiceTabLayout

    init {
        // Removing first ensures this listener is attached only once.
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    override fun onPageSelected(position: Int) {
        tabLayout.selectTab(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onGetCurrentItem(): Int {
        return viewPager.currentItem
    }
    override fun onSetCurrentItem(item: Int) {
        // A change here triggers onPageSelected, which moves the tab selection to match.
        viewPager.setCurrentItem(item)
    }
}

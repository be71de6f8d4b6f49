/*
 * A ViewPager adapter over a fixed list of prebuilt page views. Each page's key object is the view
 * itself: it is added to the pager when instantiated and removed when destroyed.
 */
package m.a.z.emotion

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class EmotionPagerAdapter(smileFaces: List<View>) : PagerAdapter() {
    private var views: List<View> = smileFaces
    /**
     * The view to remove is found by position, so the list must still hold the same view at that
     * index as when it was instantiated. The container must be a ViewPager or the cast throws.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Each page object is its view, so identity matches the value instantiateItem returns.
        return view === o
    }

    /**
     * The added view is returned as the page key that isViewFromObject later compares against.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        (container as ViewPager).addView(views[position])
        return views[position]
    }
}

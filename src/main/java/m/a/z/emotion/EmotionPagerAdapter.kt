package m.a.z.emotion

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class EmotionPagerAdapter(smileFaces: List<GridView>) : PagerAdapter() {
    private var views: List<GridView> = smileFaces
    /**
     * Removes by position, so the views list must not change while the pager shows it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Each page object is its GridView, so identity matches the value instantiateItem returns.
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        (container as ViewPager).addView(views[position])
        return views[position]
    }
}

/*
 * Builds one numbered tab as a bold, centered TextView with the tab background, padding and text
 * colors. The built view goes into a TabViewHolder2, which fills in the text, selection and click
 * handling from this item.
 */
package app.practice.tabs.item

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.toast.footer.FooterHolder
import app.util2.ScreenMetrics
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * selected is mutable so the item's state can change before it is bound again; tabLayout may be
 * null, in which case taps do nothing.
 */
class TabRenderItem(val index: Int, val tabLayout: RecycleTabLayout?, var selected: Boolean,
                    val clickable: Boolean): CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val textView = TextView(parent.context)
        textView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // The background drawable shows the selected state that bind sets on the view.
        textView.background = ContextCompat.getDrawable(textView.context,com.yy.evnelor.R.drawable.practice_tab_bg)
        // The padding is 14dp on the left and right and 5dp on the top and bottom, converted to
        // pixels.
        textView.setPadding(ScreenMetrics.getInstance().dpToPx(14),
            ScreenMetrics.getInstance().dpToPx(5),
            ScreenMetrics.getInstance().dpToPx(14),
            ScreenMetrics.getInstance().dpToPx(5))
        textView.gravity = Gravity.CENTER
        // Tabs that can't be clicked use a separate color state list, so they look different from
        // tappable ones.
        val colorStateList = ContextCompat.getColorStateList(
            textView.context, if (clickable) {
                com.yy.evnelor.R.color.practice_tab_text_color
            } else {
                com.yy.evnelor.R.color.practice_noclick_tab_text_color
            }
        )
        textView.setTextColor(colorStateList)

        // Wrap-content LinearLayout params let each tab size itself to its number.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = layoutParams
        return TabViewHolder2(textView)
    }
}

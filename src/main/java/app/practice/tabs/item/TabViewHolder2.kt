/*
 * Fills a tab's TextView from a TabRenderItem and, for clickable tabs, forwards taps to the tab
 * layout as a new current position.
 */
package app.practice.tabs.item

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder

class TabViewHolder2(val tabView: TextView):
    FooterHolder<TabRenderItem>(tabView) {

    override fun bind(item: TabRenderItem) {
        // index is zero-based, so tab 0 shows "1".
        tabView.text = (item.index+1).toString()
        tabView.isSelected = item.selected

        // Tabs that can't be clicked get no new listener here.
        if(item.clickable) {
            tabView.setOnClickListener(TabClickListener(item))
        }
    }

    class TabClickListener(val item: TabRenderItem): View.OnClickListener {
        override fun onClick(v: View?) {
            // Sets the tapped tab's index as the layout's current position.
            item.tabLayout?.currentItemPosition = item.index
        }

    }
}

/*
 * Shows a previous-paper group: a gray bar tied to selected, the group name, and its subject items
 * in a horizontal list. One adapter and one backing list last as long as the holder. bind refills
 * that list in place. reportShow sends a show event with the last bound item's position and name.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import f.o.f.homeguide.HomeGuideTracker

class PreviousPaperVH(parent: ViewGroup) : FooterHolder<PreviousPaperRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_page_previous_paper, parent, false)
),
    ReportShowVH {

    private var currentItem: PreviousPaperRenderItem? = null
    /**
     * The adapter holds this same list, so refilling it changes what the adapter shows.
     */
    private val items: ArrayList<CommonRenderItem> = ArrayList()
    private val adapter = CommonRecycleAdapter(items, fragment = fragment)

    init {
        // Runs once, when the holder is built; if the RecyclerView id is absent, no layout manager
        // is set.
        view.findViewById<RecyclerView>(R.id.mHomePreviousPaperRecyclerView)?.also {
            val manager = LinearLayoutManager(view.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = manager
        }
    }

    override fun reportShow() {
        currentItem?.also {
            HomeGuideTracker.reportEvent0012(it.position, it.name)
        }
    }

    override fun bind(item: PreviousPaperRenderItem) {
        currentItem = item

        val mHomePreviousTopGrayBar = view.findViewById<View>(R.id.mHomePreviousPaperTopGrayBar)
        if (item.selected) {
            if (mHomePreviousTopGrayBar.visibility != View.VISIBLE) {
                mHomePreviousTopGrayBar.visibility = View.VISIBLE
            }
        } else {
            mHomePreviousTopGrayBar.visibility = View.GONE
        }

        val title = view.findViewById<TextView>(R.id.mHomePreviousPaperTitle)
        title.text = item.name

        val recyclerView = view.findViewById<RecyclerView>(R.id.mHomePreviousPaperRecyclerView)
        // Clearing and then adding keeps the list instance the adapter already holds, rather than
        // replacing it.
        items.clear()
        items.addAll(item.subjectList)
        // The first bind attaches the adapter. Later binds reuse it, and notifyDataSetChanged
        // makes it redraw every row. If the RecyclerView is missing, items is still refilled but
        // nothing is shown.
        if (recyclerView?.adapter == null) {
            recyclerView?.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}

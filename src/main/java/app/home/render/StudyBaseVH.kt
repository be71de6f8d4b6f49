/*
 * Base holder for a study card: on bind it shows the top divider only for selected items, styles
 * the heading and more label, and attaches a horizontal list. An empty video name draws both
 * labels as blank bone-coloured blocks, a skeleton look, instead of text. The inner adapter is
 * built over renderItems with StudyVideoItem and SkeletonItem as its item classes, and bind
 * attaches it to studyHorizontalList the first time and only refreshes it afterwards.
 */
package app.home.render

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chapter.view.SkeletonItem
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class StudyBaseVH<T : HomeVideoItemBase>(view: View) : FooterHolder<T>(view),
    ReportShowVH {
    open val renderItems: MutableList<CommonRenderItem> = mutableListOf()
    open val adapter: CommonRecycleAdapter<CommonRenderItem> = CommonRecycleAdapter(
        renderItems, arrayOf(StudyVideoItem::class.java, SkeletonItem::class.java), fragment
    )
    open val studyHorizontalList: RecyclerView = view.findViewById(R.id.studyHorizontalList)

    override fun bind(item: T) {
        val topView = view.findViewById<View>(R.id.studyTopView)
        if (item.selected) {
            // Visibility is set only when it differs, skipping a redundant change; unselected
            // items always go GONE.
            if (topView.visibility != View.VISIBLE) {
                topView.visibility = View.VISIBLE
            }
        } else {
            topView.visibility = View.GONE
        }
        val pointTv = view.findViewById<TextView>(R.id.studyPointTv)
        val moreTv = view.findViewById<TextView>(com.solbevio.doubtgo.R.id.studyMoreTv)

        if (item.videoItem.name.isEmpty()) {
            pointTv.text = null
            moreTv.text = null
            pointTv.setBackgroundColor(
                ContextCompat.getColor(
                    RuntimeContext.appContext, R.color.bone_color
                )
            )
            moreTv.setBackgroundColor(
                ContextCompat.getColor(
                    RuntimeContext.appContext, R.color.bone_color
                )
            )
        } else {
            pointTv.text = item.videoItem.name
            // The text is null when no fragment is attached.
            moreTv.text = fragment?.getText(R.string.view_more)
            pointTv.setBackgroundColor(Color.WHITE)
            moreTv.setBackgroundColor(Color.WHITE)
        }

        // A new horizontal layout manager is set on every bind.
        val layoutManager = LinearLayoutManager(fragment?.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        studyHorizontalList.layoutManager = layoutManager
        // The adapter is attached once; later binds only ask it to redraw.
        if (studyHorizontalList.adapter == null) {
            studyHorizontalList.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * View holder for one home study section. Each bind fills the horizontal list with placeholder or
 * video items and wires the "more" label. Children are reported as they become visible, through
 * WellatoRecyclerViewHelper and VisibleReportListener.
 */
package app.home.render

import android.view.View
import android.widget.TextView
import app.chapter.view.SkeletonItem
import app.wellato.recycler.WellatoItemDecoration
import f.o.f.homeguide.HomeGuideTracker
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper

class StudySectionViewHolder(itemView: View) : StudyBaseVH<HomeStudyItem>(itemView) {
	var boundItem: HomeStudyItem? = null
	private val visibleHelper = WellatoRecyclerViewHelper(VisibleReportListener())
	/**
	 * The decoration is drawn only while renderItems has entries.
	 */
	private val itemDecoration = object : WellatoItemDecoration(visibleHelper) {
		override fun isDecorationEnabled(): Boolean {
			return !renderItems.isEmpty()
		}
	}

	override fun bind(render: HomeStudyItem) {
		renderItems.clear()
		// An empty video list shows three SkeletonItem placeholders instead.
		if (render.videoItem.list.isEmpty()) {
			for (i in 0 until 3) {
				renderItems.add(SkeletonItem())
			}
		} else {
			render.videoItem.list.forEach {
				// Each card gets the section type as both columnId and tag, and the section
				// position as index. Its show and click reports use these values later.
				renderItems.add(StudyVideoItem(it, render.videoItem.type, render.position).apply {
					tag = render.videoItem.type
				})
			}
		}

		// Clearing first keeps a single visibleHelper registered, however often the holder is
		// rebound.
		studyHorizontalList.clearOnScrollListeners()
		studyHorizontalList.addOnScrollListener(visibleHelper)
		super.bind(render)
		boundItem = render
		rootView.findViewById<TextView>(R.id.studyMoreTv).apply {
			// An empty name removes any listener left over from a previous bind.
			if (render.videoItem.name.isEmpty()) {
				setOnClickListener(null)
			} else {
				setOnClickListener(MoreClickListener(render))
			}
		}
	}

	override fun reportShow() {
		// Nothing is reported before the first bind.
		if (boundItem != null) {
			HomeGuideTracker.reportEvent0010(boundItem!!.position, boundItem!!.videoItem.type)
		}
	}
	init {
		// This block comes after the property initializers, so itemDecoration already exists here.
		// Removing before adding keeps only one instance on the list.
		studyHorizontalList.run {
			removeItemDecoration(itemDecoration)
			addItemDecoration(itemDecoration)
		}
	}
}

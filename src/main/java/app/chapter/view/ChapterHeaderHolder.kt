/*
 * Inflates the chapter header row and wires its sort button. Each bind attaches a listener holding
 * the bound render item, so a recycled holder acts on the latest item's gradeSubjectType when
 * tapped.
 */
package app.chapter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.wellato.recycler.WellatoEvents
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato

class ChapterHeaderHolder(parent: ViewGroup) : FooterHolder<ChapterHeaderRenderItem>(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_video_chapter_header, parent, false)) {

    private val sortButton: TextView = rootView.findViewById(R.id.mHomeChapterSortBtn)

    override fun bind(item: ChapterHeaderRenderItem) {
        // A new listener per bind replaces the previous one, so a click never acts on an item this
        // holder showed earlier.
        sortButton.setOnClickListener(ChapterHeaderClickListener(item))
    }

    class ChapterHeaderClickListener(private val item: ChapterHeaderRenderItem) : View.OnClickListener {

        /**
         * Reports the grade first, then opens the chapter directory for its gradeSubjectType.
         */
        override fun onClick(v: View) {
            // The reported grade is read from WellatoEvents, not from the bound item.
            ChapterVideoWellato.reportGrade(WellatoEvents.grade)
            EvneLorManager.navService.startChapterDirectory(item.gradeSubjectType)
        }
    }
}

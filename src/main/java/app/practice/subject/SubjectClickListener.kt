/*
 * A click on a subject row opens that subject's progress screen by id and grade and reports a
 * leave event. It does so only when the subject is not disabled; otherwise the click does nothing.
 */
package app.practice.subject

import android.view.View

import f.o.f.statistics.PracticeReporter
import com.yy.evnelor.manager.EvneLorManager

class SubjectClickListener(private val item: SubjectRenderItem) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!item.subjectItem.disable) {
            EvneLorManager.navService.startSubjectProgress(
                item.subjectItem.subjectId,
                item.subjectItem.grade
            )
            PracticeReporter.reportLeave(item.subjectItem.grade, item.subjectItem.subjectId)
        }
    }
}

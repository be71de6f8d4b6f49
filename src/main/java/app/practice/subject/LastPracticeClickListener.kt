/*
 * On a click, opens the achievement screen for the subject's last practice, tagged with the
 * subject last-exit type. It then reports a practice start with the item's grade, subject id and
 * that practice id.
 */
package app.practice.subject

import android.view.View

import f.o.f.statistics.PracticeReporter
import f.o.f.statistics.achievement.ChapterReporter
import com.yy.evnelor.manager.EvneLorManager

class LastPracticeClickListener(private val item: SubjectRenderItem) : View.OnClickListener {
    override fun onClick(view: View) {
        // the first parameter keeps its default value
        EvneLorManager.navService.startAchievement(
            practiceId = item.subjectItem.lastPracticeId,
            from = ChapterReporter.ExitType.SubjectLastExit().type
        )
        PracticeReporter.reportPracticeStart(
            item.subjectItem.grade,
            item.subjectItem.subjectId,
            item.subjectItem.lastPracticeId
        )
    }
}

/*
 * Holder that inflates the teacher layout and, on each bind, puts the item's tip text into its
 * single text view.
 */
package app.evnelor.report.render

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class TeacherTipViewHolder(parent: ViewGroup): FooterHolder<TeacherTipRenderItem>
(LayoutInflater.from(parent.context).inflate(R.layout.daily_report_teacher_layout,parent,false)){

    private val teacherTipView = rootView.findViewById<TextView>(R.id.dailyQuizeReportTeacher)

    override fun bind(item: TeacherTipRenderItem) {
        teacherTipView.text = item.teacherTip
    }
}

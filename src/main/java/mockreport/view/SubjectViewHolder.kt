/*
 * Inflates the subject layout. On bind it puts the item's subjectStr into the mockReportSubject
 * text view and touches nothing else in the layout.
 */
package mockreport.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class SubjectViewHolder(parent: ViewGroup):FooterHolder<SubjectItem2>(
    LayoutInflater.from(parent.context).inflate(R.layout.mock_report_subject,parent,false)){
    override fun bind(item: SubjectItem2) {
        rootView.findViewById<TextView>(R.id.mockReportSubject).text = item.subjectStr
    }

}

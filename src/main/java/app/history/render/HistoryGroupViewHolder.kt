/*
 * Shows a date-group header, with today's date replaced by the localized Today string.
 */
package app.history.render

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import java.text.SimpleDateFormat
import java.util.Date

class HistoryGroupViewHolder(itemView: View) : FooterHolder<HistoryGroupRenderInfo>(itemView) {
    var groupTitleView: TextView = itemView.findViewById(R.id.history_group_title_tv)
    override fun bind(data: HistoryGroupRenderInfo) {
        val simpleDateFormat  = SimpleDateFormat("dd/MM/yyyy")
        val nowDateStr: String = simpleDateFormat.format(Date(System.currentTimeMillis()))
        // The match is an exact string comparison against today formatted as dd/MM/yyyy, so
        // createTime must use that pattern; any other value is shown verbatim.
        if (nowDateStr == data.createTime) {
            groupTitleView.text = itemView.resources.getString(com.yy.login.R.string.Today)
        }else{
            groupTitleView.text = data.createTime
        }
    }
}

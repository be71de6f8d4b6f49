/*
 * Binds a BriefGroupItem into an inner vertical RecyclerView. Each map entry becomes a
 * SubjectItem2 heading followed by one AnswerSheetGroupItem built from that entry's infos. The
 * holder owns the item list and rebuilds it, along with the adapter and layout manager, on every
 * bind.
 */
package mockreport.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import f.o.f.report.answersheet.ReportAnswerSheetItem
import mockreport.model.ReportListItem

class ChoiceGroupViewHolder(val parent: ViewGroup): FooterHolder<BriefGroupItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.mock_report_choice_item,parent,false)){
    val items: MutableList<CommonRenderItem> = mutableListOf()
    override fun bind(item: BriefGroupItem) {
        // Clearing first stops entries from an earlier bind piling up when the holder is reused.
        items.clear()
        val adapter = CommonRecycleAdapter(items,arrayOf(),fragment)
        val recyView = rootView.findViewById<RecyclerView>(R.id.mockReportRecy)
        // With nested scrolling disabled, the inner list moves with its parent instead of
        // scrolling on its own.
        recyView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(parent.context)
        recyView.layoutManager = layoutManager
        // Entries follow map iteration order. For example, {"A": two infos, "B": one info} yields
        // four items: heading A, a sheet of 2, heading B, a sheet of 1.
        item.quesBriefInfoMap.forEach { (key, value) ->
            items.add(SubjectItem2(key))
            val sheets: MutableList<ReportAnswerSheetItem> = mutableListOf()
            value.forEach {
                sheets.add(ReportAnswerSheetItem(
                        ReportListItem(it.isRight,it.quesNo,it.quesId)
                ))
            }
            items.add(AnswerSheetGroupItem(sheets))
        }
        recyView.adapter = adapter;
    }
}

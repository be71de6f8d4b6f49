/*
 * Binds a list of exam papers to rows that show a brand icon for the exam type, the title, and a
 * state button whose text and colours follow the paper's progress. Tapping the button checks login
 * first. A signed-in user triggers a click report, has the exam type, title and source stored
 * through WellatoEvents, and is sent into browse mode at a position derived from progress. The
 * from value both picks the report label and becomes the browse source.
 */
package com.yy.evnelor.previouspaper

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import app.wellato.recycler.WellatoEvents
import app.evnelor.brand.getBrandIcon
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.practice.BrowseModeParams
import com.yy.evnelor.previouspaper.model.ExamPaperInfo
import com.yy.evnelor.ui.GuideToLoginDialogUtil

/**
 * examPapers is read by position and never changed here, so showing different papers needs a new
 * adapter.
 */
class ExamPaperItemAdapter(private val examPapers: List<ExamPaperInfo>, val from: String) :
    RecyclerView.Adapter<ExamPaperItemAdapter.ItemViewHolder>() {
    /**
     * Holds no cached views; onBindViewHolder looks each child up by id on every bind.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return examPapers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_exam_record, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = examPapers[position]
        holder.itemView.findViewById<ImageView>(R.id.item_exam_type_image)
            .setImageResource(getBrandIcon(item.examType))
        holder.itemView.findViewById<TextView>(R.id.item_exam_type_text).setText(item.examTitle)
        holder.itemView.findViewById<TextView>(R.id.item_exam_type_state).run {
            // Progress picks the label: 0 gives start, equal to totalNum gives Completed, and
            // anything else gives resume. The zero test runs first, so a paper with curProgress 0
            // and totalNum 0 shows start, not Completed.
            text = if (item.curProgress == 0) {
                holder.itemView.findViewById<TextView>(R.id.item_exam_type_state).setTextColor(
                    Color.WHITE
                )
                holder.itemView.findViewById<TextView>(R.id.item_exam_type_state)
                    .setBackgroundResource(R.drawable.bg_exam_state)
                RuntimeContext.appContext.getString(R.string.start)
            } else if (item.curProgress == item.totalNum) {
                holder.itemView.findViewById<TextView>(R.id.item_exam_type_state).setTextColor(
                    Color.parseColor("#50A8FF")
                )
                holder.itemView.findViewById<TextView>(R.id.item_exam_type_state)
                    .setBackgroundResource(R.drawable.section_status_completed)
                RuntimeContext.appContext.getString(R.string.Completed)
            } else {
                holder.itemView.findViewById<TextView>(R.id.item_exam_type_state).setTextColor(
                    Color.WHITE
                )
                holder.itemView.findViewById<TextView>(R.id.item_exam_type_state)
                    .setBackgroundResource(R.drawable.bg_exam_state)
                RuntimeContext.appContext.getString(R.string.resume)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.item_exam_type_state).setOnClickListener {
            // Signed-out users only get the login prompt; nothing is reported and no navigation
            // happens.
            if (!EvneLorManager.loginService().isLogin) {
                GuideToLoginDialogUtil.showGuideToLoginDialog(
                    "LOGIN_FROM_PREVIOUS_PAPAER_DETAIL",
                    it.context.getString(R.string.section_papers_guide_login_msg)
                ) {

                }
                return@setOnClickListener
            }
            reportClick(from, item)
            WellatoEvents.setExamType(item.examType.toString())
            WellatoEvents.setExamContent(item.examTitle.toString())
            WellatoEvents.setBrowseFrom(from)
            // The start index is one less than progress only for partly done papers. For example,
            // 5 of 10 opens at 4, while 0 of 10 and 10 of 10 both open at 0.
            val browseParams = BrowseModeParams(
                0,
                item.practiceId,
                "",
                if (item.curProgress >= 1 && item.curProgress != item.totalNum) item.curProgress - 1 else 0,
                item.examPaperId.toString()
            )
            EvneLorManager.navService.startBrowseMode(browseParams)
        }
    }

    /**
     * Sends label 0005 when the source is exactly "papers" and 0008 for any other source, with
     * grade, exam type, subject and title as keys.
     */
    private fun reportClick(source: String, item: ExamPaperInfo) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10027")
                .label(if (source == "papers") "0005" else "0008")
                .put("key1", item.grade.toString())
                .put("key2", item.examType.toString())
                .put("key3", item.subjectId.toString())
                .put("key4", item.examTitle)
        )
    }
}

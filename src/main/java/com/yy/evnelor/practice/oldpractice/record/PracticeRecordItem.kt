/*
 * Renders one practice record as a list row. createView inflates the row layout and wraps it in
 * PracticeRecordViewHolder, whose bind reads the practiceRecord set on the item. Bind sets the
 * icon and title from the record type, writes time, correct count and total into text views, and
 * installs a click handler that opens a report screen through EvneLorManager.navService. The type
 * string drives both the artwork choice and the navigation target.
 */
package com.yy.evnelor.practice.oldpractice.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.toast.footer.FooterHolder
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.practice.oldpractice.record.model.PracticeRecord
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PracticeRecordItem : CommonRenderItem {
    /**
     * Must be assigned before the holder binds this item, because bind reads it first and reading
     * an unset lateinit property throws.
     */
    lateinit var practiceRecord: PracticeRecord

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_practice_record,parent,false)
        return PracticeRecordViewHolder(rootView)
    }

    class PracticeRecordViewHolder(view:View) : FooterHolder<PracticeRecordItem>(view){
        override fun bind(item: PracticeRecordItem) {
            val record = item.practiceRecord
            // The listener is replaced on every bind and captures this record, so a recycled view
            // opens the record it currently shows.
            view.setOnClickListener {
                Logger.log("PracticeRecordItem") { "start report:" + record }
                // Type "2" records go to the daily report once ended and to mistake redo
                // otherwise; every other type opens the general report.
                if (record.type == "2") {
                    if (record.isEnd) {
                        EvneLorManager.navService.startDailyReport(3, record.practiceId)
                    }else {
                        EvneLorManager.navService.startRedoMistakeQuestion(3, practiceId = record.practiceId)
                    }
                } else {
                    EvneLorManager.navService.startReport(3, record.practiceId)
                }
            }
            // Any type other than "0", "1" or "2" sets neither the image nor the title here.
            when (record.type) {
                "0" -> {
                    view.findViewById<ImageView>(R.id.mPracticeRecordImage)
                            .setImageResource(R.drawable.img_save_list_record)
                    view.findViewById<TextView>(R.id.mPracticeRecordTitle)
                            ?.text = view.resources.getString(R.string.practice_from_saved)
                }
                "1" -> {
                    view.findViewById<ImageView>(R.id.mPracticeRecordImage)
                            .setImageResource(R.drawable.img_similar_list_record)
                    view.findViewById<TextView>(R.id.mPracticeRecordTitle)
                            ?.text = view.resources.getString(R.string.practice_from_similar_list)
                }
                "2" -> {
                    view.findViewById<ImageView>(R.id.mPracticeRecordImage)
                            .setImageResource(R.drawable.img_daily_quiz_record)
                    view.findViewById<TextView>(R.id.mPracticeRecordTitle)
                            ?.text = view.resources.getString(R.string.practice_from_daily_quiz)
                }
            }
            view.findViewById<TextView>(R.id.mPracticeRecordTime).text =
                    view.resources.getString(R.string.Time) + formatTime(record.totalTime)
            view.findViewById<TextView>(R.id.mPracticeRecordCorrect).text =
                    view.resources.getString(R.string.Correct) + record.rights.toString()
            view.findViewById<TextView>(R.id.mPracticeRecordIncorrect).text =
                    view.resources.getString(R.string.Total) + record.total.toString()
        }

        /**
         * Branches are checked in order, so 60 matches the first and yields "60 s"; 125 gives 2
         * minutes and 5 seconds, "2m 5s"; zero or a negative value yields "0".
         */
        fun formatTime(time: Int): String {
            return when (time) {
                in 1..60 -> {
                    "$time s"
                }
                in 60..Int.MAX_VALUE -> {
                    val seconds = time%60
                    val minutes = time/60
                    "${minutes}m ${seconds}s"
                }
                else -> {
                    "0"
                }
            }
        }

    }
}

/*
 * Fills one subsection row. The name is rendered as rich text in small grey type through
 * SubSectionTitleFactory. A progress bar shows the share of correct answers, and two text views
 * show the correct count and the total as, for example, "3" and "/4".
 */
package app.practice.achievement

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.latex.view.RichTextViewFactory

class SubSectionViewHolder(parent: ViewGroup) :
    FooterHolder<SubSectionRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_achievement_subsection, parent, false)
    ) {
    private val titleView = view.findViewById<AsyncRichTextView>(R.id.mAchieveSubTopicTitle)
    override fun bind(item: SubSectionRenderItem) {
        titleView.renderText(item.data.subSectionName, richTextViewFactory = SubSectionTitleFactory())
        val correctCount = item.data.correctNum
        val questionCount = item.data.totalNum
        val progressBar = view.findViewById<ProgressBar>(R.id.mAchieveSubTopicProgress)
        // Percentage truncated toward zero: 2 of 3 gives 66. With a total of 0, 0/0 is NaN and
        // becomes 0, while any other count gives Int.MAX_VALUE, which ProgressBar clamps to its
        // max.
        progressBar.progress = (correctCount.toFloat() / questionCount * 100).toInt()
        view.findViewById<TextView>(R.id.mAchieveSubTopicCorrectCntTxt).text = "$correctCount"
        view.findViewById<TextView>(R.id.mAchieveSubTopicTotalCntTxt).text = "/$questionCount"
    }

    /**
     * A new instance is created on each bind. It sets 12sp grey text that fills the width, and
     * getTxtSize reports the same 12.
     */
    class SubSectionTitleFactory : RichTextViewFactory {
        override fun getTxtSize(): Int =
            12

        override fun createTextView(context: Context): TextView {
            return TextView(context).apply {
                setTextColor(0xff999999.toInt())
                textSize = 12f
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
        }

    }
}

/*
 * Binds one chapter row of a practice progress list: a two-digit index, the chapter name as rich
 * text, a section progress bar and completed/total counts. Tapping the row opens section practice
 * for that chapter and reports the entry. The last-practice label appears only when a last
 * practice id exists, and it opens that practice's achievement screen. ChapterTextViewFactory
 * supplies the bold two-line text view that the rich text renderer draws into.
 */
package practice.chapter.render

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import f.o.f.statistics.PracticeReporter
import f.o.f.statistics.achievement.ChapterReporter
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.solbevio.doubtgo.R as DoubtgoR
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.latex.view.RichTextViewFactory
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.MultiPartProgress

class ChapterViewHolder(parent: ViewGroup) : FooterHolder<ChapterRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_practice_progress_subject, parent, false)
) {
    override fun bind(data: ChapterRenderItem) {

        val iconView=itemView.findViewById<View>(R.id.objectives)
        // The objectives icon is shown only in the row whose chapter index is 1.
        if(1==data.chapterInfo.index){
            iconView.visibility=View.VISIBLE
        }else{
            iconView.visibility=View.GONE
        }
        val mIndex=itemView.findViewById<TextView>(R.id.mIndex)
        // Single-digit indexes get a leading zero, so 7 shows "07" while 12 shows "12".
        if(data.chapterInfo.index<10){
            mIndex?.setText("0"+data.chapterInfo.index)
        }else{
            mIndex?.setText(data.chapterInfo.index.toString())
        }

        val chapter=itemView.findViewById<AsyncRichTextView>(DoubtgoR.id.chapter)
        chapter?.setSupportMovementMethod(false)
        chapter?.renderText(data.chapterInfo.chapterName,0,ChapterTextViewFactory())
        val mProgressbar=itemView.findViewById<MultiPartProgress>(DoubtgoR.id.mProgressbar)
        // The max is set before the progress, so the bar measures completed sections against this
        // chapter's total. With 3 of 8 sections done, the counts read "3" and "/8".
        mProgressbar?.max=data.chapterInfo.sectionTotalNum
        mProgressbar?.progress=data.chapterInfo.sectionCompletedNum
        val lastPractice=itemView.findViewById<TextView>(R.id.lastPractice)
        val progress=itemView.findViewById<TextView>(R.id.progress)
        val mTotalChapter=itemView.findViewById<TextView>(R.id.mTotalChapter)
        mTotalChapter?.setText("/"+data.chapterInfo.sectionTotalNum)
        progress?.setText(data.chapterInfo.sectionCompletedNum.toString())
        // A null id and an empty id both count as no last practice: the label is hidden and the
        // count is grey. Otherwise the label shows and the count is green.
        if(data.chapterInfo.lastPracticeId.isNullOrEmpty()){
            lastPractice?.visibility=View.GONE
            progress?.setTextColor(Color.parseColor("#C4C4C4"))
        }else{
            lastPractice?.visibility=View.VISIBLE
            progress?.setTextColor(Color.parseColor("#3BD7AE"))
        }
        // The listener is attached even while the label is gone, and a gone view receives no taps.
        lastPractice?.setOnClickListener(ChapterPracticeClickListener(data))

        // The no-op listener makes the icon clickable, so taps on it are taken by the icon and do
        // not reach the row's section listener.
        iconView.setOnClickListener(EmptyClickListener)
        itemView?.setOnClickListener(ChapterSectionClickListener(data))
    }
    private class ChapterSectionClickListener(private val chapterRenderItem: ChapterRenderItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The fourth argument is the progress text "completed/total", for example "3/8".
            EvneLorManager.navService.startSectionPractice(
                chapterRenderItem.chapterInfo.subjectId,
                chapterRenderItem.chapterInfo.chapterId,
                chapterRenderItem.chapterInfo.chapterName,
                chapterRenderItem.chapterInfo.sectionCompletedNum.toString()+"/"+chapterRenderItem.chapterInfo.sectionTotalNum
                )

            PracticeReporter.reportChapterEnter(
                chapterRenderItem.chapterInfo.grade,
                chapterRenderItem.chapterInfo.subjectId
                ,chapterRenderItem.chapterInfo.chapterId
            )

        }

    }

    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }

    }
    private class ChapterPracticeClickListener(private val chapterRenderItem: ChapterRenderItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens the achievement screen for the last practice id with the chapter-last-exit
            // type. The first argument is passed as null.
            EvneLorManager.navService.startAchievement(null, chapterRenderItem.chapterInfo.lastPracticeId,ChapterReporter.ExitType.ChapterLastExit().type)

        }

    }
    /**
     * getTxtSize returns 16, matching the 16f text size set on each created TextView.
     */
    class ChapterTextViewFactory : RichTextViewFactory {
        override fun getTxtSize(): Int {
            return 16
        }

        override fun createTextView(context: Context): TextView {
            return TextView(context).apply {
                this.setTextColor(0xFF001A17.toInt())
                this.textSize = 16f
                this.maxLines = 2
                this.ellipsize = TextUtils.TruncateAt.END
                this.setTypeface(Typeface.DEFAULT_BOLD)
                this.minHeight=dpToPx(19)
            }
        }
    }
}

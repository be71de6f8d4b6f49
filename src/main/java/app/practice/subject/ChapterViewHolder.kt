/*
 * Binds a history chapter item to a list row. It picks the subject icon and color from the subject
 * id and renders the section name as rich text through a custom text view factory. It fills a
 * segmented progress bar and the level labels. It sets a click that opens the achievement screen
 * and then reports a practice start. ChapterRenderItem.createView pairs each such item with this
 * holder, and bind receives that item.
 */
package app.practice.subject

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ask.choice.SubjectNames
import f.o.f.statistics.PracticeReporter
import f.o.f.statistics.achievement.ChapterReporter
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.latex.view.RichTextViewFactory
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.practice.home.model.Subject
import com.yy.evnelor.practice.home.view.ResumeSubjectResInfo
import com.yy.evnelor.ui.MultiPartProgress

class ChapterViewHolder(parent: ViewGroup) : FooterHolder<ChapterRenderItem>(
        LayoutInflater.from(parent.context).inflate(
                R.layout.item_home_practice_chapter, parent, false)) {
    /**
     * Styles each text view the rich text renderer creates for the chapter name: bold, 16sp, at
     * most two lines ending in an ellipsis, and at least 19dp tall.
     */
    class ChapterTextViewFactory : RichTextViewFactory {
        override fun createTextView(context: Context): TextView {
            return TextView(context).apply {
                // The literal has alpha FF, so it only fits in a Long; toInt narrows it to the
                // signed ARGB Int that setTextColor takes.
                setTextColor(0xFF001A17L.toInt())
                setTextSize(16f)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                typeface = Typeface.DEFAULT_BOLD
                minHeight = dpToPx(19)
            }
        }

        /**
         * Returns the same 16 that setTextSize uses above, so the two values should be changed
         * together.
         */
        override fun getTxtSize(): Int = 16
    }

    override fun bind(item: ChapterRenderItem) {
        // An unknown subject id falls back to the Maths icon and color instead of failing.
        val resInfo = when (item.chapterItem.subjectId) {
            Subject.Math.subjectId -> ResumeSubjectResInfo.Maths
            Subject.Physics.subjectId -> ResumeSubjectResInfo.Physics
            Subject.Chemistry.subjectId -> ResumeSubjectResInfo.Chemistry
            Subject.Biology.subjectId -> ResumeSubjectResInfo.Biology
            else -> ResumeSubjectResInfo.Maths
        }
        view.findViewById<ImageView>(R.id.mSubjectImg)?.setImageResource(resInfo.iconResId)
        view.findViewById<TextView>(R.id.subject)?.setTextColor(resInfo.textColor)
        view.findViewById<AsyncRichTextView>(R.id.chapter)?.setSupportMovementMethod(false)
        view.findViewById<AsyncRichTextView>(R.id.chapter)?.renderText(item.chapterItem.sectionName, richTextViewFactory = ChapterTextViewFactory())
        view.findViewById<TextView>(R.id.subject)?.text = SubjectNames.getSubjectName(item.chapterItem.subjectId)
        // Each level takes 100 units of the bar, and curLevel counts from one. With totalLevel 5,
        // curLevel 3 and curLevelProgress 40, max is 500 and progress is 2*100 + 40 = 240.
        view.findViewById<MultiPartProgress>(R.id.mProgressbar)?.setPartsNum(item.chapterItem.totalLevel)
        view.findViewById<MultiPartProgress>(R.id.mProgressbar)?.max = item.chapterItem.totalLevel * 100
        view.findViewById<MultiPartProgress>(R.id.mProgressbar)?.progress = (item.chapterItem.curLevel - 1) * 100 + item.chapterItem.curLevelProgress
        view.findViewById<TextView>(R.id.level)?.text = String.format(view.context.getString(R.string.currentLevel), item.chapterItem.curLevel)
        // A levelUpNum of 0 shows the Complete text instead of a count.
        if (item.chapterItem.levelUpNum == 0) {
            view.findViewById<TextView>(R.id.levelUp)?.text = view.context.getString(R.string.Complete)
        } else {
            view.findViewById<TextView>(R.id.levelUp)?.text = String.format(view.context.getString(R.string.levelUp), item.chapterItem.levelUpNum)
        }

        // A new listener is set on every bind, so a reused row always acts on the item it
        // currently shows.
        view.setOnClickListener(ChapterClickListener(item))
    }

    class ChapterClickListener(private val item: ChapterRenderItem) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Navigation starts before the practice start is reported, and both steps use the same
            // practiceId.
            EvneLorManager.navService.startAchievement(
                    practiceId = item.chapterItem.practiceId,
                    from = ChapterReporter.ExitType.PracticeExit().type
            )
            PracticeReporter.reportPracticeStart(
                    item.chapterItem.grade,
                    item.chapterItem.subjectId,
                    item.chapterItem.practiceId
            )
        }
    }

}

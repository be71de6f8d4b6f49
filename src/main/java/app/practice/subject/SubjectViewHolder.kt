/*
 * Binds a SubjectRenderItem to a subject row by filling the container, divider, icon, name,
 * chapter line, progress bar and percentage from item.subjectItem. It also attaches click
 * listeners to the row and to the last-practice link. Most lookups use safe calls, so a view
 * missing from the layout is skipped instead of throwing.
 */
package app.practice.subject

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.ask.choice.SubjectNames
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.solbevio.doubtgo.R
import com.yy.evnelor.practice.home.model.Subject
import com.yy.evnelor.ui.MultiPartProgress

class SubjectViewHolder(parent: View) : FooterHolder<SubjectRenderItem>(parent) {
    override fun bind(item: SubjectRenderItem) {
        view.run {
            findViewById<RelativeLayout>(R.id.mContainer)?.run {
                // Both branches set the padding and the background, so each bind overwrites what
                // an earlier bind left. The first item gets a 2dp top padding and the container
                // drawable; every other item gets no padding and white.
                if (item.subjectItem.isFirst) {
                    setPadding(0, dpToPx(2), 0, 0)
                    setBackgroundResource(R.drawable.bg_fragment_container)
                } else {
                    setPadding(0, 0, 0, 0)
                    setBackgroundResource(R.color.white)
                }
            }
            findViewById<View>(R.id.dividerLine).apply {
                // INVISIBLE keeps the divider's space on the last item, so row heights stay equal.
                visibility = if (item.subjectItem.isEnd) View.INVISIBLE else View.VISIBLE
            }
            findViewById<ImageView>(R.id.mSubjectImg)?.apply {
                // A subject id outside these four cases leaves the image as it was.
                when (item.subjectItem.subjectId) {
                    Subject.Math.subjectId -> setImageResource(R.drawable.img_practice_maths)
                    Subject.Physics.subjectId -> setImageResource(R.drawable.img_practice_physics)
                    Subject.Chemistry.subjectId -> setImageResource(R.drawable.img_practice_chemistry)
                    Subject.Biology.subjectId -> setImageResource(R.drawable.img_practice_biology)
                }
            }

            findViewById<TextView>(R.id.subject)?.text = SubjectNames.getSubjectName(item.subjectItem.subjectId)

            findViewById<TextView>(R.id.chapter)?.run {
                // A disabled subject shows the disable text in place of the chapter count;
                // otherwise chaptersNum fills the chapters format string.
                if (item.subjectItem.disable) {
                    text = view.context.getString(R.string.subject_disable)
                } else {
                    this@run.text =
                        String.format(view.context.getString(R.string.chapters), item.subjectItem.chaptersNum)
                }
            }

            findViewById<MultiPartProgress>(R.id.mProgressbar)?.progress = item.subjectItem.progress

            var lastPractice = findViewById<TextView>(R.id.lastPractice)
            var progress = findViewById<TextView>(R.id.progress)
            var percentSymbol = findViewById<TextView>(R.id.percent_symbol)
            progress?.text = item.subjectItem.progress.toString()
            // A null or empty lastPracticeId hides the last-practice link and greys the progress
            // number and percent sign. Any other value shows the link and colours both green.
            if (item.subjectItem.lastPracticeId.isNullOrEmpty()) {
                lastPractice?.visibility = View.GONE
                progress?.setTextColor(Color.parseColor("#C4C4C4"))
                percentSymbol?.setTextColor(Color.parseColor("#C4C4C4"))
            } else {
                lastPractice?.visibility = View.VISIBLE
                progress?.setTextColor(Color.parseColor("#3BD7AE"))
                percentSymbol?.setTextColor(Color.parseColor("#3BD7AE"))
            }
            // The listener is set even when the link is GONE; a hidden view receives no clicks.
            lastPractice?.setOnClickListener(LastPracticeClickListener(item))
            // The whole row opens the subject, and SubjectClickListener itself skips disabled
            // subjects.
            setOnClickListener(SubjectClickListener(item))
        }
    }
}

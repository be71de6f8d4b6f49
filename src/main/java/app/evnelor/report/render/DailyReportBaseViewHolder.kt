/*
 * Base holder that inflates the shared score layout and looks up its score, time, comparison and
 * progress views once per holder, so subclasses only fill them in when binding.
 */
package app.evnelor.report.render

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.report.ui.PracticeCorrectRateView
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class DailyReportBaseViewHolder<T: CommonRenderItem>(parent:ViewGroup): FooterHolder<T>
(LayoutInflater.from(parent.context).inflate(R.layout.daily_quiz_report_score_layout,parent,false)){
    /**
     * Each lookup runs at construction; an id missing from the score layout leaves that field
     * null.
     */
    val dailyQuizTv = rootView.findViewById<TextView>(R.id.dailyQuizTv)
    val dailyQuizTimeTv = rootView.findViewById<TextView>(R.id.dailyQuizTimeTv)
    val dailyQuizeComparedRela = rootView.findViewById<LinearLayout>(R.id.dailyQuizeComparedRela)
    val chapterQuizeComparedTv = rootView.findViewById<TextView>(R.id.chapterQuizeComparedTv)
    /**
     * The progress id is read as a PracticeCorrectRateView, so the layout must declare that type
     * under this id or the cast fails.
     */
    val progressView = rootView.findViewById<PracticeCorrectRateView>(R.id.dailyQuizeProgress)
    val dailyQuizeProgressRightTv = rootView.findViewById<TextView>(R.id.dailyQuizeProgressRightTv)
    val dailyQuizeComparedLastIm = rootView.findViewById<ImageView>(R.id.dailyQuizeComparedLastIm)
    val dailyQuizeProgressTotalTv = rootView.findViewById<TextView>(R.id.dailyQuizeProgressTotalTv)
    val dailyQuizeComparedLast = rootView.findViewById<TextView>(R.id.dailyQuizeComparedLast)
}

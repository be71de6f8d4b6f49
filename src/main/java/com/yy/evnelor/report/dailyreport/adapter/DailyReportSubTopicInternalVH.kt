/*
 * Binds one row of the daily report list from a SubTopicRenderItem and chooses between two
 * layouts. bind writes the numbered title into the rich text view, then picks the mode by
 * comparing the item's kind with DailyReportFragment.getDefaultFrom() and passes it to
 * showChapterView. In chapter mode the row shows a progress bar with correct and total counts.
 * Otherwise it shows the accuracy bar and a video link whose click opens the first video and
 * reports a practice event. All views are looked up once at construction and reused each time the
 * holder is rebound.
 */
package com.yy.evnelor.report.dailyreport.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.evnelor.text.RuntimeContext
import app.wellato.recycler.WellatoEvents
import app.toast.footer.FooterHolder
import app.stats.PracticeStats
import app.evnelor.report.render.SubTopicRenderItem
import app.util2.view.dpToPx
import app.evnelor.text.util.log.Logger
import app.video.stats.PlaySource
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.report.dailyreport.DailyReportFragment

class DailyReportSubTopicInternalVH(
        view: View
) : FooterHolder<SubTopicRenderItem>(view) {

    private val mReportChapterSubtopicLin = view.findViewById(R.id.reportChapterSubtopicLin) as LinearLayout
    private val subtopicName = view.findViewById(R.id.reportSubtopicName) as AsyncRichTextView
    private val mReportSubtopicVideos = view.findViewById(R.id.reportSubtopicVideos) as TextView
    private val mReportSubtopicProgress = view.findViewById(R.id.reportSubtopicProgress) as ProgressBar
    private val mReportSubtopicRightTv = view.findViewById(R.id.reportSubtopicRightTv) as TextView
    private val mReportSubtopicTotalTv = view.findViewById(R.id.reportSubtopicTotalTv) as TextView

    companion object {

        /**
         * Log tag passed to Logger for the video list and the click output below.
         */
        var TAG = "DailyReportSubTopicVH"
    }

    /**
     * When both subSectionInfo and knowledgeInfo are set, the knowledge title is rendered last and
     * replaces the chapter title.
     */
    override fun bind(item: SubTopicRenderItem) {
        if (item.kind == DailyReportFragment.getDefaultFrom()) {
            item.subSectionInfo?.let {
                val color = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_999999)
                // Numbering follows the adapter position, so position 0 gives a title such as
                // "1.name".
                val index = adapterPosition + 1
                val name = "$index.${it.name}"
                subtopicName.setSupportScroll(true)
                subtopicName.renderTextWithSize(name, 12, color)
            }
        }
        item.knowledgeInfo?.let {
            // The 2dp line spacing is applied only for knowledge titles.
            subtopicName.setLineSpace(2f.dpToPx().toFloat())
            val color = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_999999)
            val index = adapterPosition + 1
            // For example, position 2, name Fractions and accuracyRate 80 render as
            // "3.Fractions:80%".
            val name = "$index.${it.name}:" + "${it.accuracyRate}%"
            subtopicName.setSupportScroll(true)
            subtopicName.renderTextWithSize(name, 12, color)
        }

        val isCheckGoodTopic = item.kind == DailyReportFragment.getDefaultFrom()
        showChapterView(item, isCheckGoodTopic)
    }

    // Chapter rows show correct/total counts; knowledge rows show the accuracy and a video link.
    fun showChapterView(item: SubTopicRenderItem, checkGoodTopic: Boolean) {
        if (checkGoodTopic) {
            // Visibility is written only when it differs, since the same holder is rebound for
            // different items.
            if (mReportChapterSubtopicLin.visibility != View.VISIBLE) {
                mReportChapterSubtopicLin.visibility = View.VISIBLE
            }
            mReportSubtopicVideos.visibility = View.GONE

            // Integer percentage of correct answers: correctNum 3 of totalNum 4 gives 300 / 4 =
            // 75. A totalNum of 0 switches the divisor to 1 to avoid division by zero, and a
            // missing subSectionInfo yields 0.
            val rate = item.subSectionInfo?.run {
                correctNum * 100 / if (!(item.subSectionInfo == null || item.subSectionInfo!!.totalNum == 0)) {
                    totalNum
                } else {
                    1
                }
            } ?: 0
            mReportSubtopicProgress.progress = rate

            mReportSubtopicRightTv.text = item.subSectionInfo?.correctNum.toString()
            mReportSubtopicTotalTv.text = "/${item.subSectionInfo?.totalNum}"
        } else {
            mReportChapterSubtopicLin.visibility = View.GONE
            if (mReportSubtopicVideos.visibility != View.VISIBLE) {
                mReportSubtopicVideos.visibility = View.VISIBLE
            }

            // accuracyRate is used directly as the progress value, with 0 when knowledgeInfo is
            // missing.
            val rate = item.knowledgeInfo?.accuracyRate ?: 0
            mReportSubtopicProgress.progress = rate

            Logger.log(TAG) {
                item.knowledgeInfo?.videoInfos.toString()
            }

            val videos = item.knowledgeInfo?.videoInfos
            if (videos == null || videos.isEmpty()) { //placeholder holds
                mReportSubtopicVideos.visibility = View.INVISIBLE
            } else {
                val textView = view.findViewById<TextView>(com.solbevio.doubtgo.R.id.reportSubtopicVideos)
                if (textView.visibility != View.VISIBLE) {
                    textView.visibility = View.VISIBLE
                }

                // The listener is replaced on every bind and reads videoInfos again at click time,
                // always opening the first entry.
                mReportSubtopicVideos.setOnClickListener { view ->
                    WellatoEvents.setYoutubeFrom(PlaySource.ResultVideo())
                    val video = item.knowledgeInfo?.videoInfos?.get(0)
                    video?.let {
                        Logger.log(TAG) { it.toString() }
                        val youtubeParams = YouTubeParams(it.videoId)
                        EvneLorManager.navService.startYouTubeDetail(youtubeParams)

                        // The practice event is reported only when the holder's fragment is
                        // attached to an activity, whose ProfileInfoViewModel supplies the grade.
                        // It is sent after navigation has been started.
                        fragment?.activity?.let { activity ->
                            PracticeStats.reportPracticeEvent("3",
                                    activity.viewModels<ProfileInfoViewModel>().value.getGrade().toString(), it.chapter, it.videoId)
                        }
                    }
                }


            }
        }

    }

}

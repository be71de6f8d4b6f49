/*
 * Binds one history row: it sizes and loads the question image, fills the date and answer texts,
 * and toggles the new-answer and note labels. It also wires a click that reports an event, posts
 * HistoryEventMessage and opens the result page. Holders are reused, so each visibility is set in
 * both directions and the click listener is replaced on every bind.
 */
package app.history.render

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.evnelor.text.RuntimeContext
import app.history.note.HistoryEventMessage
import app.toast.footer.FooterHolder
import app.evnelor.text.util.network.LoginChecker
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import module.core.event.bus.EventBus
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.util2.view.dpToPx

class HistoryChildViewHolder(itemView: View) : FooterHolder<HistoryChildRenderInfo>(itemView) {
    var imageView: ImageView = itemView.findViewById(R.id.history_child_img)
    var itemContainer:View = itemView.findViewById(R.id.history_child_item)

    override fun bind(data: HistoryChildRenderInfo) {
        //图片部分
        imageView.scaleType          = data.imgParams.scaleType
        imageView.layoutParams.width = data.imgParams.targetWidth
        imageView.layoutParams.height= data.imgParams.targetHeight
        // Wide or square targets get 4dp rounded corners, so a 300x200 target is rounded and a
        // 200x300 target is shown plain.
        if (data.imgParams.targetWidth >= data.imgParams.targetHeight){
            ImageManager.showRoundedCorners(
                imageView.context,
                imageView,
                data.questionImage,
                dpToPx(4F)
            )
        }else{
            ImageManager.show(imageView.context,imageView,data.questionImage)
        }

        itemContainer.setOnClickListener {
        	// When offline, a click only shows a long no-network toast and returns, so nothing is
        	// reported, posted or opened.
        	if(!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)){
                ToastUtils.showToast(itemContainer.context, itemContainer.context.getString(R.string.no_net), Toast.LENGTH_LONG)
                return@setOnClickListener
        	}
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10010").label("0002")
                    .put("key2", position.toString())
                    .put("key3", data.historyId))

            // 发送历史事件并跳转结果页
            EventBus.post(HistoryEventMessage())
            // Passes the spec's width and height, not the target size used for the thumbnail.
            EvneLorManager.navService.startResult("history",data.historyId,data.questionImage, width = data.imgParams.width, height = data.imgParams.height)
        }

        // 两行标题部分
        view.findViewById<TextView?>(R.id.mHistoryItemTime)?.apply{
            text = data.dateString
        }
        view.findViewById<TextView?>(R.id.mHistoryItemAnswers)?.apply{
            // A count of 1 reads "1 answer", and 3 reads "3 answers".
            text = if (data.answerCount <= 1) {
                "${data.answerCount} answer"
            } else {
                "${data.answerCount} answers"
            }
        }

        // 如果有新消息，把answers的数量改成new answer
        view.findViewById<TextView?>(R.id.mHistoryItemAnswers)?.let{ tv ->
            if (data.newAnswerFlag != true) {
                // A false or null newAnswerFlag shows the answer count; only true hides it in
                // favour of the new-answer label below.
                if (tv.visibility != View.VISIBLE) {
                    tv.visibility = View.VISIBLE
                }
            } else {
                tv.visibility = View.GONE
            }
        }
        // Mirrors the answer-count toggle, so the two labels always take opposite states; unlike
        // the lookups above, this one and the note-tag lookup assume the view exists.
        view.findViewById<TextView>(R.id.mHistoryItemNewAnswers).apply{
            if (data.newAnswerFlag == true) {
                if (this.visibility != View.VISIBLE) {
                    this.visibility = View.VISIBLE
                }
            }else{
                this.visibility = View.GONE
            }
        }

        // 有笔记时显示note tag
        view.findViewById<TextView>(R.id.mHistoryItemNoteTag).apply {
            // Set on every bind so a recycled row never keeps a previous entry's note tag.
            this.visibility = if (data.hasNote)
                View.VISIBLE
            else
                View.GONE
        }
    }
}

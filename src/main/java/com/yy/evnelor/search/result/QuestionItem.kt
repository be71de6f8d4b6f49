/*
 * Renders a question's text for a QAItem. createView inflates the wrapper layout, keeps it in
 * wrapperView and gives it to QuestionViewHolder. bind renders the question at size 15 with
 * scrolling. For every question type except "3", it then connects image taps to the photo view
 * dialog and fills in the question detail.
 */
package com.yy.evnelor.search.result

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.ImageClickListener
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.qa.QuestionView

class QuestionItem(mQAItem: QAItem) : CommonRenderItem {
    val qaItem: QAItem = mQAItem
    /**
     * Holds the view from the most recent createView call; each call replaces it.
     */
    var wrapperView: View? = null
        private set

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        wrapperView = LayoutInflater.from(parent.context).inflate(R.layout.layout_question_view_wrapper, parent, false)

        return QuestionViewHolder(wrapperView!!)
    }

    class QuestionViewHolder(view: View) : FooterHolder<QuestionItem>(view) {
        override fun bind(item: QuestionItem) {
            val mQuestionView = itemView.findViewById<QuestionView>(R.id.mQuestionView)
            mQuestionView.quesTxt.setSupportScroll(true)
            mQuestionView.quesTxt.renderTextWithSize(item.qaItem.question, 15, Color.parseColor("#ff001A17"))
            // Type "3" stops here: its text is rendered, but it gets no image handlers and no
            // showQuestionDetail.
            if (item.qaItem.questionType == "3") {
                return
            }
            // A tap on an image inside the text opens only that image, with an empty list and
            // position 0, through the child fragment manager.
            mQuestionView.quesTxt.setImageClick {
                EvneLorManager.navService.startPhotoViewDialog(
                    fragment?.childFragmentManager,
                    it,
                    arrayListOf(),
                    0
                )
            }
            // Images from the question view open with their whole list and the tapped position,
            // through the fragment's fragmentManager.
            mQuestionView.setImageClickListener(object : ImageClickListener {
                override fun onImageClick(url: String, originImgList: List<String>, position: Int) {
                    EvneLorManager.navService.startPhotoViewDialog(
                        fragment?.fragmentManager,
                        url,
                        originImgList,
                        position
                    )
                }
            })
            mQuestionView.showQuestionDetail(item.qaItem)
        }
    }
}

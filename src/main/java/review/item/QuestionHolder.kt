/*
 * Shows one question row in read-only review mode. The question text is drawn scrollable at size
 * 15 in a fixed colour, the user's chosen option labels are shown, and image taps open the
 * full-screen photo viewer. In internal or debug builds, a second text view also shows the
 * question id.
 */
package review.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.ImageClickListener
import com.yy.evnelor.ui.qa.QuestionView

class QuestionHolder(parent: ViewGroup) : FooterHolder<QuestionItem2>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_review_qa_question, parent, false)
) {
    private val ocrResultView: AsyncRichTextView = itemView.findViewById(R.id.mReviewQAOCRResult)
    private val questionView: QuestionView = itemView.findViewById(R.id.mReviewQAQuestionView)

    override fun bind(item: QuestionItem2) {
        questionView.quesTxt.run {
            setSupportScroll(true)
            renderTextWithSize(item.qaItem.question, 15, Color.parseColor("#ff001A17"))
        }
        // These flags and the option labels are set on every bind, before showQuestionDetail,
        // because the same view is reused for other questions. The option labels may be null.
        questionView.selectableOptionView = true
        questionView.optionSelectable = false
        questionView.mIsFromReview = true
        questionView.mUserSelectOptionsLabels = item.options
        questionView.showQuestionDetail(item.qaItem)
        questionView.setImageClickListener(object : ImageClickListener {
            override fun onImageClick(
                url: String,
                originImgList: List<String>,
                clickIndex: Int
            ) {
                EvneLorManager.navService.startPhotoViewDialog(
                    fragment?.parentFragmentManager, url, originImgList, clickIndex
                )
            }
        })

        if (item.showOptions) {
            // The options layout is reset only when showOptions is true. Otherwise it stays as
            // showQuestionDetail left it.
            questionView.resetOptionsLayout()
        }

        // OCRResult
        if (RuntimeContext.isInternalOrDebug()) {
            // The leading newline puts the id on its own line, and every other build type hides
            // the view.
            ocrResultView.visibility = View.VISIBLE
            ocrResultView.renderTextWithSize("\nQuesId:" + item.qaItem.questionId)
        } else {
            ocrResultView.visibility = View.GONE
        }
    }
}

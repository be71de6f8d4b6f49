/*
 * Shows the solution part of a practice question from a QAItem: a rich-text explanation, an answer
 * block built from OptionView instances, and a strip of answer images. showAnswerDetail is the
 * only entry point. It sets each of the three sections to VISIBLE or GONE depending on whether the
 * item has data for it, then hands the work to renderOptions and renderImages. Both clear their
 * container before adding children, so the same view can be rebound to another item. Image taps
 * reach the ImageClickListener through the URL stored in each image view's tag.
 */
package com.yy.evnelor.practice.oldpractice.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.util.ImageLoaderHelper
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.ui.OptionView
import com.yy.evnelor.ui.ImageClickListener
import com.yy.evnelor.ui.qa.QuestionImageView

/**
 * Subclasses may override getRootLayout to inflate another layout, but that layout must still
 * contain every id that showAnswerDetail looks up.
 */
open class PracticeDefaultSolutionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "DefaultSolutionView"
    }

    /**
     * Declared above the init block, so it is already assigned when init calls getRootLayout.
     */
    private val layoutId = R.layout.layout_default_solution_view

    /**
     * Stays null until setImageClickListener is called; until then image taps do nothing.
     */
    private var imageClickListener: ImageClickListener? = null

    init {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated children to this LinearLayout, so the
        // later findViewById calls resolve against them.
        inflate(context, getRootLayout(), this)
    }

    open fun getRootLayout(): Int = layoutId

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    /**
     * 显示解析
     */
    fun showAnswerDetail(item: QAItem) {
        Logger.log(TAG) { "showAnswerDetail:$item" }
        // Both null and "" count as no solution and hide the rich-text view.
        if (!item.solution.isNullOrEmpty()) {
            findViewById<AsyncRichTextView>(R.id.mSolutionRichText).visibility =
                View.VISIBLE
            findViewById<AsyncRichTextView>(R.id.mSolutionRichText).setSupportScroll(
                true
            )
            findViewById<AsyncRichTextView>(R.id.mSolutionRichText).renderTextWithSize(
                item.solution,
                15,
                Color.parseColor("#ff001A17")
            )

        } else {
            findViewById<AsyncRichTextView>(R.id.mSolutionRichText).visibility = View.GONE

        }
        // With no answers the old option views are not cleared, only hidden along with their
        // layout.
        if (item.answers.size == 0) {
            findViewById<RelativeLayout>(R.id.mSolutionAnswerLayout).visibility = View.GONE

        } else {
            findViewById<RelativeLayout>(R.id.mSolutionAnswerLayout).visibility = View.VISIBLE
            val options = item.answers
            renderOptions(
                findViewById<RelativeLayout>(R.id.mRLSolutionOption),
                item.questionType,
                options
            )
        }

        // A list of only empty strings still makes the layout visible, but renderImages adds
        // nothing to it.
        if (item.answerImgUrls.size > 0) {
            findViewById<LinearLayout>(R.id.mSolutionImgsLayout).visibility =
                View.VISIBLE
            renderImages(
                findViewById<LinearLayout>(R.id.mSolutionImgsLayout),
                item.answerImgUrls
            )
        } else {
            findViewById<LinearLayout>(R.id.mSolutionImgsLayout).visibility =
                View.GONE
        }

    }

    /************************** 选项 */
    private fun renderOptions(
        questionLayout: RelativeLayout?,
        questionType: String?,
        options: List<Option>
    ) {
        // Clearing first keeps rebinding from stacking options; with a null layout the adds below
        // do nothing.
        questionLayout?.removeAllViews()
        // 题目类型为 "2" 时每个选项单独渲染
        if (questionType == "2") {
            // When questionType is exactly "2", each option gets its own OptionView through
            // bindOptionDetail, stacked in a vertical column. Any other type, including null, gets
            // one OptionView that receives the whole list through bindAnswers.
            val column = LinearLayout(context).apply { orientation = VERTICAL }
            for (item in options) {
                val choiceView =
                    OptionView(context)
                choiceView.setTextStyle(
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    )
                )
                choiceView.bindOptionDetail(item)
                column.addView(
                    choiceView, LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                )
            }
            questionLayout?.addView(
                column, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            )
        } else {
            val choiceView =
                OptionView(context)
            choiceView.setTextStyle(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            )
            choiceView.bindAnswers(options)
            questionLayout?.addView(
                choiceView, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            )
        }

    }

    /************************** 图片 */
    private fun renderImages(imageLayout: LinearLayout, imgs: List<String>) {
        imageLayout.removeAllViews()
        // Empty URLs are skipped, e.g. ["a", "", "b"] yields two images.
        imgs.forEach { if (it.isNotEmpty()) addImage(imageLayout, it) }
    }

    private fun addImage(imageLayout: LinearLayout, url: String) {
        val imageView = QuestionImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // The URL is kept in the tag so the click handler can read it back from the tapped
            // view.
            tag = url
        }
        val imagehelper =
            ImageLoaderHelper()
        // The helper is handed both the view and the container; this method does not add imageView
        // to the layout itself.
        imagehelper.addImage(context, imageView, imageLayout, url)
        imageView.setOnClickListener {
            val url = it.tag
            // A missing tag, or a tag that is not a String, makes the tap a no-op.
            if (url != null && url is String) {
                imageClickListener?.onImageClick(url)
            }
        }
    }
}

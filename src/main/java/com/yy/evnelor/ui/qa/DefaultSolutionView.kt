/*
 * Shows the detail of one question item in three sections: the solution text, the answer options
 * and the answer images. showAnswerDetail shows or hides each section depending on whether its
 * data is present. Options are rebuilt from scratch, laid out per question type. Images are
 * rebuilt too, each tagged with its URL so that a tap reports the URL to the listener set through
 * setImageClickListener. Subclasses can supply a different layout.
 */
package com.yy.evnelor.ui.qa

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.util.ImageLoaderHelper
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.ui.OptionView
import com.yy.evnelor.ui.ImageClickListener
import kotlinx.android.synthetic.main.layout_default_solution_view.*

open class DefaultSolutionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Called from init while the object is still being constructed. An override therefore runs
    // before the subclass's own properties are initialised and must not read them.
    open fun getRootLayout(): Int {
        return R.layout.layout_default_solution_view
    }

    // Stays null until setImageClickListener is called; while it is null, image taps do nothing.
    private var imageClickListener: ImageClickListener? = null

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    init {
        orientation = VERTICAL
        inflate(context, getRootLayout(), this)
    }

    fun showAnswerDetail(item: QAItem) {
        Logger.log("DefaultSolutionView"){
            "showAnswerDetail:$item"
        }
        // bind solution
        if (!item.solution.isNullOrEmpty()) {
            mSolutionRichText.visibility = VISIBLE
            mSolutionRichText.setSupportScroll(true)
            mSolutionRichText.renderTextWithSize(item.solution, textColor = (Color.parseColor("#ff001A17")), textSize = 15)
        } else {
            // A null or empty solution hides the rich-text view entirely.
            mSolutionRichText.visibility = GONE
        }

        // bind solution answer
        if (item.answers.size == 0) {
            // With no answers the whole answer section is hidden and the option container is not
            // rebuilt.
            mSolutionAnswerLayout.visibility = GONE
        } else {
            mSolutionAnswerLayout.visibility = VISIBLE
            addOptions(mRLSolutionOption, item.questionType, item.answers)
        }

        // bind solution imgs
        if (item.answerImgUrls.size > 0) {
            mSolutionImgsLayout.visibility = VISIBLE
            addImages(mSolutionImgsLayout, item.answerImgUrls)
        } else {
            mSolutionImgsLayout.visibility = GONE
        }
    }

    /**
     * add all option in this question,
     */
    private fun addOptions(container: RelativeLayout?, questionType: String?, options: java.util.ArrayList<Option>) {
        container?.removeAllViews()
        // Question type "2" gets one OptionView per option, stacked in a vertical column. Any
        // other type, including null, gets a single OptionView that receives the whole list
        // through bindAnswers.
        if (questionType == "2") {
            val column = LinearLayout(context).apply { orientation = VERTICAL }
            options.forEach {
                val optionView = OptionView(context).apply {
                    setTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
                    bindOptionDetail(it)
                }
                column.addView(optionView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            container?.addView(column, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT))
        } else {
            val optionView = OptionView(context).apply {
                setTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
                bindAnswers(options)
            }
            container?.addView(optionView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * add all images in this question,
     */
    private fun addImages(container: LinearLayout, images: java.util.ArrayList<String>) {
        // Clearing first keeps a repeated showAnswerDetail from stacking old images under the new
        // ones.
        container.removeAllViews()
        images.forEach {
            // Empty URLs are skipped, so a list of empty strings leaves the section visible but
            // with no images in it.
            if (it.isNotEmpty()) {
                addImage(container, it)
            }
        }
    }

    private fun addImage(container: LinearLayout, imageUrl: String) {
        val imageView = QuestionImageView(context)
                .apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // The URL is kept as the tag so the click handler can read it from the tapped
                    // view.
                    tag = imageUrl
                }
        // This method never adds imageView to the container itself; the view, the container and
        // the URL are all handed to ImageLoaderHelper.
        ImageLoaderHelper().addImage(context, imageView, container, imageUrl)
        imageView.setOnClickListener {
            val imgUrl = it?.tag
            // A tag that is missing or not a String is ignored, and so is any tap made while no
            // listener is set.
            if (imgUrl != null && imgUrl is String) {
                imageClickListener?.let {
                    it.onImageClick(imgUrl)
                }

            }
        }
    }
}

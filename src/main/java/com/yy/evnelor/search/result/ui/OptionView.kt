/*
 * Renders one answer option as a label tag, a rich-text content view and a row of images. Every
 * constructor calls initViews, which inflates the layout and caches these children. bindOption
 * draws an option in a list. bindAnswer and bindAnswers replace the content with a single line
 * such as "Answer: A、C". bindOptionDetail hides the tag and shows the option's images above
 * "Answer: " plus its choice. Each bind method only changes the views it touches, so a reused view
 * keeps state left by an earlier bind.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.question.render.ContentRenderer
import app.util.ImageLoaderHelper

import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.OptionType
import com.yy.evnelor.ui.qa.QuestionImageView

import org.scilab.forge.jlatexmath.core.AjLatexMath

class OptionView : LinearLayout {

    private var tagView: TextView? = null
    private var contentView: AsyncRichTextView? = null
    private var imageLayout: LinearLayout? = null
    /**
     * Set in initViews; because the layout is inflated with this as root, it refers to this view
     * itself.
     */
    private lateinit var mContainer: View

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        mContainer = View.inflate(context, R.layout.option_view, this)
        tagView = mContainer.findViewById(R.id.optionTag)
        // This id comes from another module's R class, not the one imported above.
        contentView = mContainer.findViewById(com.solbevio.doubtgo.R.id.optionText)
        contentView?.setSupportScroll(true)
        contentView?.setSupportMovementMethod(false)
        imageLayout = mContainer.findViewById(R.id.option_img_layout)
    }

    /**
     * Applies the typeface to both the tag and the content so they match.
     */
    fun setTextStyle(typeface: Typeface) {
        tagView?.typeface = typeface
        contentView?.setTypeface(typeface)
    }

    /**
     * A description of "2" hides the tag. When noLabel is true the tag stays visible but keeps its
     * old text. Otherwise label "B" gives "B. ". Content is rendered only if both the image layout
     * and content view were found.
     */
    fun bindOption(option: Option, noLabel: Boolean) {
        if (option.description == "2") {
            tagView?.visibility = View.GONE
        } else {
            tagView?.visibility = View.VISIBLE
            if (!noLabel) {
                tagView?.text = option.label + ". "
            }
        }
        imageLayout?.let { layout ->
            contentView?.let {
                ContentRenderer().showOption(option, layout, it, AjLatexMath.WIDTH_100_MARGIN)
            }
        }

        when (option.type) {
            OptionType.TEXT -> {
                tagView?.let {
                    // The cast assumes the tag sits in a LinearLayout. Only TEXT options get a
                    // zero top margin; other types keep the margin from the layout.
                    val paramsTxt = it.layoutParams as LayoutParams
                    paramsTxt.topMargin = 0
                    it.layoutParams = paramsTxt
                }
            }
            else -> {
            }
        }

    }

    /**
     * Labels are joined with "、". Example: labels A and C give "Answer: A、C"; an empty list gives
     * just "Answer: ". The content row is hidden so only this line shows.
     */
    fun bindAnswer(answer: ArrayList<Option>) {
        tagView?.let {
            val paramsTxt = it.layoutParams as LayoutParams
            paramsTxt.topMargin = 0
            it.layoutParams = paramsTxt
        }

        val answerStr = StringBuilder()
        answerStr.append("Answer: ")
        for ((i, option) in answer.withIndex())
        {
            if(i>0)
            {
                answerStr.append("、")
            }
            answerStr.append(option.label)
        }
        findViewById<LinearLayout>(R.id.optionContentLayout).visibility = View.GONE
        tagView?.visibility = View.VISIBLE
        tagView?.text = answerStr.toString()
    }
    /**
     * Same output as bindAnswer, but takes any List instead of an ArrayList.
     */
    fun bindAnswers(answers: List<Option>) {
        tagView?.let {
            val paramsTxt = it.layoutParams as LayoutParams
            paramsTxt.topMargin = 0
            it.layoutParams = paramsTxt
        }

        val answerStr = StringBuilder()
        answerStr.append("Answer: ")
        for ((i, option) in answers.withIndex())
        {
            if(i>0)
            {
                answerStr.append("、")
            }
            answerStr.append(option.label)
        }
        findViewById<LinearLayout>(R.id.optionContentLayout).visibility = View.GONE
        tagView?.visibility = View.VISIBLE
        tagView?.text = answerStr.toString()
    }


    /**
     * The content row's bottom margin is cleared. Images are appended to whatever the image layout
     * already holds, one per URL; a null or empty list hides the layout.
     */
    fun bindOptionDetail(option: Option) {
        tagView?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.optionContentLayout)?.let {
            val paramsCon = it.layoutParams as LayoutParams
            paramsCon.bottomMargin = 0
            it.layoutParams = paramsCon
        }

        if (option.imageUrls == null || option.imageUrls.isEmpty()) {
            imageLayout?.visibility = View.GONE
        } else {
            imageLayout?.visibility = View.VISIBLE
            for (url in option.imageUrls) {
                addImage(imageLayout, url)
            }
        }
        contentView?.renderTextWithSize("Answer: ${option.choice}", 0, 0,AjLatexMath.WIDTH_100_MARGIN)
    }

    /**
     * CENTER_INSIDE scales images down to fit but never enlarges them. The 15 is in pixels. With a
     * null layout the view is created but never added.
     */
    fun addImage(layout: LinearLayout?, imageUrl: String) {
        val img = QuestionImageView(context)
        img.scaleType = ImageView.ScaleType.CENTER_INSIDE

        layout?.let {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.LEFT
            params.setMargins(0, 15, 0, 0)
            val helper = ImageLoaderHelper()
            helper.addImage(context, img, layout, imageUrl, params)
        }
    }
}

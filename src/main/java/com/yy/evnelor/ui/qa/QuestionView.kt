/*
 * Shows one question as a vertical stack: the constructor inflates `rootLayout` into this view and
 * finds the text view, the image container and the options container. `showQuestionDetail` then
 * fills or hides the image and option containers from a `QAItem`. Image URLs go through
 * `setImageUrls`, which skips rebuilding for an equal list, and each image view carries its URL as
 * its tag so clicks can report it. Option rows come from `addOptionViews`, and the review flags
 * and selected labels are read there, so they must be set before `showQuestionDetail`.
 * `setImageClickListener` must likewise come first, because click handlers are attached only while
 * images are added.
 */
package com.yy.evnelor.ui.qa

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import app.evnelor.text.util.log.Logger
import app.util.ImageLoaderHelper

import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.OptionType
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.ui.OptionView
import com.yy.evnelor.search.result.ui.TwoOptionView
import com.yy.evnelor.ui.ImageClickListener

open class QuestionView : LinearLayout {
    /**
     * Inflated by the constructor; the layout must contain the three ids looked up there.
     */
    open val rootLayout = R.layout.layout_default_question_view
    val quesTxt: AsyncRichTextView
    private val imageLayout: LinearLayout
    private val optionsLayout: LinearLayout

    /**
     * In review mode, an option that is not right is drawn as wrong when its label is in this
     * list; null marks nothing wrong.
     */
    var mUserSelectOptionsLabels: List<String>? = null
    /**
     * Selects the review branch of `addOptionViews`.
     */
    var mIsFromReview: Boolean = false
    /**
     * Last list given to `setImageUrls`, compared by `==` to skip an identical rebuild.
     */
    private var imageUrls: List<String>? = null
    /**
     * In review mode, rows are added only when this is true; otherwise the options container stays
     * empty.
     */
    var selectableOptionView = false
    /**
     * Copied into `isClickable` of each review row.
     */
    var optionSelectable = false

    companion object {
        private const val TAG = "QuestionView"
    }

    constructor(
            context: Context
    ) : this(context, null, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL

        // Passing `this` as the root attaches the inflated children directly, which the
        // `findViewById` calls below rely on.
        inflate(context, rootLayout, this)
        quesTxt = findViewById(R.id.txt_default_question_text)
        imageLayout = findViewById(R.id.img_default_question_img_layout)
        optionsLayout = findViewById(R.id.ll_default_question_options_layout)
    }

    /**
     * Read only when each image is added, so setting it later leaves existing images without click
     * handlers.
     */
    private var imageClickListener: ImageClickListener? = null

    /**
     * Clears the container first so repeated calls replace rows instead of appending; a null
     * layout makes every view call a no-op.
     */
    private fun addOptionViews(layout: LinearLayout?, options: ArrayList<Option>) {
        layout?.removeAllViews()
        // False only when every option is an image, which switches the non-review path to two
        // options per row.
        val hasLongOption = options.any { op -> op.type != OptionType.IMG }
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        if (mIsFromReview) {
            for (op in options) {
                when (selectableOptionView) {
                    true -> {
                        var optionView = PracticeSelectableOptionView(context)
                        optionView.isClickable = optionSelectable
                        optionView.showNormalBackground()
                        optionView.show(op, null)
                        // A right option is always marked right; a wrong mark needs both a
                        // non-right option and a matching selected label.
                        if (op.right) {
                            optionView.showRightState()
                        } else {
                            mUserSelectOptionsLabels?.let {
                                for (wrongLabel in it) {
                                    if (wrongLabel == op.label) {
                                        optionView.showWrongState()
                                    }
                                }
                            }
                        }
                        layout?.addView(optionView, params)
                    }
                    else -> {}
                }
            }
        } else {

            when (hasLongOption) {
                true -> {
                    for (op in options) {
                        var optionView = OptionView(context)
                        optionView.bindOption(op, false)
                        layout?.addView(optionView, params)
                    }
                }
                false -> {
                    // Pairs options by stepping two at a time: with 5 options, index runs 0, 2, 4,
                    // giving rows (0,1), (2,3) and (4, null).
                    for (index in 0 until options.size step 2) {
                        var optionView = TwoOptionView(context)
                        if (index + 1 < options.size) {
                            optionView.bindOptions(options[index], options[index + 1])
                        } else {
                            optionView.bindOptions(options[index], null)
                        }
                        layout?.addView(optionView, params)
                    }
                }
            }
        }


    }

    fun showQuestionDetail(item: QAItem) {
        Logger.info(TAG) { "showQuestionDetail" }
        // An empty URL list hides the container without clearing it.
        if (item.quesImgUrls.size > 0) {
            imageLayout.visibility = View.VISIBLE
            setImageUrls(imageLayout, item.quesImgUrls)
        } else {
            imageLayout.visibility = View.GONE
        }

        // When hidden, previous option rows are not removed, only hidden.
        if (item.questionType == "1" && item.choices.size > 0) {
            optionsLayout.visibility = View.VISIBLE
            addOptionViews(optionsLayout, item.choices)
        } else {
            optionsLayout.visibility = View.GONE
        }
    }

    fun setImageUrls(layout: LinearLayout, urls: ArrayList<String>) {
        // Kotlin `==` compares list contents, so a new list with the same URLs also returns early.
        if (imageUrls == urls) {
            return
        }
        imageUrls = urls
        layout.removeAllViews()

        for (url in urls) {
            // Empty URLs are skipped and produce no image view.
            if (url.length > 0) {
                addImageView(layout, url)
            }
        }
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    /**
     * Drops the options container's padding and gives it a white background.
     */
    fun resetOptionsLayout() {
        optionsLayout.setPadding(0, 0, 0, 0)
        optionsLayout.setBackgroundResource(R.color.white)
    }


    private fun addImageView(layout: LinearLayout, imageUrl: String) {
        val context = layout.context
        val imageView = QuestionImageView(context)

        // The URL is kept on the view so the click handler reads it back from the clicked view.
        imageView.tag = imageUrl
        // 居中显示
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The view is not added here; it is handed with the target layout to
        // `ImageLoaderHelper.addImage`.
        ImageLoaderHelper().addImage(context, imageView, layout, imageUrl)
        if (imageClickListener != null) {
            imageView.setOnClickListener { v ->
                val url = v.tag
                // Forwards only when the tag is still a String.
                if (url != null && url is String) {
                    imageClickListener?.onImageClick(url)
                }
            }
        }
    }

}

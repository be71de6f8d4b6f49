/*
 * A selectable answer row for a practice question, built as a LinearLayout that inflates
 * practice_option_view and keeps references to its tag, icon and content children. show() binds an
 * Option, renders its label and content through ContentRenderer, and can set its selection. Clicks
 * on any part of the row flip the selection and report the new state to the listener, but only
 * after setClickable(true) has installed the click handler. showRightState and showWrongState mark
 * the answer and make the row unclickable. The divider's height is kept equal to the content
 * layout's height, both after each measure and after the rendered text has been laid out.
 */
package com.yy.evnelor.ui.qa

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.search.result.model.Option

import app.question.render.ContentRenderer
import app.util2.ScreenMetrics
import app.evnelor.text.util.log.Logger

import app.util2.DisplayUtils

import app.util2.view.dpToPx

class PracticeSelectableOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var optionLayout: View? = null
    private var optionTag: TextView? = null
    private var correctIcon: ImageView? = null
    private var contentLayout: View? = null

    private lateinit var mContainer: View
    private var option: Option? = null
    private var listener: OnOptionSelectChangedListener? = null
    /**
     * When true, the whole row shrinks to 95% while pressed; nothing in this class sets it to
     * false.
     */
    private var scaleOnPress = true

    init {
        initViews()
    }

    /**
     * Runs when this view's pressed state changes, so the scale follows the press: 0.95 on touch
     * down and 1.0 on release or cancel.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        if (scaleOnPress) {
            if (pressed) {
                scaleX = 0.95f
                scaleY = 0.95f
            } else {
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }
    }

    /**
     * contentLayout.height is the height from the previous layout pass, not this measure, so it is
     * 0 before the first layout and the divider catches up one pass later.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val containerHeight = contentLayout?.height ?: 0
        setDividerHeight(containerHeight)
    }

    /**
     * Each call with true installs a new handler that toggles selection and then reports the new
     * isSelected. Nothing is reported until show() has set an option. Passing false keeps the
     * handler, but the base class stops delivering clicks.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        if (clickable) {
            setOnClickListener {
                setOptionSelected(!isSelected)
                option?.let { listener?.onSelecteChanged(it, isSelected) }
            }
        }
    }

    fun setIsCorrectViewBackground(drawable: Int) {
        correctIcon?.setBackgroundResource(drawable)
    }

    fun setIsCorrectViewRes(drawable: Int) {
        correctIcon?.setImageResource(drawable)
    }

    fun setOnOptionSelectChangedListener(listener: OnOptionSelectChangedListener) {
        this.listener = listener
    }

    fun setOptionTagTextColor(colorStateList: ColorStateList) {
        optionTag?.setTextColor(colorStateList)
    }

    /**
     * Changes the selection without notifying the listener, unlike a click.
     */
    fun setSelectStatus(select: Boolean) {
        setOptionSelected(select)
    }

    fun setTextStyle(typeface: Typeface) {
        optionTag?.typeface = typeface
        val optionText: AsyncRichTextView? = findViewById<AsyncRichTextView>(R.id.optionText)
        optionText?.setTypeface(typeface)
    }

    public fun setLatexTextSupportScroll(supportScroll: Boolean) {
        findViewById<AsyncRichTextView>(R.id.optionText).setSupportScroll(supportScroll)
    }

    // Children never receive touch events; the whole option handles clicks.
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Takes the larger of the content's measured height and 60dp; content measured at 40dp gives
     * the 60dp value. Its only use is the log line in show().
     */
    private fun getOptionViewHeight(): Int {
        val height = contentLayout?.measuredHeight ?: 0
        val minHeight = ScreenMetrics.getInstance().dpToPx(60)
        return Math.max(height, minHeight)
    }

    /**
     * Each child gets the same selected flag so its state-list drawable matches the row. The
     * divider is hidden while selected and shown otherwise.
     */
    private fun setOptionSelected(selected: Boolean) {
        optionLayout?.isSelected = selected
        optionTag?.isSelected = selected
        correctIcon?.isSelected = selected
        contentLayout?.isSelected = selected
        this.isSelected = selected

        if(selected){
            findViewById<ImageView>(R.id.divider).visibility = View.INVISIBLE
        }else{
            findViewById<ImageView>(R.id.divider).visibility = View.VISIBLE
        }
    }

    /**
     * Marks the row as the correct answer and locks it. setting isClickable calls the overridden
     * setClickable with false, which adds no handler.
     */
    fun showRightState() {
        optionLayout?.setBackgroundResource(R.drawable.practice_optien_item_layout_right)
        correctIcon?.setImageResource(R.drawable.practice_select_right)
        isClickable = false
        findViewById<ImageView>(R.id.divider).visibility = View.INVISIBLE
        optionTag?.visibility = View.INVISIBLE
    }
    /**
     * Restores only the selector backgrounds; the icon, tag visibility, divider and clickability
     * are left as they are.
     */
    fun showNormalBackground(){
        optionLayout?.setBackgroundResource(R.drawable.practice_optien_item_layout_selector)
        contentLayout?.setBackgroundResource(R.drawable.practice_optien_item_latexlayout_selector)
    }

    fun showWrongState() {
        optionLayout?.setBackgroundResource(R.drawable.practice_optien_item_layout_wrong)
        correctIcon?.setImageResource(R.drawable.practice_select_wrong)
        isClickable = false
        findViewById<ImageView>(R.id.divider).visibility = View.INVISIBLE
        optionTag?.visibility = View.INVISIBLE
    }

    /**
     * Passing this as the root attaches the inflated layout to this view and returns this view, so
     * the lookups search its children.
     */
    private fun initViews() {
        mContainer = View.inflate(context, R.layout.practice_option_view, this)
        optionLayout = mContainer.findViewById(R.id.option_view_layout)
        optionTag = mContainer.findViewById(R.id.optionTag)
        correctIcon = mContainer.findViewById(R.id.iscorrect)
        contentLayout = mContainer.findViewById(com.solbevio.doubtgo.R.id.optionContentLayout)

        val leftRightMargin = DisplayUtils.getScreenHeight(context)
        val labelDescWidth = resources.getDimensionPixelOffset(R.dimen.left_right_margin)
        val labelDescWidth2 = resources.getDimensionPixelOffset(R.dimen.option_label_width)
        val doubleLabelDecWidth = dpToPx(20.toFloat())
        val maxWidth = DisplayUtils.getScreenWidth(context) / 2

    }

    /**
     * Returns until this view has layout params, that is, until a parent has added it. Reassigning
     * the divider's params requests a new layout.
     */
    private fun setDividerHeight(height: Int) {
        if (layoutParams == null){
            return
        }

        val divider: ImageView = findViewById<ImageView>(R.id.divider)

        val layoutParams = divider.layoutParams
        layoutParams.height = height

        (findViewById(R.id.divider) as ImageView).layoutParams = layoutParams
    }

    /**
     * Makes the tag visible again, which undoes the hiding done by the right and wrong states. A
     * null isSelect leaves the current selection unchanged.
     */
    public fun show(option: Option, isSelect: Boolean? = null, questType: String = "") {
        this.option = option
        optionTag?.visibility = View.VISIBLE
        optionTag?.text = option.label
        ContentRenderer()
            .showOption(
                option,
                findViewById<LinearLayout>(R.id.optionImgLayout),
                findViewById<AsyncRichTextView>(R.id.optionText)
            )


        if (isSelect != null)
            setOptionSelected(isSelect)

        // The posted block runs after the rendered text has been laid out, so contentLayout.height
        // reflects the new content when it is copied to the divider.
        findViewById<AsyncRichTextView>(R.id.optionText)?.post {
            Logger.log(logTag) { "optionText getOptionViewHeight() = ${ getOptionViewHeight() } optionContentLayout=${contentLayout?.height} optionText ${findViewById<AsyncRichTextView>(R.id.optionText).height}" }
            Logger.log(logTag) { "optionText.childCount ${findViewById<AsyncRichTextView>(R.id.optionText).childCount}" }

            setDividerHeight(contentLayout?.height ?: 0)
        }
    }

    interface OnOptionSelectChangedListener {
        fun onSelecteChanged(option: Option, isSelected: Boolean)
    }

    /**
     * logTag exposes the class's simple name as the tag for the log lines in show().
     */
    companion object {
        val logTag: String
            get() = TAG

        private val TAG = PracticeSelectableOptionView::class.java.simpleName
    }
}

/*
 * Shows one vote option as a row. bind picks a right, wrong or unmarked style from rightFlag,
 * renders the option content through ContentRenderer with text views from OptionTextViewFactory,
 * and then fills in the selection rate. updateRateView can also be called on its own, and when
 * animation is asked for it returns an animator that the caller must run. A press shrinks the row
 * to 95% only while showPressEffect is set.
 */
package com.yy.evnelor.home.homepage.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.render.ProgressAnimator
import app.question.render.ContentRenderer
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.latex.view.RichTextViewFactory
import com.yy.evnelor.search.result.model.Option
import org.scilab.forge.jlatexmath.core.AjLatexMath

class VotePracticeOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    /**
     * Inflating with this as the parent attaches the layout to this view, and the lookups below
     * search inside it.
     */
    val mRootView: View =
        inflate(context, R.layout.layout_vote_practice_option_view, this)

    val optionRootView: ConstraintLayout = mRootView.findViewById(R.id.mOptionRootView)
    val correctOrWrongImg: ImageView = mRootView.findViewById(R.id.mCorrectOrWrongImg)
    val optionTag: TextView = mRootView.findViewById(R.id.mOptionTag)
    val optionDivider: ImageView = mRootView.findViewById(R.id.mOptionDivider)
    private val optionRichText: AsyncRichTextView = mRootView.findViewById(R.id.mOptionRichText)
    private val optionImgLayout: LinearLayout = mRootView.findViewById(R.id.mOptionImgLayout)
    private val optionStartColor: View = mRootView.findViewById(R.id.mOptionStartColor)
    private val selectRateTxt: TextView = mRootView.findViewById(R.id.mOptionSelectRateTxt)
    private val rateProgressBar: ProgressBar = mRootView.findViewById(R.id.mOptionRateProgressBar)

    /**
     * bind sets this to selectedByMe, so only the user's own option scales when pressed.
     */
    var showPressEffect :Boolean = true

    fun bind(option: Option,
             rightFlag: Boolean?,
             selectedByMe:Boolean,
             selectRate: Int?) {
        showPressEffect = selectedByMe
        // A null rightFlag means unmarked: the label tag and start color show, and the result icon
        // goes INVISIBLE, which keeps its layout space.
        if(rightFlag == true) {
            correctOrWrongImg.visibility = View.VISIBLE
            correctOrWrongImg.setImageResource(R.drawable.practice_select_right)
            optionRootView.setBackgroundResource(R.drawable.bg_vote_option_right)
            optionDivider.visibility = View.INVISIBLE
            optionTag.visibility = View.INVISIBLE
            optionStartColor.visibility = View.INVISIBLE
            rateProgressBar.progressDrawable = rateProgressBar.resources.getDrawable(R.drawable.progress_option_right)
        } else if (rightFlag == false) {
            correctOrWrongImg.visibility = View.VISIBLE
            correctOrWrongImg.setImageResource(R.drawable.practice_select_wrong)
            optionRootView.setBackgroundResource(R.drawable.bg_vote_option_wrong)
            optionDivider.visibility = View.INVISIBLE
            optionTag.visibility = View.INVISIBLE
            optionStartColor.visibility = View.INVISIBLE
            rateProgressBar.progressDrawable = rateProgressBar.resources.getDrawable(R.drawable.progress_option_wrong)
        } else {
            correctOrWrongImg.visibility = View.INVISIBLE
            optionRootView.setBackgroundResource(R.drawable.bg_vote_option_default)
            optionDivider.visibility = View.VISIBLE
            optionTag.visibility = View.VISIBLE
            optionTag.text = option.label
            optionStartColor.visibility = View.VISIBLE
            rateProgressBar.progressDrawable = rateProgressBar.resources.getDrawable(R.drawable.progress_option_not_selected)
        }

        // Scrolling and the movement method are turned off before the content is rendered into the
        // text view.
        optionRichText.setSupportScroll(false)
        optionRichText.setSupportMovementMethod(false)

        // A new renderer is created on every bind.
        val renderer = ContentRenderer()
        renderer.showOption(option, optionImgLayout, optionRichText, AjLatexMath.WIDTH_100_MARGIN, OptionTextViewFactory())
        // The rate is set without animation while binding.
        updateRateView(selectedByMe,selectRate,false)
    }

    /**
     * Scaling follows the pressed state pushed from the parent; when showPressEffect is false the
     * scale is left unchanged.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        if (showPressEffect) {
            if (pressed) {
                this.scaleX = 0.95f
                this.scaleY = 0.95f
            } else {
                this.scaleX = 1f
                this.scaleY = 1f
            }
        }
    }

    fun updateRateView(selectedByMe :Boolean ,selectRate :Int? ,animate :Boolean): ValueAnimator? {
        // Both rate views are hidden when the option is the user's own or when no rate is given.
        rateProgressBar.visibility = if (selectedByMe || selectRate == null) INVISIBLE else VISIBLE
        selectRateTxt.visibility = if (selectedByMe || selectRate == null)  INVISIBLE else VISIBLE
        if (!selectedByMe && selectRate != null) {
            // With animate true and a positive rate, the returned animator fills the text and the
            // bar, so nothing is set here. With a rate of 0, or with animate false, the values are
            // set directly: 40 gives "40%" and progress 40.
            if (animate && selectRate > 0) {
                    val animator = ProgressAnimator(selectRate)
                    return animator.createAnimator(selectRateTxt,rateProgressBar)
            }
            selectRateTxt.text = "$selectRate" + "%"
            rateProgressBar.progress = selectRate
        }
        return null
    }

    /**
     * Builds the text views used for option content: a fixed dark color, size 15 in sp (the unit
     * TextView uses by default), 10dp extra line spacing and full width.
     */
    class OptionTextViewFactory : RichTextViewFactory {
        override fun createTextView(context: Context): TextView {
            val textView = TextView(context)
            textView.setTextColor(0xFF001A17.toInt())
            textView.textSize = getTxtSize().toFloat()
            textView.setLineSpacing(10.dpToPx().toFloat(),1F)
            textView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return textView
        }

        /**
         * This is also the size that createTextView applies.
         */
        override fun getTxtSize() :Int {
              return 15
        }
    }

}

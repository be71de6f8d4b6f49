/*
 * A header row of three tabs: solution, exercise and video. Each tab has a text label and an
 * indicator image. selectTab makes one label bold blue at 20sp (15sp when shrink is true), turns
 * the other two gray, regular and 15sp, and shows only the chosen tab's indicator. The iv_whatsapp
 * icon is hidden for question type "3" and on tab 1, and shown otherwise. Child views are looked
 * up by id on every call, so every method relies on the layout inflated in the constructor.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.yy.evnelor.R

class ExerciseSolutionHeaderView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors chain into this one, so every construction path sets the size
     * rules (full parent width, content height) and inflates the layout exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the later findViewById calls find them.
        View.inflate(context, R.layout.item_exercise_header, this)
    }

    /**
     * Undoes highlightHeader by restoring gray, the default typeface and 15sp; a null view is
     * skipped.
     */
    private fun setViewUnselected(view: TextView?) {
        view?.setTextColor(unselectedColor)
        view?.typeface = Typeface.DEFAULT
        view?.textSize = 15f
    }

    /**
     * GONE takes the label out of layout so the other headers close the gap; only the text is
     * toggled, not its indicator image.
     */
    fun setExerciseVisible(show: Boolean) {
        if (show) {
            findViewById<TextView>(R.id.mExerciseHeader)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.mExerciseHeader)?.visibility = View.GONE
        }
    }

    /**
     * A later selectTab overwrites this size with 15 or 20sp, so call this after selecting if the
     * value must stick.
     */
    fun setSolutionHeaderTextSize(textSize: Float) {
        findViewById<TextView>(R.id.mSolutionHeader)?.textSize = textSize
    }

    fun setVideoVisible(show: Boolean) {
        if (show) {
            findViewById<TextView>(R.id.mVideoHeader)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.mVideoHeader)?.visibility = View.GONE
        }
    }

    /**
     * A tab outside 0..2 only updates the icon. Example: selectTab(1, questionType = "1") first
     * shows the icon, then the tab 1 branch hides it again.
     */
    fun selectTab(tab: Int, shrink: Boolean = false, questionType: String = "3") {
        if (questionType == "3") {
            findViewById<ImageView>(R.id.iv_whatsapp).visibility = View.GONE
        } else {
            val whatsappIcon = findViewById<ImageView>(R.id.iv_whatsapp)
            if (whatsappIcon.visibility != View.VISIBLE) {
                whatsappIcon.visibility = View.VISIBLE
            }
        }

        when (tab) {
            0 -> {
                highlightHeader(findViewById<TextView>(R.id.mSolutionHeader), shrink)
                setViewUnselected(findViewById<TextView>(R.id.mExerciseHeader))
                setViewUnselected(findViewById<TextView>(R.id.mVideoHeader))
                findViewById<ImageView>(R.id.mSolutionImg)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mExerciseImg)?.visibility = View.GONE
                findViewById<ImageView>(R.id.mVideoImg)?.visibility = View.GONE
            }
            1 -> {
                highlightHeader(findViewById<TextView>(R.id.mExerciseHeader), shrink)
                setViewUnselected(findViewById<TextView>(R.id.mSolutionHeader))
                setViewUnselected(findViewById<TextView>(R.id.mVideoHeader))
                findViewById<ImageView>(R.id.mExerciseImg)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mSolutionImg)?.visibility = View.GONE
                findViewById<ImageView>(R.id.mVideoImg)?.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_whatsapp).visibility = View.GONE
            }
            2 -> {
                highlightHeader(findViewById<TextView>(R.id.mVideoHeader), shrink)
                setViewUnselected(findViewById<TextView>(R.id.mSolutionHeader))
                setViewUnselected(findViewById<TextView>(R.id.mExerciseHeader))
                findViewById<ImageView>(R.id.mVideoImg)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mSolutionImg)?.visibility = View.GONE
                findViewById<ImageView>(R.id.mExerciseImg)?.visibility = View.GONE
            }
        }
    }

    /**
     * 高亮文字，并放大到 20sp（非紧缩模式下）
     * @param view 目标View
     * @param shrink 为 true 时保持 15sp
     */
    fun highlightHeader(view: TextView?, shrink: Boolean) {
        // Same blue for every highlighted tab; the size set below depends on shrink.
        view?.setTextColor(selectedColor)
        view?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        if (shrink) {
            view?.textSize = 15f
        } else {
            view?.textSize = 20f
        }
    }

    /**
     * Parsed once for all instances as opaque ARGB colors: gray for unselected tabs, blue for the
     * selected one.
     */
    companion object {
        val unselectedColor = Color.parseColor("#FF9B9B9B")
        val selectedColor = Color.parseColor("#FF2A7FCB")
    }
}

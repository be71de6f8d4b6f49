/*
 * Header with a video tab, a solution tab and a feedback button, whose two titles restyle to show
 * which tab is selected. Callers attach click listeners through the setters and call
 * updateSelection to swap the styling. The view keeps only the current selection, so a repeated
 * call with the same selection returns without touching any view.
 */
package com.yy.evnelor.review.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yy.evnelor.R
import kotlinx.android.synthetic.main.item_review_solution_video_header.view.*

class SolutionVideoHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    // Width matches the parent and height wraps the inflated content.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Inflating with this view as root attaches the layout's children, which the synthetic mReview
    // accessors then look up.
    inflate(context, R.layout.item_review_solution_video_header, this)
  }

  // Starts true, so a first call with selected set to true returns early and the inflated layout's
  // own styling stays.
  private var videoSelected: Boolean = true

  companion object {
    private val grayColor = Color.parseColor("#FF9B9B9B")
    private val blueColor = Color.parseColor("#FF2A7FCB")
  }

  fun updateSelection(selected: Boolean, keyboardShow: Boolean) {
    // Only a change of selection restyles; a call that changes keyboardShow alone leaves the
    // earlier text size in place.
    if (videoSelected == selected) {
      return
    }
    videoSelected = selected
    // The selected title gets 15 when the keyboard shows and 20 otherwise, while the unselected
    // title is always 15. With the keyboard up, both titles share size and differ only by color
    // and weight.
    val currentSize: Float = 20f
    if (selected) {
      mReviewVideoHeader?.setTextColor(blueColor)
      mReviewVideoHeader?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
      mReviewVideoHeader?.setTextSize(
        if (keyboardShow) {
          15f
        } else {
          currentSize
        }
      )
      mReviewVideoImg?.let {
        if (it.visibility != VISIBLE) {
          it.visibility = VISIBLE
        }
      }
      mReviewSolutionHeader?.setTextColor(grayColor)
      mReviewSolutionHeader?.setTypeface(Typeface.DEFAULT)
      mReviewSolutionHeader?.setTextSize(15f)
      mReviewSolutionImg?.visibility = View.GONE
    } else {
      mReviewSolutionHeader?.setTextColor(blueColor)
      mReviewSolutionHeader?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
      mReviewSolutionImg?.let {
        if (it.visibility != VISIBLE) {
          it.visibility = VISIBLE
        }
      }
      mReviewSolutionHeader?.setTextSize(
        if (keyboardShow) {
          15f
        } else {
          currentSize
        }
      )
      mReviewVideoHeader?.setTextColor(grayColor)
      mReviewVideoHeader?.setTypeface(Typeface.DEFAULT)
      mReviewVideoHeader?.setTextSize(15f)
      mReviewVideoImg?.visibility = View.GONE
    }
  }

  fun setFeedbackClick(listener: OnClickListener) {
    mReviewFeedback?.setOnClickListener(listener)
  }

  fun setSolutionClick(listener: OnClickListener) {
    mReviewSolutionLayout?.setOnClickListener(listener)
  }

  fun setVideoClick(listener: OnClickListener) {
    mReviewVideoLayout?.setOnClickListener(listener)
  }

  fun setVideoTitleVisible(visible: Boolean) {
    // takeIf yields null when visible is false, sending control to run, which hides the layout; a
    // null layout also lands there, and the safe call then does nothing.
    mReviewVideoLayout?.takeIf { visible }?.let {
      if (it.visibility != VISIBLE) {
        it.visibility = VISIBLE
      }
    } ?: run {
      mReviewVideoLayout?.visibility = View.GONE
    }
  }
}

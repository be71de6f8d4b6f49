/*
 * Finds seven views by id under the receiver: two LinearLayouts, two TextViews and three
 * ImageViews. Reads are uncached and cast to the declared types, so a different view class under
 * one of these ids throws ClassCastException.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_review_solution_video_header.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.evnelor.R

val View.mReviewSolutionLayout: LinearLayout
    get() = findViewById(R.id.mReviewSolutionLayout)

val View.mReviewSolutionHeader: TextView
    get() = findViewById(R.id.mReviewSolutionHeader)

val View.mReviewSolutionImg: ImageView
    get() = findViewById(R.id.mReviewSolutionImg)

val View.mReviewVideoLayout: LinearLayout
    get() = findViewById(R.id.mReviewVideoLayout)

val View.mReviewVideoHeader: TextView
    get() = findViewById(R.id.mReviewVideoHeader)

val View.mReviewVideoImg: ImageView
    get() = findViewById(R.id.mReviewVideoImg)

val View.mReviewFeedback: ImageView
    get() = findViewById(R.id.mReviewFeedback)

/*
 * A vertical header shows a video's title, view count and like and unlike controls, inflated from
 * a layout when constructed. updateData fills the text from the model and wires throttled click
 * handlers. Each handler returns early when there is no network, and otherwise passes the current
 * selected state of its icon to the fragment's YouTubeDetailViewModel. updateLikeState applies the
 * user's like and unlike state, and setLiked applies a later change. mLikeCount holds the count
 * without the user's own like, and formatLikeCount adds one back while liked.
 */
package com.yy.evnelor.module.youtube.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.evnelor.text.TextFormatter
import app.toast.ClickThrottle
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.module.youtube.utils.LikeToggle
import com.yy.evnelor.module.youtube.viewmodel.YouTubeDetailModel
import com.yy.evnelor.module.youtube.viewmodel.YouTubeDetailViewModel

class YouTubeDetailHeaderView : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Kotlin runs property initializers before this body, so layoutRes is already set when inflate
     * reads it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        inflate(context, layoutRes, this)
    }

    companion object

    var mLikeCount = 0L

    val layoutRes: Int = R.layout.layout_youtube_detail_header_view

    private val likeToggle by lazy { LikeToggle(findViewById<ImageView>(R.id.mIvPlayerLike)) }

    fun updateData(data: YouTubeDetailModel?, fragment: Fragment) {
        // Null data returns at once, leaving the earlier text and listeners as they were.
        if (data == null) return

        // This resets the stored count to the server total, which updateLikeState then adjusts.
        mLikeCount = data.like.toLong()

        findViewById<TextView>(R.id.mTvPlayerTitle).text = data.title

        findViewById<TextView>(R.id.mTvPlayerSub).text = TextFormatter.formatViewCount(data.viewCount.toInt())

        // Null shows mLikeCount as stored, before the like state is known.
        findViewById<TextView>(R.id.mTvPlayerLike).text = formatLikeCount(null)

        findViewById<ConstraintLayout>(R.id.mLayoutLike).setOnClickListener(
            ClickThrottle(
                View.OnClickListener {

                    if (NetworkToast.showIfNoNetwork()) return@OnClickListener

                    // The selected flag is read at click time, so the view model gets the state
                    // before the toggle.
                    val isLike = findViewById<ImageView>(R.id.mIvPlayerLike).isSelected

                    fragment.viewModels<YouTubeDetailViewModel>().value.praiseVideo(isLike)
                }
            )
        )

        findViewById<ConstraintLayout>(R.id.mLayoutUnLike).setOnClickListener(
            ClickThrottle(
                View.OnClickListener {

                    if (NetworkToast.showIfNoNetwork()) return@OnClickListener

                    val isUnLike = findViewById<ImageView>(R.id.mIvPlayerUnLike).isSelected

                    fragment.viewModels<YouTubeDetailViewModel>().value.depreciateVideo(isUnLike)
                }
            )
        )
    }

    fun setUnLikeSelected(selected: Boolean) {
        findViewById<ImageView>(R.id.mIvPlayerUnLike).isSelected = selected
        findViewById<TextView>(R.id.mTvPlayerUnLike).isSelected = selected
    }

    fun updateLikeState(isLike: Boolean, isUnLike: Boolean) {
        // The like and unlike row is shown only once the state is applied here.
        findViewById<ConstraintLayout>(R.id.mLayoutOperate).visibility = VISIBLE

        // Keep the count without the own like; formatLikeCount adds it back while liked
        if (isLike) {
            // For example, a server count of 42 with the user's like stored as 41.
            mLikeCount--
        }

        findViewById<TextView>(R.id.mTvPlayerLike).isSelected = isLike
        likeToggle.setLiked(isLike)
        findViewById<ImageView>(R.id.mIvPlayerLike).isSelected = isLike

        setUnLikeSelected(isUnLike)
    }

    fun setLiked(isLiked: Boolean) {
        // The animation is enabled only on this path, not in updateLikeState.
        likeToggle.enableAnimation()
        likeToggle.setLiked(isLiked)
        findViewById<TextView>(R.id.mTvPlayerLike).isSelected = isLiked
        findViewById<TextView>(R.id.mTvPlayerLike).text = formatLikeCount(isLiked)
    }

    /**
     * With mLikeCount 41, true gives 42, and false or null gives 41.
     */
    fun formatLikeCount(isLiked: Boolean? = null) =
        if (isLiked == null) {
            formatCount(mLikeCount)
        } else {
            formatCount(if (isLiked) mLikeCount + 1 else mLikeCount)
        }

    fun formatCount(likeCount: Long): String {
        // The Long is narrowed to Int before formatting.
        return TextFormatter.formatCount(likeCount.toInt())
    }
}

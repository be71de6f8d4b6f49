/*
 * View extensions for seven lookups by id beneath the receiver, including a
 * YouTubeItemTagSpaceView. mIvPlayerItemTitle and mIvPlayerItemTime are typed TextView; the
 * declared type, not the prefix, sets the cast each read performs.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_review_youtube_video.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.evnelor.R
import com.yy.evnelor.module.youtube.view.YouTubeItemTagSpaceView

val View.mIvPlayerItemCover: ImageView
    get() = findViewById(R.id.mIvPlayerItemCover)

val View.mIvPlayerItemTitle: TextView
    get() = findViewById(R.id.mIvPlayerItemTitle)

val View.mIvPlayerItemTime: TextView
    get() = findViewById(R.id.mIvPlayerItemTime)

val View.mTvPlayerItemSection: TextView
    get() = findViewById(R.id.mTvPlayerItemSection)

val View.mTvPlayerItemCount: TextView
    get() = findViewById(R.id.mTvPlayerItemCount)

val View.mYouTubeItemTagSpaceView: YouTubeItemTagSpaceView
    get() = findViewById(R.id.mYouTubeItemTagSpaceView)

val View.mVideoLanguage: TextView
    get() = findViewById(R.id.mVideoLanguage)

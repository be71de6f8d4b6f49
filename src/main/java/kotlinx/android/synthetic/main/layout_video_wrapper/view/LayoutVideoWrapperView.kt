/*
 * Three View lookups by id, two ImageViews and a TextView, uncached and cast to those types on
 * every read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_video_wrapper.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.evnelor.R

val View.mVideoCoverView: ImageView
    get() = findViewById(R.id.mVideoCoverView)

val View.mVideoPlayBtn: ImageView
    get() = findViewById(R.id.mVideoPlayBtn)

val View.mVideoDuration: TextView
    get() = findViewById(R.id.mVideoDuration)

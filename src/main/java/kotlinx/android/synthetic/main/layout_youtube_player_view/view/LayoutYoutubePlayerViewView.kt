/*
 * View lookups for a YouTubePlayerView, two ProgressBars and an ImageView beneath the receiver.
 * Names such as progress and play_pause_button stand as the ids are named; each read walks the
 * subtree and casts to the declared class.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_youtube_player_view.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.yy.evnelor.R

val View.mYouTubePlayerView: YouTubePlayerView
    get() = findViewById(R.id.mYouTubePlayerView)

val View.mYouTubeUnStartProgress: ProgressBar
    get() = findViewById(R.id.mYouTubeUnStartProgress)

val View.play_pause_button: ImageView
    get() = findViewById(R.id.play_pause_button)

val View.progress: ProgressBar
    get() = findViewById(R.id.progress)

/*
 * Fragment lookup of the VideoPlayerView with id mPlayerView; it throws via requireView() when the
 * fragment has no view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_fragment_video

import androidx.fragment.app.Fragment
import com.solbevio.player.video.VideoPlayerView
import com.yy.evnelor.R

val Fragment.mPlayerView: VideoPlayerView
    get() = requireView().findViewById(R.id.mPlayerView)

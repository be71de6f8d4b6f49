/*
 * Shows volume as a progress bar in a 120 by 80 dp overlay, placed over the anchor or centered in
 * full screen.
 */
package app.playerui.dialog

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.solbevio.player.R

class VolumeDialog(context: Context) : OverlayDialog(context){

    override val layoutId: Int
        get() = R.layout.dialog_player_volume

    fun showVolume(percent: Int, anchorView: View, fullScreen: Boolean) {
        window!!.attributes = buildLayoutParams(anchorView, fullScreen,120,80)
        val progressBar = findViewById<ProgressBar>(R.id.volumn_progress_bar)
        progressBar?.progress = percent
        // show is skipped when already visible, so repeated calls during a gesture only update the
        // position and the progress.
        if (!isShowing) {
            show()
        }
    }

    override fun onContentReady(contentView: View?) {}

}

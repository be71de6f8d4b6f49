/*
 * Shows screen brightness as a progress bar in a 120 by 80 dp overlay, placed over the anchor view
 * or centered in full screen.
 */
package app.playerui.dialog

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.solbevio.player.R

class BrightnessDialog(context: Context) : OverlayDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_player_brightness

    fun showBrightness(percent: Int, anchorView: View, fullScreen: Boolean) {
        // The layout is rebuilt on every call, so a moved anchor or a switch to full screen
        // applies even while the dialog is already showing.
        window?.attributes = buildLayoutParams(anchorView, fullScreen,120, 80)
        val progressBar = findViewById<ProgressBar>(R.id.brightness_progress_bar)
        progressBar?.progress = percent
        if (!isShowing) {
            show()
        }
    }

    override fun onContentReady(contentView: View?) {}

}

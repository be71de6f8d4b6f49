/*
 * Shows a seek label and progress bar in a 120 by 60 dp overlay. It is repositioned on each call
 * and shown only when hidden.
 */
package app.playerui.dialog

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.solbevio.player.R

class SeekDialog(context: Context) : OverlayDialog(context){
    override val layoutId: Int
        get() = R.layout.dialog_player_seek

    fun showSeekProgress(text: String?, progress: Int, anchorView: View, fullScreen: Boolean) {
        // window!! throws if the dialog has no window, whereas BrightnessDialog skips the update
        // in that case.
        window!!.attributes = buildLayoutParams(anchorView, fullScreen,120, 60)
        val progressText = findViewById<TextView>(R.id.progress_text)
        // A null text shows an empty label.
        progressText?.text = text
        val progressBar: ProgressBar? = findViewById(R.id.seek_progress_bar)
        progressBar?.progress = progress
        if (!isShowing) {
            show()
        }
    }

    override fun onContentReady(contentView: View?) {}
}

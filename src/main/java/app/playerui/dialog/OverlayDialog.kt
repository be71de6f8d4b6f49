/*
 * Base for small overlay dialogs that do not take focus. The constructor inflates the subclass
 * layout, sets it as content and passes it to onContentReady. buildLayoutParams then sizes the
 * window in dp and either centers it on screen or centers it over an anchor view, raised by 25 dp.
 * Subclasses call it before each show.
 */
package app.playerui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.solbevio.player.R
import app.util2.view.dpToPx

abstract class OverlayDialog(context: Context) : Dialog(context, R.style.volume_brightness_theme) {

    abstract val layoutId: Int

    abstract fun onContentReady(contentView: View?)

    /**
     * Runs inside the base constructor, before subclass fields are initialized, so layoutId and
     * onContentReady must not depend on subclass state; the subclasses here use a getter and an
     * empty body.
     */
    init {
        setupDialog(context)
    }

    fun setupDialog(context: Context?) {
        val contentView: View = LayoutInflater.from(context).inflate(layoutId, null)
        setContentView(contentView)
        // Not focusable, so the window underneath keeps input focus while the overlay is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        onContentReady(contentView)
    }

    fun getViewLocation(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    fun buildLayoutParams(anchorView: View, fullScreen: Boolean, width: Int, height: Int): WindowManager.LayoutParams {
        // Edits the window's current attributes object in place and returns it; window!! throws if
        // the dialog has no window.
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = width.dpToPx()
        params.height = height.dpToPx()
        if (fullScreen) {
            params.gravity = Gravity.CENTER
        } else {
            params.gravity = Gravity.TOP or Gravity.START

            val anchorHeight = anchorView.height
            val anchorWidth = anchorView.width

            val off = dpToPx(25f)
            val viewLoc = getViewLocation(anchorView)
            // With TOP or START gravity, x and y are offsets from the top left. Anchor at x 100
            // with width 400 and dialog width 240 px gives 100 + 200 - 120 = 180; y is also raised
            // by off.
            params.x = viewLoc[0] + anchorWidth / 2 - (params.width) / 2
            params.y = viewLoc[1] + anchorHeight / 2 - (params.height) / 2 - off
        }
        return params
    }
}

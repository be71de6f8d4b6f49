/*
 * Switches the activity window between its starting soft input mode and a mode that keeps the
 * keyboard hidden and resizes the window for it.
 */
package app.community.helper

import android.view.WindowManager

import app.evnelor.text.RuntimeContext

object SoftInputHelper {
    private var originalSoftInputMode: Int = 0

    /**
     * The mode is captured once, when the object is first used, so later restores return to that
     * mode.
     */
    init {
        originalSoftInputMode = RuntimeContext.activity.window.attributes.softInputMode
    }

    fun restoreSoftInputMode() {
        RuntimeContext.activity.window.setSoftInputMode(originalSoftInputMode)
    }
    fun setResizeSoftInput() {
        RuntimeContext.activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}

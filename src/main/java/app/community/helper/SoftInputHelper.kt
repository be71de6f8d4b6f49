package app.community.helper

import android.view.WindowManager

import app.evnelor.text.RuntimeContext

object SoftInputHelper {
    private var originalSoftInputMode: Int = 0

    /**
     * Captured once, on first access, from the then-current activity; later restores reuse that
     * value.
     */
    init {
        originalSoftInputMode = RuntimeContext.sActivityContext.window.attributes.softInputMode
    }

    fun restoreSoftInputMode() {
        RuntimeContext.sActivityContext.window.setSoftInputMode(originalSoftInputMode)
    }
    fun setResizeSoftInput() {
        RuntimeContext.sActivityContext.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}

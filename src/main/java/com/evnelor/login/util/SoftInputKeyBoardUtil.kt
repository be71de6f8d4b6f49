/*
 * Tracks whether the soft keyboard is showing by comparing the window's visible frame with the
 * screen height on every global layout pass, and tells registered listeners only when that
 * visibility flips. The companion saves an activity's soft input mode and switches it to resize,
 * so the visible frame shrinks with the keyboard, and later restores the saved mode. That saved
 * mode lives in the companion, so all instances share it.
 */
package com.evnelor.login.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.util2.ScreenMetrics

class SoftInputKeyBoardUtil {
    private var listeners: ArrayList<OnSoftKeyboardStateChangedListener>? = ArrayList()

    fun removeListener(listener: OnSoftKeyboardStateChangedListener?) {
        listener?.let {
            listeners!!.remove(it)
        }
    }


    fun addListener(listener: OnSoftKeyboardStateChangedListener?) {
        listener?.let {
            listeners!!.add(it)
        }
    }

    fun interface OnSoftKeyboardStateChangedListener {
        fun OnSoftKeyboardStateChanged(visible: Boolean, height: Int, tall: Boolean)
    }

    private var keyboardVisible: Boolean = false
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val localTemp = Rect()
    private var screenHeight = 0
    private var visibleBottom = 0
    private var firstLayout = true
    companion object Companion {
        private var softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED

        fun restoreSoftInputMode(activity: Activity?) {
            activity?.window?.setSoftInputMode(softInputMode)
        }

        fun saveAndSetResizeMode(activity: Activity?) {
            // When the activity or window is null, the fallback hidden|pan mode is saved, so
            // restoreSoftInputMode still has a value to apply.
            softInputMode = activity?.window?.attributes?.softInputMode
                ?: (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }


    fun observeKeyboard(activity: Activity) {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
            // The display height is read once and cached; on the first layout, a visible bottom
            // larger than it replaces it, so the difference below does not go negative.
            screenHeight = if (screenHeight == 0)
                ScreenMetrics.getInstance().displayMetrics2.heightPixels
            else
                screenHeight
            visibleBottom = visibleFrame.bottom
            if (screenHeight < visibleBottom && firstLayout) {
                screenHeight = visibleBottom
                firstLayout = false
            }
            val heightDiff = screenHeight - visibleBottom
            // For example, with a 2400 px screen the keyboard counts as visible when the
            // difference exceeds 780 and as tall when it exceeds 800, so a 790 difference is
            // visible but not tall.
            val nowVisible: Boolean = (heightDiff > screenHeight / 3 - 20)
            val tall = (heightDiff > screenHeight / 3)
            if ((keyboardVisible && !nowVisible) || (!keyboardVisible && nowVisible)) {
                keyboardVisible = nowVisible
                listeners?.let {
                    for (i in 0 until it.size) {
                        it.get(i).OnSoftKeyboardStateChanged(keyboardVisible, heightDiff, tall)
                    }
                }

            }
        }
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Starts as hidden, so the first layout with the keyboard up fires an event with visible
        // set to true.
        keyboardVisible = false
    }
}

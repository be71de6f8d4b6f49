/*
 * Tracks and changes the status bar of an activity's window: its layout state (full screen or
 * transparent) and whether its text and icons are dark or light. Public calls pass a state or
 * colour plus a function that configures the window or decor view. Each call is skipped when the
 * same value was last applied to the same window, compared by identity. The window is held through
 * a weak reference so the cache does not keep a finished activity's window alive. Text colour
 * first tries the MIUI extra-flag method by reflection and falls back to the light-status-bar
 * system UI flag. Both paths run only on API 23 and up, and not on Flyme.
 */
package com.yy.evnelor.widget.statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.lang.ref.WeakReference

@SuppressLint("PrivateApi")
object StatusBarManager {

    enum class StatusBarState {
        FULL_SCREEN, TRANSPARENT
    }

    enum class StatusBarTextColor {
        WHITE, BLACK
    }

    /**
     * Last state applied by applyState. It is null until the first supported call and is read
     * together with barStateWindow to decide whether a repeat call can be skipped.
     */
    var barState: StatusBarState? = null
        private set
    var textColor: StatusBarTextColor? = null
        private set
    /**
     * Once the window is collected, get() returns null, so the next call is no longer skipped.
     */
    private var barStateWindow: WeakReference<Window>? = null
    private var textColorWindow: WeakReference<Window>? = null

    /**
     * Light status bar text needs API 23 (M), and Flyme devices are excluded through SystemUI.
     */
    fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !SystemUI.isMeizuWithFlymeOS
    }

    /**
     * 设置状态栏文字颜色为黑色
     */
    fun setBlackStatusText(activity: Activity) {
        applyTextColor(activity, StatusBarTextColor.BLACK) { systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
    }

    /**
     * 设置状态栏文字颜色为白色
     */
    fun setWhiteStatusText(activity: Activity) {
        applyTextColor(activity, StatusBarTextColor.WHITE) { systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
    }

    /**
     * flags receives the decor view as receiver and returns its new systemUiVisibility, for
     * example the current value with LIGHT_STATUS_BAR set for black text or cleared for white.
     */
    private fun applyTextColor(activity: Activity, color: StatusBarTextColor, flags: (View).() -> Int) {
        // Skipped only when this colour was recorded for this exact window instance.
        if (textColor == color && textColorWindow?.get() === activity.window) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !SystemUI.isMeizuWithFlymeOS) {
            val window = activity.window
            // 仅在 MIUI 接口不可用时改用系统标志位，并记录当前颜色
            if (!setMiuiDarkMode(color == StatusBarTextColor.BLACK, window)) {
                window.decorView?.run {
                    systemUiVisibility = this.flags()
                }
                // Recording happens only in the fallback branch, so after a successful MIUI call
                // textColor keeps its old value and the same colour is applied again on the next
                // call.
                textColor = color
                textColorWindow = WeakReference(window)
            }
        }
    }

    /**
     * 设置状态栏透明
     */
    fun setTransparentStatusBar(activity: Activity) {
        applyState(activity, StatusBarState.TRANSPARENT, TransparentStateConfig)
    }

    /**
     * The state is recorded only when isSupported() passes, so on unsupported devices every call
     * reaches that check again.
     */
    fun applyState(activity: Activity, state: StatusBarState, configure: (Window) -> Unit) {
        if (barState == state && barStateWindow?.get() === activity.window) return
        if (isSupported()) {
            activity.window.run(configure)
            barState = state
            barStateWindow = WeakReference(activity.window)
        }
    }

    private class ToLightStyle(private val activity: Activity) : (View) -> Unit {
        override fun invoke(v: View) {
            v.setBackgroundColor(Color.WHITE)
            setBlackStatusText(activity)
        }
    }

    private class ToDarkStyle(private val activity: Activity) : (View) -> Unit {
        override fun invoke(v: View) {
            v.setBackgroundColor(Color.BLACK)
            setWhiteStatusText(activity)
        }
    }

    private class ToTransParentStyle(private val activity: Activity) : (View) -> Unit {
        override fun invoke(v: View) {
            v.setBackgroundColor(Color.TRANSPARENT)
            setWhiteStatusText(activity)
        }
    }

    /**
     * Clears the flag that keeps the status bar shown, then sets FLAG_FULLSCREEN with the same
     * value as mask so only that bit changes.
     */
    private object FullScreenStateConfig : (Window) -> Unit {
        override fun invoke(window: Window) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Leaves full screen and the translucent overlay, lets the window draw a transparent status
     * bar background, and lays content out behind the bar with LAYOUT_FULLSCREEN while keeping the
     * other visibility bits.
     */
    private object TransparentStateConfig : (Window) -> Unit {
        override fun invoke(window: Window) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.apply { systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN }
        }
    }

    /**
     * 通过 MIUI 的 setExtraFlags 设置状态栏字体及图标颜色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    fun setMiuiDarkMode(dark: Boolean, window: Window): Boolean {
        // Any exception in the reflection chain, such as the class or method not existing on the
        // device, is caught and returns false so the caller can fall back.
        try {
            val clazz = window.javaClass
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            // The field is static, so the class object passed as the target is ignored.
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // setExtraFlags(value, mask): when dark, both arguments are the flag and the bit is
            // set; otherwise value 0 with the same mask clears only that bit.
            extraFlagField.invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
            // Keeps the standard light-status-bar flag in step with the MIUI flag on API 23 and
            // up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (dark) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }
}

/*
 * Reads device details for the status bar code: whether the build display id names Flyme, and the
 * platform status bar height in pixels. The Flyme check reads the hidden SystemProperties class by
 * reflection. It runs once, lazily, and its result is cached for every later read of
 * isMeizuWithFlymeOS.
 */
package com.yy.evnelor.widget.statusbar

import android.text.TextUtils
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import java.lang.reflect.InvocationTargetException

object SystemUI {

    /**
     * Evaluated on first access only, and a null or empty display id counts as not Flyme. The raw
     * string is tried first, then its lower-case form, so "Flyme" also matches.
     */
    private val meizuFlymeCheck = lazy {
        val display = getSystemProperty("ro.build.display.id", "")
        if (TextUtils.isEmpty(display)) {
            false
        } else {
            display!!.contains("flyme") || display.toLowerCase().contains("flyme")
        }
    }

    val isMeizuWithFlymeOS: Boolean
        get() = meizuFlymeCheck.value

    /**
     * 获取系统属性
     */
    private fun getSystemProperty(key: String, default: String): String? {
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            return clazz.getMethod("get", String::class.java, String::class.java).invoke(clazz, key, default) as String
        } catch (tr: ClassNotFoundException) {
            Logger.error("SystemUI") { tr }
        } catch (tr: NoSuchMethodException) {
            Logger.error("SystemUI") { tr }
        } catch (tr: IllegalAccessException) {
            Logger.error("SystemUI") { tr }
        } catch (tr: IllegalArgumentException) {
            Logger.error("SystemUI") { tr }
        } catch (tr: InvocationTargetException) {
            Logger.error("SystemUI") { tr }
        }
        return null
    }

    /**
     * 状态栏高度
     *
     * @return 高度，未找到资源时返回 -1
     */
    val statusBarHeight: Int
        get() {
            val resources = RuntimeContext.appContext.resources
            // getIdentifier returns 0 when the platform has no such dimen, which maps to -1 below.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else -1
        }
}

/*
 * Wraps one private SharedPreferences file that holds a few int and boolean settings, read and
 * written by key.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import app.evnelor.text.RuntimeContext

/**
 * Small settings kept across launches, such as the environment picked in the environment settings.
 */
object SpUtil {

    private const val NAME = "sp_util"

    private val prefs: SharedPreferences
        get() = RuntimeContext.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        // apply updates memory at once and writes the file in the background, so a read right
        // after this call sees the new value.
        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
}

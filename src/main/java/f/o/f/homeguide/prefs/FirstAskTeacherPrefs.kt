/*
 * Keeps one flag, "first_ask_teacher", in the default shared preferences. Reading it gives true
 * until the key is written.
 */
package f.o.f.homeguide.prefs

import app.util2.SharedPrefsManager

object FirstAskTeacherPrefs {

    /**
     * Writes true, the value the getter already returns when the key is absent. Only
     * setFirstAskTeacher(false) changes what the getter returns.
     */
    fun markFirstAskTeacher() {
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_ask_teacher", true).apply()
    }

    val isFirstAskTeacher: Boolean
        get() = SharedPrefsManager.getDefaultPrefs().getBoolean("first_ask_teacher", true)

    fun setFirstAskTeacher(first: Boolean) {
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_ask_teacher", first).apply()
    }
}

package f.o.f.homeguide.prefs

import app.util2.SharedPrefsManager

object FirstAskTeacherPrefs {

    fun markFirstAskTeacher() {
        SharedPrefsManager.defaultPrefs.edit().putBoolean("first_ask_teacher", true).apply()
    }

    /**
     * Reads true when the key has never been written, so a fresh install counts as first.
     */
    val isFirstAskTeacher: Boolean
        get() = SharedPrefsManager.defaultPrefs.getBoolean("first_ask_teacher", true)

    fun setFirstAskTeacher(first: Boolean) {
        SharedPrefsManager.defaultPrefs.edit().putBoolean("first_ask_teacher", first).apply()
    }
}

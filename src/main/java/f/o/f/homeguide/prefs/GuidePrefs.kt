/*
 * Holds guide settings in the default shared preferences: the boolean "first_show_count_down" and
 * the int "add_pic_tip". Writes use apply(), which updates memory at once and saves to disk in the
 * background.
 */
package f.o.f.homeguide.prefs

import app.util2.SharedPrefsManager

object GuidePrefs {

    fun markCountDownShown() {
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_show_count_down", true).apply()
    }

    /**
     * Reads true while the key is absent, so it returns the same value before and after
     * markCountDownShown.
     */
    fun isCountDownShown() = SharedPrefsManager.getDefaultPrefs().getBoolean("first_show_count_down", true)

    fun setCountDownShown(first: Boolean) {
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("first_show_count_down", first).apply()
    }

    /**
     * This object only writes the add_pic_tip value and has no method to read it.
     */
    fun setAddPicTip(type: Int) {
        SharedPrefsManager.getDefaultPrefs().edit().putInt("add_pic_tip", type).apply()
    }
}

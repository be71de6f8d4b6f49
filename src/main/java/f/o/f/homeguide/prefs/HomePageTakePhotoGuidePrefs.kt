/*
 * Records in the default shared preferences whether the home take-photo guide has been shown.
 * Reading gives false until setTakePhotoGuideShowed writes a value.
 */
package f.o.f.homeguide.prefs

import app.util2.SharedPrefsManager

object HomePageTakePhotoGuidePrefs {

    fun setTakePhotoGuideShowed(shown: Boolean) {
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("HomePageTakePhotoGuideHasShowed", shown).apply()
    }

    fun isTakePhotoGuideShowed() = SharedPrefsManager.getDefaultPrefs().getBoolean("HomePageTakePhotoGuideHasShowed",
            false)
}

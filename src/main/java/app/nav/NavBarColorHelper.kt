/*
 * Saves an activity's navigation bar color, sets the bar to black and later restores the saved
 * color; save must run before setBlackNavBar, and the single saved value, black until set, is
 * shared by every caller. Each call returns at once below Lollipop.
 */
package app.nav

import android.app.Activity
import android.graphics.Color
import android.os.Build

object NavBarColorHelper {

    val blackColor = Color.parseColor("#FF000000")

    private var savedNavBarColor = blackColor

    fun saveNavBarColor(context: Activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        savedNavBarColor = context.window?.navigationBarColor ?: blackColor
    }

    fun setBlackNavBar(context: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        context.window?.navigationBarColor = context.resources.getColor(android.R.color.black)
    }

    fun restoreNavBarColor(context: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        context.window?.navigationBarColor = savedNavBarColor
    }

}

@file:JvmName("DpToPx")

package app.util2.view

import app.util2.DisplayUtils

/** Pixels, rounded, for the given dp on this screen. */
fun dpToPx(dp: Number): Int = DisplayUtils.dpToPx(dp.toFloat())

@JvmName("numberDpToPx")
fun Number.dpToPx(): Int = DisplayUtils.dpToPx(toFloat())

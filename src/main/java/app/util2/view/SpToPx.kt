@file:JvmName("SpToPx")

package app.util2.view

import android.util.TypedValue
import app.evnelor.text.RuntimeContext

/** Pixels, rounded, for the given sp on this screen and font scale. */
fun spToPx(sp: Number): Int {
    val metrics = RuntimeContext.appContext.resources.displayMetrics
    return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics) + 0.5f).toInt()
}

@JvmName("numberSpToPx")
fun Number.spToPx(): Int = spToPx(this)

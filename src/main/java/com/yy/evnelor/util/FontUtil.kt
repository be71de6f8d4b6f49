/*
 * Loads the bundled font from assets on first access and hands the same cached Typeface to both
 * accessors.
 */
package com.yy.evnelor.util

import android.graphics.Typeface
import app.evnelor.text.RuntimeContext

object FontUtil {
    private val typefaceLazy = lazy {
        Typeface.createFromAsset(RuntimeContext.appContext.assets, "fonts/BebasNeue_Regular.ttf")
    }

    fun getTypeface(): Typeface = lazyTypeface

    val lazyTypeface: Typeface
        get() = typefaceLazy.value
}

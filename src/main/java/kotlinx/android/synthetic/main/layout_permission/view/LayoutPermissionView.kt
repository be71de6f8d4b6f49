/*
 * Finds the TextView with id enable at or below the receiver View.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_permission.view

import android.view.View
import android.widget.TextView
import com.yy.evnelor.R

val View.enable: TextView
    get() = findViewById(R.id.enable)

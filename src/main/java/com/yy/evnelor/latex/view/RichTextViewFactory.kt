/*
 * Supplies the text size and creates the TextView for each text-and-formula part.
 */
package com.yy.evnelor.latex.view

import android.content.Context
import android.widget.TextView

interface RichTextViewFactory {
    fun getTxtColor() = 0xFF000000.toInt()
    fun getTxtSize(): Int

    fun createTextView(context: Context): TextView
}

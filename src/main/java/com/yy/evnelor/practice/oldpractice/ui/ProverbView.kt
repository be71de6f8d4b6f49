/*
 * A full-size overlay that inflates proverb_layout into itself and exposes setters for its
 * buttons. Callers attach click handlers after construction.
 */
package com.yy.evnelor.practice.oldpractice.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yy.evnelor.R

class ProverbView  @JvmOverloads constructor(
    context: Context,
    attributeSet : AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet,defStyle) {

    /**
     * Inflating with a null parent drops the XML root's layout params, so MATCH_PARENT is set for
     * both width and height here.
     */
    private val proverbView : View = LayoutInflater.from(context).inflate(
        R.layout.proverb_layout,
        null
    ).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        addView(proverbView)
    }

    /**
     * The same listener serves both the back image and the exit text; calling again replaces both.
     */
    fun setBackListener(listener: OnClickListener){
        proverbView.findViewById<ImageView>(R.id.proverbBack).setOnClickListener(listener)
        proverbView.findViewById<TextView>(R.id.proverbexit).setOnClickListener(listener)
    }

    /**
     * Only the practice text is wired here, separate from the back and exit controls.
     */
    fun setPracticeListener(listener: OnClickListener){
        proverbView.findViewById<TextView>(R.id.proverbPractice).setOnClickListener(listener)
    }
}

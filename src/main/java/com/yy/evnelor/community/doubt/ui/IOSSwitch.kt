/*
 * A Switch that, whether inflated from XML or built in code, sets a minimum track width of 49 dp
 * and replaces its thumb and track with custom drawables.
 */
package com.yy.evnelor.community.doubt.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

import com.yy.evnelor.R

import app.util2.view.dpToPx

import kotlin.jvm.JvmOverloads

class IOSSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle,
    defStyleRes: Int = 0
) : Switch(context, attrs, defStyleAttr, defStyleRes) {
    init {
        setSwitchMinWidth(49.dpToPx())
        setThumbResource(R.drawable.ios_thumb)
        setTrackResource(R.drawable.ios_track_selector)
    }
}

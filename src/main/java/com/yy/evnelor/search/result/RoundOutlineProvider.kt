package com.yy.evnelor.search.result

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import tv.athena.util.common.SizeUtils

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Rounds the whole view bounds with radius SizeUtils.a(10f).
        outline.setRoundRect(0, 0, view.width, view.height, SizeUtils.a(10f).toFloat())
    }
}

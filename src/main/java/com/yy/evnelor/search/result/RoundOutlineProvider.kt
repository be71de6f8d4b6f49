package com.yy.evnelor.search.result

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.util2.view.dpToPx

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Rounds the whole view bounds with radius dpToPx(10f).
        outline.setRoundRect(0, 0, view.width, view.height, dpToPx(10f).toFloat())
    }
}

/*
 * An ImageView that insets its content by one dp on every side and sets a drawable resource as its
 * background, so the background can show in a thin ring around the image.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import app.util2.view.dpToPx
import com.yy.evnelor.R

class StrokeImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ImageView(context, attributeSet, defStyleAttr) {

    val paint by lazy { Paint() }
    val path by lazy { Path() }
    val mRectF by lazy { RectF() }


    init {
        // The padding is applied once, at construction, so a later setPadding call replaces it.
        val padding =1f.dpToPx()
        setPadding(padding,padding,padding,padding)
        setBackgroundResource(R.drawable.iamgeview_d8_bg)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}

/*
 * A ViewPager whose touch interception catches any throwable from the base class, logs it under a
 * fixed tag, and then answers false so the pages get the event.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.evnelor.text.util.log.Logger

class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onInterceptTouchEvent(event)
        } catch (e: Throwable) {
            Logger.error("PhotoViewPager", e) { "PhotoViewPager something error" }
        }
        return false
    }
}

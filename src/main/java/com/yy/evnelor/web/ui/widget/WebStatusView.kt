/*
 * Status panel that inflates layout_web_status into itself. The host can attach a click listener
 * to its mTvRefresh text view.
 */
package com.yy.evnelor.web.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.yy.evnelor.web.R

/**
 * web状态视图自定义view
 */
class WebStatusView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_web_status, this)
    }

    fun setOnRefreshListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.mTvRefresh).setOnClickListener(listener)
    }
}

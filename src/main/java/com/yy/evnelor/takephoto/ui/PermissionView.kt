/*
 * Shows the permission layout and forwards taps on its enable button to the one
 * OnEnableClickListener currently set; a later call replaces it, and taps made before any listener
 * is set do nothing.
 */
package com.yy.evnelor.takephoto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.yy.evnelor.R
import kotlinx.android.synthetic.main.layout_permission.view.*

class PermissionView : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Both constructors inflate the layout here, so the enable button exists before a listener
        // is attached.
        View.inflate(context, R.layout.layout_permission, this)
        enable.setOnClickListener {
            enableClickListener?.onClick()
        }
    }

    private var enableClickListener: OnEnableClickListener? = null

    fun setOnEnableClickListener(listener: OnEnableClickListener) {
        enableClickListener = listener
    }

    interface OnEnableClickListener {
        fun onClick()
    }
}

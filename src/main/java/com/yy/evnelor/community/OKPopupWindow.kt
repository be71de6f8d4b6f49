/*
 * Shows its content view as a focusable dropdown, with a background drawable set at construction
 * and end gravity by default. Every showAsDropDown overload ends in the four-argument one, which
 * cancels any pending show and launches a main-thread coroutine that measures the content and
 * places it to the left by that width. Because showing is deferred, dismiss cancels the pending
 * coroutine before closing, so a queued show cannot appear after dismissal.
 */
package com.yy.evnelor.community

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.yy.evnelor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OKPopupWindow(
    val content: View,
    width: Int,
    height: Int
 ) : PopupWindow(content, width, height) {
    init {
        this.setBackgroundDrawable(content.resources.getDrawable(R.drawable.community_delete_bg))
        isFocusable = true
    }

    /**
     * Pending deferred show; replaced on each show call and cancelled on dismiss.
     */
    private var showJob: Job? = null

    override fun dismiss() {
        showJob?.cancel()
        super.dismiss()
    }

    override fun showAsDropDown(anchor: View?) {
        showAsDropDown(anchor,0,0,Gravity.END)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        showJob?.cancel()
        showJob = GlobalScope.launch(Dispatchers.Main) {
            // A non-null anchor with no window token gets no popup; the show is dropped without
            // error.
            if (anchor != null && anchor.windowToken == null) return@launch
            // Zero specs mean unspecified, so measuredWidth is the content's natural width.
            contentView.measure(0, 0)

            // The horizontal offset is derived from the content width; the caller's xoff is not used
            super.showAsDropDown(
                anchor,
                if (anchor == null) 0 else {
                    -if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Example: content 300 and anchor 100 give xoff -200 below API 24, and
                        // -300 from API 24 on.
                        contentView.measuredWidth - anchor.width
                    } else contentView.measuredWidth
                },
                yoff,
                gravity)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        showAsDropDown(anchor, xoff, yoff, Gravity.END)
    }
}

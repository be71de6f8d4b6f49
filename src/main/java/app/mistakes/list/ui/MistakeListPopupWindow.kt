/*
 * A wrap-content popup that shows the mistake list menu, closes on outside touches and forwards
 * delete clicks.
 */
package app.mistakes.list.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.yy.evnelor.R

class MistakeListPopupWindow(context: Context) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    init {
        contentView = View.inflate(context, R.layout.layout_mistake_list_popup, null)
        isOutsideTouchable = true
        // A non-null background lets the popup receive outside touches and dismiss on them.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
    }

    fun setDeleteListener(listener: View.OnClickListener) {
        contentView.findViewById<TextView>(R.id.mTvMistakeListPopupDelete)
            .setOnClickListener {
                // The popup closes before the caller's listener runs with the clicked view; each
                // call replaces the previous handler.
                dismiss()
                listener.onClick(it)
            }
    }

}

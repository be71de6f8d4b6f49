/*
 * Shows two anchored popups. showDeletePopup dims the activity window to 0.7 alpha while the
 * delete popup is open and restores full alpha on dismiss. A local flag lets it tell a plain
 * dismissal apart from a delete. It opens below the anchor unless that would run past the screen
 * bottom. showCountDownGuide shows a focusable guide near the top of the screen with the seconds
 * in its text, and the guide closes on Back.
 */
package app.community.helper

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import app.evnelor.text.RuntimeContext
import app.util2.view.dpToPx

import com.yy.evnelor.R
import com.yy.evnelor.community.OKPopupWindow

import app.util2.DisplayUtils as ScreenHelper

object CommunityPopupHelper {
    /**
     * 显示删除弹窗
     * @param onDismiss 弹窗关闭的回调,注意不是删除的回调
     */
    fun showDeletePopup(anchor: View, onDismiss: (() -> Unit)?, onDelete: () -> Unit) {
        val contentView = View.inflate(anchor.context, R.layout.community_delete_content, null)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val popup = OKPopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Measuring with unspecified specs (0, 0) gives the content's natural height, which the
        // placement check below needs before the popup is shown.
        contentView.measure(0, 0)
        var hasClick = false
        contentView.setOnClickListener {
            // This is set before dismissing so that the dismiss listener skips onDismiss when the
            // user chose delete.
            hasClick = true
            onDelete()
            popup.dismiss()
        }
        val lp: WindowManager.LayoutParams = RuntimeContext.activity
                .window.attributes
        lp.alpha = 0.7f
        RuntimeContext.activity.window.attributes = lp
        // This runs on every dismissal, whether by delete or by an outside touch, so the dim is
        // undone either way.
        popup.setOnDismissListener {
            val lp2 = RuntimeContext.activity.window
                    .attributes
            lp2.alpha = 1.0f
            RuntimeContext.activity.window.attributes = lp2
            if (!hasClick) {
                onDismiss?.invoke()
            }
        }
        popup.isOutsideTouchable = true
        // Example: an anchor top at 1800px, an anchor 100px tall and content 200px tall on a
        // 2000px screen give 2100 > 2000, so the popup is pinned to the bottom-end corner instead
        // of dropping below the anchor.
        if (location[1] + anchor.measuredHeight + contentView.measuredHeight > ScreenHelper.getScreenHeight(anchor.context)) {
            popup.showAtLocation(anchor, Gravity.BOTTOM or Gravity.END, 0, 0)
        } else {
            popup.showAsDropDown(anchor)
        }
    }

    fun showCountDownGuide(anchor: View, onDismiss: (() -> Unit)?, seconds: Int) {
        val contentView = View.inflate(anchor.context, R.layout.community_count_down_guide_content, null)
        val tv = contentView.findViewById<TextView>(R.id.mDoubtAcceptGuide)
        tv.text = anchor.resources.getString(R.string.count_down_guide_tip, seconds)
        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(anchor.resources.getDrawable(R.drawable.transprant_shape))

        popup.setOnDismissListener {
            onDismiss?.invoke()
        }
        contentView.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                popup.dismiss()
                true
            } else {
                false
            }
        }
        popup.isOutsideTouchable = true
        popup.width = anchor.resources.displayMetrics.widthPixels - dpToPx(53) * 2
        popup.showAtLocation(anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, dpToPx(90))
    }
}

/*
 * Shows a transparent-background dialog with an optional icon and a message, then dismisses it
 * after the given delay in milliseconds. Each call to show first cancels the pending dismiss and
 * closes the previous dialog, so only the newest dialog stays up and only its timer runs.
 */
package app.toast

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.evnelor.R

/**
 * 软件居中信息
 */
class CenterToast {
    private var dialog: AlertDialog? = null
    private val handler = ToastHandler()

    private val dismissTask = object : Runnable {
        override fun run() {
            dialog?.dismiss()
        }
    }

    fun show(context: Context, iconResId: Int, message: String, duration: Long) {
        handler.removeCallbacks(dismissTask)
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context).create()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
        val window = dialog?.window
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setContentView(R.layout.layout_center_in_screen_toast)
            val tips: TextView = it.findViewById(com.yy.login.R.id.message_content)
            val toastIcon: ImageView = it.findViewById(R.id.toastIcon)
            // An icon id of zero or less hides the icon instead of setting it.
            if (iconResId > 0) {
                toastIcon.setImageResource(iconResId)
            } else {
                toastIcon.visibility = View.GONE
            }

            tips.text = message
        }
        // The dismiss is posted on the handler for the creating thread's Looper.
        handler.postDelayed(dismissTask, duration)
    }

}

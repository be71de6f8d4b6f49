/*
 * Shows the permission-denied dialog and a centered custom toast for the take-photo flow.
 * showDenyDialog puts the tip layout into a non-cancelable NoticeDialog that is centered and 320dp
 * wide. Its deny button dismisses the dialog and calls dismissListener, and its reapply button
 * dismisses it and calls reapplyListener. NoticeDialog closes itself whenever its window loses
 * focus, and in that case neither callback runs.
 */
package app.takephoto.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.widget.ToastCompat
import com.yy.evnelor.R
import app.util2.view.dpToPx

class PermissionTipHelper {
    fun showDenyDialog(
        activity: Activity?,
        tip: String? = activity?.getString(R.string.deny_permission_tip),
        dismissListener: ()-> Unit,
        reapplyListener: ()-> Unit
    ) {
        // A null activity shows nothing and calls neither listener.
        if (activity != null) {
            val contentView = View.inflate(activity, R.layout.camera_deny_tip, null)
            val dialog =
                NoticeDialog(activity, activity, R.style.notice_dialog)
            dialog.setContentView(contentView)
            contentView.findViewById<TextView>(R.id.tv_deny)
                .setOnClickListener(DenyClickListener(dialog, contentView, dismissListener, tip, reapplyListener))
            val tipView = contentView.findViewById<TextView>(R.id.tv_content)
            tipView.text = tip
            contentView.findViewById<TextView>(R.id.tv_reapply)
                .setOnClickListener(ReapplyClickListener(dialog, contentView, dismissListener, tip, reapplyListener))
            // Back presses and outside taps don't close the dialog; only the two buttons or a loss
            // of window focus do.
            dialog.setCancelable(false)
            val window = dialog.window
            val lp = window?.attributes
            lp?.gravity = Gravity.CENTER
            lp?.width = dpToPx(320f)
            // The changed params are written back to take effect. With no window, nothing is
            // changed.
            window?.attributes = lp
            dialog.show()
        }
    }

    class DenyClickListener(
        val dialog: NoticeDialog, contentView: View, private val dismiss: ()-> Unit,
        tip: String?, reapply: ()-> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
            dismiss()
        }
    }

    class ReapplyClickListener(
        val dialog: NoticeDialog, contentView: View, dismiss: () -> Unit,
        tip: String?, private val reapply: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
            reapply()
        }
    }

    fun showCenterToast(context: Context) {
        // The toast text is empty, because the inflated layout_center_toast view replaces the
        // default toast view.
        val toast = ToastCompat.makeText(context.applicationContext, "", Toast.LENGTH_LONG)
        val view = View.inflate(context, R.layout.layout_center_toast, null)
        toast.setView(view)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    class NoticeDialog(activity: Activity, context: Context, theme: Int) : Dialog(context, theme) {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            super.onWindowFocusChanged(hasFocus)
            // Focus loss, for example to another window or a system dialog, dismisses the dialog
            // without calling either listener.
            if (!hasFocus) {
                dismiss()
            }
        }
    }

}

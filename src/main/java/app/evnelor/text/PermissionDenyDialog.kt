/*
 * Shows a non-cancelable, centered tip dialog on RuntimeContext.activity with a single OK button
 * that dismisses it and then runs the caller's callback. The layout's deny button is hidden. The
 * title and message come from resources, and messageRes defaults to a settings tip.
 */
package app.evnelor.text

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.yy.evnelor.R
import app.util2.view.dpToPx

object PermissionDenyDialog {

    fun show(messageRes: Int = R.string.go_setting_tip, no: () -> Unit) {
        val context = RuntimeContext.activity
        val contentView = View.inflate(context, R.layout.camera_deny_tip, null)
        val dialog = DenyDialog(context, context, R.style.notice_dialog).apply { setContentView(contentView) }
        contentView.findViewById<TextView>(R.id.tv_notice).text = context.resources.getText(R.string.tip)
        contentView.findViewById<TextView>(R.id.tv_content).text = context.resources.getText(messageRes)
        contentView.findViewById<TextView>(R.id.tv_deny).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.tv_reapply).text = context.resources.getText(R.string.OK)
        contentView.findViewById<TextView>(R.id.tv_reapply).setTextColor(context.resources.getColor(R.color.color_ff3ea6ff))
        contentView.findViewById<TextView>(R.id.tv_reapply).setOnClickListener(DenyDialogClickListener(dialog, contentView, context, messageRes, no))
        // Back presses and outside touches cannot close it, so only the OK button or a loss of
        // focus closes it.
        dialog.setCancelable(false)
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        // Width is fixed at 320 dp, converted to pixels.
        lp?.width = dpToPx(320f)
        dialogWindow?.attributes = lp
        dialog.show()
    }

    class DenyDialogClickListener(private val dialog: DenyDialog, view: View, context: FragmentActivity, messageRes: Int, private val callback: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
            callback.invoke()
        }
    }

    class DenyDialog(context: FragmentActivity, viewContext: Context, theme: Int) : Dialog(viewContext, theme) {
        /**
         * Dismisses whenever the window loses focus. This path skips the callback, which only the
         * OK click invokes.
         */
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            super.onWindowFocusChanged(hasFocus)
            if (!hasFocus) {
                dismiss()
            }
        }
    }
}

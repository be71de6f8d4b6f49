/*
 * Shows a non-cancellable guide dialog, inflated on RuntimeContext.activity, with a cancel button
 * and a goto button. Each button's listener reports a click through AskEventTracker, dismisses the
 * dialog and then runs the caller's optional callback, so the callback sees the dialog already
 * closed. Opening the dialog reports trackDismiss before anything is built.
 */
package ask.answerer

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.evnelor.text.RuntimeContext
import app.util2.DisplayUtils
import app.util2.view.dpToPx
import com.yy.evnelor.R

object AskGuideDialog {

    fun showGuideDialog( funCancel: (() -> Unit)?,  funGoto: (() -> Unit)?) {
            AskEventTracker.trackDismiss()
        val dialogGotoGuide = Dialog(RuntimeContext.activity)
        val view = View.inflate(
            RuntimeContext.activity,
            R.layout.ask_teacher_goto_guide, null
        )

        view.findViewById<TextView>(R.id.mTvCancel).setOnClickListener(
            CancelClickListener(
                dialogGotoGuide,
                funCancel
            )
        )
        view.findViewById<TextView>(R.id.mTvGotoView).setOnClickListener(
            GotoClickListener(
                dialogGotoGuide,
                funGoto
            )
        )
        dialogGotoGuide.setContentView(view)
        dialogGotoGuide.setCanceledOnTouchOutside(false)
        // With outside touches and back cancellation both disabled, the user can close the dialog
        // only through the two buttons.
        dialogGotoGuide.setCancelable(false)

        val window = dialogGotoGuide.window
        val params: WindowManager.LayoutParams? = window?.attributes
        // Width is the screen width minus 40.dpToPx(); if that yields 120 on a 1080 px
        // screen, the dialog is 960 px wide.
        params?.width = DisplayUtils.getScreenWidth(RuntimeContext.activity) - 40.dpToPx()
        // The attributes are written back so the width change takes effect; if the window is null,
        // both steps are skipped and the default width remains.
        dialogGotoGuide.window?.attributes = params
        dialogGotoGuide.show()
    }


    /**
     * func is optional; with a null callback the click is still tracked and the dialog still
     * dismissed.
     */
    class CancelClickListener(private val dialog: Dialog,  private var func: (() -> Unit)?) : View.OnClickListener{
        override fun onClick(v: View?) {
            AskEventTracker.trackClick("0")
            dialog.dismiss()
            func?.invoke()
        }
    }

    class GotoClickListener(private val dialog: Dialog, private var func: (() -> Unit)?) : View.OnClickListener{
        override fun onClick(v: View?) {
            AskEventTracker.trackClick("1")
            dialog.dismiss()
            func?.invoke()
        }
    }
}

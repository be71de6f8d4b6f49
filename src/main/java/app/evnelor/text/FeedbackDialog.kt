/*
 * Shows a centered feedback dialog with close, store and in-app feedback buttons, and records
 * which one the user picked. Each show call builds a new dialog and keeps it in a shared field
 * that dismiss acts on. Every click listener reports an event first, then calls dismiss, then runs
 * its own action. The store action hands off to openInStore, which starts activities for result
 * under requestCode.
 */
package app.evnelor.text

import android.app.Dialog
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util2.DisplayUtils
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.login.R
import com.yy.evnelor.manager.EvneLorManager

object FeedbackDialog {

    private var lastShowTime: Long = 0
    private var dialog: Dialog? = null
    var requestCode: Int = 1_00_86
        private set

    fun show(context: Context, from: String) {
        // Calls less than 500 ms of uptime after the last shown dialog return without doing
        // anything. lastShowTime is updated only when a dialog is actually built.
        if (SystemClock.uptimeMillis() - lastShowTime < 500) {
            return
        }
        lastShowTime = SystemClock.uptimeMillis()
        dialog = Dialog(context, R.style.DialogGeneralStyle)
        val view = View.inflate(context, com.yy.evnelor.R.layout.feedback_dialog_content, null)
        view.findViewById<ImageView>(com.yy.evnelor.R.id.iv_dialog_close).setOnClickListener(FeedbackCloseListener(from))
        view.findViewById<TextView>(com.yy.evnelor.R.id.tv_google).setOnClickListener(FeedbackGoogleListener(from))
        view.findViewById<TextView>(com.yy.evnelor.R.id.tv_go_feedback).setOnClickListener(FeedbackGoFeedbackListener(from))
        // The identity check stops an older dialog's dismissal from clearing the field once a
        // newer dialog has replaced it.
        dialog?.setOnDismissListener { if (dialog === it) dialog = null }
        dialog?.setContentView(view)
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        // Width is 88% of the screen width, truncated: a 1080 px screen gives 950 px.
        lp?.width = (DisplayUtils.getScreenWidth(context) * 0.88f).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private class FeedbackCloseListener(val from: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            reportEvent(0, from)
            dismiss()
        }
    }

    private class FeedbackGoogleListener(val from: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            reportEvent(1, from)
            dismiss()
            openInStore()
        }
    }

    private class FeedbackGoFeedbackListener(val from: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            reportEvent(2, from)
            dismiss()
            EvneLorManager.navService.startFeedback()
        }
    }

    /**
     * type is 0 for close, 1 for the store button and 2 for in-app feedback, sent with the
     * caller's from tag.
     */
    private fun reportEvent(type: Int, from: String) {
        EventReporter.report(EventBuilder.create().eventId("10011").label("0015").put("key1", type.toString()).put("key2", from))
    }
}

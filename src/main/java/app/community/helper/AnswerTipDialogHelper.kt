/*
 * Shows a dialog that can't be cancelled by Back or by touching outside it, asking whether to send
 * an answer or keep editing, and reports both its display and the button chosen through
 * CommunityTrackingHelper. The send and edit buttons dismiss the dialog before running their
 * optional callback. The close button only dismisses, with no callback and no tracking event.
 */
package app.community.helper

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.evnelor.text.RuntimeContext
import app.util2.DisplayUtils
import app.util2.view.dpToPx

import com.yy.evnelor.R

object AnswerTipDialogHelper {
    fun showAnswerTipDialog(onSend: (() -> Unit)? = null, onEdit: (() -> Unit)? = null, questionId: String? = "") {
        val dialog = Dialog(RuntimeContext.activity, R.style.center_dialog)
        val view = View.inflate(RuntimeContext.activity, R.layout.detail_answer_tip_dialog_layout, null)
        view.findViewById<ImageView>(R.id.mTvClose).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.mTvEdit).setOnClickListener {
            // Position "2" marks the edit choice, and the send button below reports "1".
            CommunityTrackingHelper.trackDoubtClick(questionId, "2")
            dialog.dismiss()
            onEdit?.invoke()
        }
        view.findViewById<TextView>(R.id.mTvSend).setOnClickListener {
            CommunityTrackingHelper.trackDoubtClick(questionId, "1")
            dialog.dismiss()
            onSend?.invoke()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        var lp = dialog.window?.attributes
        lp?.let {
            // The width is the screen width minus 40dp, which leaves 40dp in total as a margin.
            it.width = DisplayUtils.getScreenWidth(RuntimeContext.activity) - dpToPx(40)
        }
        dialog.window?.attributes = lp
        dialog.show()
        CommunityTrackingHelper.trackDoubtView(questionId)
    }
}

/*
 * Collects the message, texts and flags in a mutable Builder and turns them into an AlertDialog in
 * createDialog. The confirm button closes the dialog through the DialogLinkManager passed in
 * there, not by calling the dialog directly.
 */
package app.evnelor.core.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.yy.evnelor.widget.dialog.BaseDialog
import com.yy.evnelor.widget.dialog.DialogLinkManager

/** A message with one confirm button that closes it. */
class MessageDialog(private val info: Builder) : BaseDialog {

    class Builder {
        /**
         * These fields are read only when createDialog runs, so Builder changes made before then
         * still take effect.
         */
        internal var message: String? = null
        internal var cancelable = true
        internal var canceledOnTouchOutside = true
        internal var confirmText: String? = null
        internal var confirmColor: Int? = null

        fun setMessage(message: String?) = apply { this.message = message }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { this.canceledOnTouchOutside = cancel }
        fun setConfirmText(text: String?) = apply { this.confirmText = text }
        fun setConfirmColor(color: Int) = apply { this.confirmColor = color }
    }

    override fun createDialog(context: Context, manager: DialogLinkManager): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setMessage(info.message)
            .setCancelable(info.cancelable)
            .setPositiveButton(info.confirmText) { _, _ -> manager.dismissDialog() }
            .create()
        // Outside-touch cancelling is set on the created dialog, because AlertDialog.Builder has
        // no setter for it.
        dialog.setCanceledOnTouchOutside(info.canceledOnTouchOutside)
        // Buttons exist only once the dialog is shown, so the colour is applied in the show
        // listener; with no colour set, the button keeps the theme's colour.
        info.confirmColor?.let { color ->
            dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color) }
        }
        return dialog
    }
}

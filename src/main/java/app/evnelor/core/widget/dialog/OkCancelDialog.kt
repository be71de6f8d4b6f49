/*
 * Keeps the title, texts, cancel flag, colour and listener in a mutable Builder and builds a
 * two-button AlertDialog from them in createDialog. The secondary constructor fills that Builder
 * from plain arguments. The Builder is read only when a dialog is created, so a setTextColor call
 * made after construction still reaches dialogs created afterwards.
 */
package app.evnelor.core.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.yy.evnelor.widget.dialog.BaseDialog
import com.yy.evnelor.widget.dialog.DialogLinkManager

/**
 * A title, a message and two buttons: the cancel button calls the listener's onCancel, the ok
 * button its onOk. The text colour, when set, is the cancel button's.
 */
class OkCancelDialog(builder: Builder) : BaseDialog {

    /**
     * With this form the dialog stays cancelable and no text colour is set.
     */
    constructor(
        title: String?,
        message: String?,
        cancelText: String?,
        okText: String?,
        listener: DialogLinkManager.OkCancelDialogListener?
    ) : this(Builder().setTitle(title).setMessage(message).setCancelText(cancelText).setOkText(okText)
        .setListener(listener))

    class Builder {
        internal var title: String? = null
        internal var message: String? = null
        internal var okText: String? = null
        internal var cancelText: String? = null
        internal var cancelable = true
        internal var textColor: Int? = null
        internal var listener: DialogLinkManager.OkCancelDialogListener? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setOkText(okText: String?) = apply { this.okText = okText }
        fun setCancelText(cancelText: String?) = apply { this.cancelText = cancelText }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setTextColor(color: Int) = apply { this.textColor = color }
        fun setListener(listener: DialogLinkManager.OkCancelDialogListener?) = apply { this.listener = listener }
    }

    /**
     * This is the caller's Builder itself, so changes made later through the caller's reference
     * also reach createDialog.
     */
    private val info = builder

    fun setTextColor(color: Int) {
        info.textColor = color
    }

    override fun createDialog(context: Context, manager: DialogLinkManager): Dialog {
        // With a null listener, both buttons still close the dialog but call nothing.
        val dialog = AlertDialog.Builder(context)
            .setTitle(info.title)
            .setMessage(info.message)
            .setCancelable(info.cancelable)
            .setNegativeButton(info.cancelText) { _, _ -> info.listener?.onCancel() }
            .setPositiveButton(info.okText) { _, _ -> info.listener?.onOk() }
            .create()
        // Only the negative button is coloured, and only in the show listener, because the button
        // views don't exist before the dialog is shown.
        info.textColor?.let { color ->
            dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color) }
        }
        return dialog
    }
}

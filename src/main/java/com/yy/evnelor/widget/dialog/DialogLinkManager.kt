package com.yy.evnelor.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View

/**
 * Shows the dialogs of one screen one at a time: showing a dialog replaces the one on screen
 * (which closes without calling the dismiss listener). The dismiss listener hears the current
 * dialog closing.
 */
class DialogLinkManager(private val context: Context?) {

    interface OkCancelDialogListener {
        fun onOk()
        fun onCancel()
    }

    private var current: Dialog? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    val isShowing: Boolean
        get() = current?.isShowing == true

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    fun showDialog(dialog: BaseDialog) {
        val ctx = usableContext() ?: return
        present(dialog.createDialog(ctx, this))
    }

    /**
     * Shows [layoutResId] as a dialog: a click on [okViewId] calls onOk, one on [cancelViewId] or
     * [closeViewId] calls onCancel (an id of -1 is no view). Returns null when there is no live
     * context to show it in.
     */
    fun showCustomDialog(
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        layoutResId: Int,
        okViewId: Int,
        cancelViewId: Int,
        closeViewId: Int,
        listener: OkCancelDialogListener?
    ): Dialog? {
        val ctx = usableContext() ?: return null
        val content = LayoutInflater.from(ctx).inflate(layoutResId, null)
        val dialog = Dialog(ctx)
        dialog.setContentView(content)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        fun bind(id: Int, action: () -> Unit) {
            if (id != -1) content.findViewById<View>(id)?.setOnClickListener { action() }
        }
        bind(okViewId) { listener?.onOk() }
        bind(cancelViewId) { listener?.onCancel() }
        bind(closeViewId) { listener?.onCancel() }
        present(dialog)
        return dialog
    }

    fun dismissDialog() {
        val dialog = current ?: return
        if (dialog.isShowing) dialog.dismiss() else current = null
    }

    private fun present(dialog: Dialog) {
        current?.let {
            it.setOnDismissListener(null)
            if (it.isShowing) it.dismiss()
        }
        current = dialog
        dialog.setOnDismissListener { d ->
            if (current === dialog) current = null
            onDismissListener?.onDismiss(d)
        }
        dialog.show()
    }

    private fun usableContext(): Context? {
        val ctx = context ?: return null
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return null
        return ctx
    }
}

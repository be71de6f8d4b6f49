/*
 * Shows a login-guide dialog and a one-button dialog on the current activity, and reports each
 * entrance through LoginReporter. All showing and dismissing goes through the dialogLinkManager
 * getter, which rebuilds its DialogLinkManager when RuntimeContext.activity has changed, so
 * callers pass no activity. The login-guide dialog uses GuideToLoginDialogCallback as its
 * listener, and that callback calls dismissLoginDialog on this object before acting on the button.
 */
package com.yy.evnelor.ui

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.login.report.LoginReporter
import app.evnelor.text.RuntimeContext
import app.evnelor.core.widget.dialog.OkCancelDialog
import com.yy.evnelor.R
import com.yy.evnelor.widget.dialog.DialogLinkManager

object GuideToLoginDialogUtil{


    /**
     * Made again whenever the current activity has changed since the last use, so dialogs go to
     * the activity current at that moment, never to a finished earlier one.
     */
    private var dialogActivity: FragmentActivity? = null
    /**
     * Starts with a manager built on a null activity; if RuntimeContext.activity is still null at
     * first access, null === null holds and this manager is kept.
     */
    private var dialogLinkManager = DialogLinkManager(null)
        get() {
            // Compares by identity, so only a different activity instance triggers a new manager.
            if (dialogActivity !== RuntimeContext.activity) {
                dialogActivity = RuntimeContext.activity
                field = DialogLinkManager(dialogActivity)
            }
            return field
        }


    fun dismissLoginDialog(){
        dialogLinkManager.dismissDialog()
    }

    fun showGuideToLoginDialog(from:String,msg: String,
                               onCancel: (()->Unit)? = null,
                               cancelable:Boolean = true,
                               clickOk:()->Unit) {

        val okCancelDialogInfo = OkCancelDialog.Builder()
        okCancelDialogInfo.setTitle(RuntimeContext.appContext.getString(R.string.login_guide_dialog_title))
        okCancelDialogInfo.setMessage(msg)
        okCancelDialogInfo.setCancelable(true)
        okCancelDialogInfo.setOkText(RuntimeContext.appContext.getString(R.string.title_login))
        okCancelDialogInfo.setCancelText(RuntimeContext.appContext.getString(R.string.cancel))
        okCancelDialogInfo.setCancelable(cancelable)
        okCancelDialogInfo.setListener(GuideToLoginDialogCallback(onCancel,from,clickOk))
        okCancelDialogInfo.setTextColor(Color.parseColor("#B5B5B5"))
        dialogLinkManager.showDialog(OkCancelDialog(okCancelDialogInfo))
        // Reported after the dialog is handed to the manager, through the same reporter call as
        // showOneButtonDialog.
        reportEvent(msg, from)
    }





    /**
     * Unlike showGuideToLoginDialog, this reports the entrance before the dialog is shown, and the
     * caller supplies the listener directly.
     */
    fun showOneButtonDialog(msg: String?, from: String, callBack: DialogLinkManager.OkCancelDialogListener) {
        LoginReporter.reportEntrance(msg, from)

        val dialog = dialogLinkManager.showCustomDialog(
            true,
            true,
            R.layout.one_button_dialog,
            R.id.onButtonDialogLogin,
            -1,
            R.id.onButtonDialogClose,
            callBack
        )

        // A null result from showCustomDialog skips the message setup entirely.
        dialog?.apply {
            val msgTextView = this.findViewById<TextView>(R.id.onButtonDialogMessage)
            // A null msg leaves whatever text the one_button_dialog layout defines.
            msg?.apply {
                msgTextView.text = this
            }
        }
    }

    fun reportEvent(msg:String?,from:String){
        LoginReporter.reportEntrance(msg, from)
    }
}

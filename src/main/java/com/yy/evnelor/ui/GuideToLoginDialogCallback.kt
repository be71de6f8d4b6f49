/*
 * Handles the two buttons of the login guide dialog: both first dismiss the shown dialog, then
 * cancel runs the optional cancel callback, while OK starts login tagged with from and then runs
 * okCallback.
 */
package com.yy.evnelor.ui

import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.widget.dialog.DialogLinkManager.OkCancelDialogListener

class GuideToLoginDialogCallback(private val cancelCallback: (()->Unit)?,
                                 private val from:String,
                                 private val okCallback:()->Unit) :
    OkCancelDialogListener {

    override fun onCancel() {
        GuideToLoginDialogUtil.dismissLoginDialog()
        cancelCallback?.invoke()

    }

    override fun onOk() {
        GuideToLoginDialogUtil.dismissLoginDialog()
        EvneLorManager.navService.startLogin(from)

        okCallback()
    }


}

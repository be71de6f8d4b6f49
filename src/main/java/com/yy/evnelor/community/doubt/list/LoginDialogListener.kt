/*
 * Opens the login screen, tagged with the given source string, when the dialog's OK button is
 * pressed; cancel does nothing.
 */
package com.yy.evnelor.community.doubt.list

import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.widget.dialog.DialogLinkManager

class LoginDialogListener(private val from:String) : DialogLinkManager.OkCancelDialogListener {

    override fun onOk() {
        EvneLorManager.navService.startLogin(from)
    }

    override fun onCancel() {

    }
}

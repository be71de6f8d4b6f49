/*
 * Dialog listener that starts login, tagged with a community-question source, when the user
 * confirms; cancel does nothing.
 */
package com.yy.evnelor.community.doubt

import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.widget.dialog.DialogLinkManager

class LoginPromptListener : DialogLinkManager.OkCancelDialogListener {
    override fun onCancel() {
    }

    override fun onOk() {
        EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_QUESTION")
    }
}

/*
 * Opens the invite page for a logged-in user. With a null context it returns at once. Without
 * login it shows a guide-to-login dialog tagged with a login source and an invite tip string
 * instead.
 */
package com.yy.evnelor.invite.code

import android.content.Context

import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import app.util2.ResourceUtils

object InviteInfoHelper {
    fun enterInviteInfoFragment(context: Context?, schName: String = "") {
        context ?: return
        if (!EvneLorManager.loginService().isLogin && !EvneLorManager.loginService().isLogin) {
            GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_INVITE", ResourceUtils.getString(R.string.invite_login_tip), clickOk = {
            })
        } else {
            EvneLorManager.navService.startInviteFragment()
        }
    }
}

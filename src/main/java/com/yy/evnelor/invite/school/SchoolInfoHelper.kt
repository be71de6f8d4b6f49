/*
 * Opens the school screen only when a context is given, NetworkToast.showIfNoNetwork() returns
 * false and the user is logged in.
 */
package com.yy.evnelor.invite.school

import android.content.Context
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil

object SchoolInfoHelper {

    fun enterSchoolInfoFragment(context: Context?) {
        if (context == null) return
        if (NetworkToast.showIfNoNetwork()) return
        // Logged-out users get the login guide dialog tagged LOGIN_FROM_SCHOOL, with an empty
        // callback, and navigation is skipped.
        if (!EvneLorManager.loginService().isLogin) {
            GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_SCHOOL", context.getString(R.string.login_school_tip), null, true) {

            }
            return
        }
        EvneLorManager.navService.startSchoolFragment()

    }
}

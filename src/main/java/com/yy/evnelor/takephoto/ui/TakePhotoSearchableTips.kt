/*
 * Decides whether a take-photo search may go ahead by asking SearchLimiter, using the login state
 * as the VIP flag. It may show a toast or a login prompt before returning the limiter's answer.
 */
package com.yy.evnelor.takephoto.ui

import android.app.Activity
import android.widget.Toast
import app.takephoto.tracking.SearchLimiter
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.utils.ToastUtils

object TakePhotoSearchableTips {

    fun checkSearchable(activity: Activity): Boolean {
        // Login state stands in for VIP status, so any logged-in user gets the VIP limit from
        // SearchLimiter.
        val isVip = EvneLorManager.loginService().isLogin
        val limitReached = SearchLimiter.isLimitReached(isVip)
        if (!limitReached) {
            if (isVip) {
                val tips = activity.resources.getString(R.string.more_than_100_tip)
                ToastUtils.showToast(activity, tips, Toast.LENGTH_LONG)
            } else {
                val tips = activity.resources.getString(R.string.more_than_10_tip)
                GuideToLoginDialogUtil.showGuideToLoginDialog(
                    "LOGIN_FROM_MORE_THAN_LIMIT",
                    tips
                ) {

                }
            }
        }
        return limitReached
    }

}

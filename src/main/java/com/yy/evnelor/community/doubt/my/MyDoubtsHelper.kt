/*
 * Guards entry to the My Doubts page, and does nothing when the context is null. It returns early
 * when showIfNoNetwork reports true. A logged-out user gets a login guide dialog tagged with from.
 * Otherwise the navigation service's startMyDoubts is called with 0 and reportFrom.
 */
package com.yy.evnelor.community.doubt.my

import android.content.Context
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil

object MyDoubtsHelper {

    /**
     * 进入我的提问。
     * @param from 来自哪个页面
     * @param reportFrom 来自哪个页面，用于上报 @see MyDoubtsReportFrom
     */
    fun enterMyDoubtsFragment(
        ctx: Context?,
        from: String,
        @MyDoubtsReportFrom
        reportFrom: String
    ) {
        ctx?.run {
            if (NetworkToast.showIfNoNetwork()) {
                return
            }
            if (!EvneLorManager.loginService().isLogin) {
                val guide = ctx.getString(R.string.my_answers_login_guide)
                GuideToLoginDialogUtil.showGuideToLoginDialog(from, guide, null, true) {}
                return
            }
            with(EvneLorManager.navService) {
                startMyDoubts(0, reportFrom)
            }
        }
    }

}

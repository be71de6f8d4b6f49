/*
 * Opens the privacy policy or the user agreement as an in-app web page, using URLs held in
 * ConfigUtil. Each open first runs the network check, which shows a toast and stops the call when
 * offline. When the stored URL is still empty, the open calls ConfigUtil.getDocument() instead and
 * shows nothing in that call.
 */
package com.evnelor.login.util

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import app.web2.WebParamsFactory
import com.yy.login.R
import com.yy.evnelor.config.ConfigUtil
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils

object PrivacyAndUserAgreeUtil {
    fun openPrivacyPolicy() {
        if (showToastIfNoNetwork())
            return
        if (!TextUtils.isEmpty(ConfigUtil.documentValue)) {
            openWebUrl(ConfigUtil.documentValue)
        } else {
            ConfigUtil.getDocument()
        }
    }

    fun openUserAgreement() {
        if (showToastIfNoNetwork())
            return
        if (!TextUtils.isEmpty(ConfigUtil.appInfoValue)) {
            openWebUrl(ConfigUtil.appInfoValue)
        } else {
            ConfigUtil.getDocument()
        }
    }

    /**
     * Returns true after showing the toast when no network is found, so a true result means the
     * caller should stop; the defaults use the app context and the no-network string.
     */
    fun showToastIfNoNetwork(context: Context = RuntimeContext.appContext, strRes: Int = R.string.no_net): Boolean {
        if (!LoginChecker.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, context.getString(strRes), Toast.LENGTH_SHORT)
            return true
        }
        return false
    }

    fun openWebUrl(url: String) {
        EvneLorManager.navService.startWeb(
            WebParamsFactory.buildWebParams {
                this.url = url
                this.enableRefresh = false
            }
        )
    }
}

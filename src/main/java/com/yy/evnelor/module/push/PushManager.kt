/*
 * Configures the YYPush SDK and binds the user's uid. init2 sets the log directory, option flags
 * and notification icons before it calls init with the token and message callbacks, then binds the
 * uid. The token callback fills deviceToken asynchronously, while PushHelper.createIntent writes
 * token.
 */
package com.yy.evnelor.module.push

import android.content.Context
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.yy.pushsvc.YYPush
import com.yy.pushsvc.bridge.IYYPushTokenCallback
import com.yy.pushsvc.core.OptionConfig
import com.yy.pushsvc.template.TemplateConfig
import com.yy.evnelor.R

object PushManager {

    var token: String? = null
    var deviceToken = ""

    fun init2(context: Context, uid: Long) {
        YYPush.getInstace() //日志
                .setLogDir(PushConfig.logDir)
        YYPush.getInstace()
                .setOptionConfig(OptionConfig.Builder().setOptTestModle(RuntimeContext.isInternalOrDebug() && !PushConfig.isProductEnv)
                        .setOptEnableOutline(true)
                        .setOptEnableTemplate(true).build()) //开启模板化功能
        val templateConfig = TemplateConfig()
        templateConfig.setNofiticationIcon(R.drawable.icon_push_small_logo, R.drawable.ic_launcher_push)
        YYPush.getInstace().setTemplateConfig(templateConfig)
        val tokenCallback = object : IYYPushTokenCallback {
            override fun onFailed(err: Int) {
                Logger.debug("PushManager") { "IYYPushTokenCallback onFailed $err" }
            }

            override fun onSuccess(token: String) {
                // deviceToken stays empty until this callback succeeds; failures are only logged.
                deviceToken = token
                Logger.debug("PushManager") { "IYYPushTokenCallback onSuccess $token" }
            }
        }
        YYPush.getInstace().init(context, tokenCallback, PushMsgArriveCallback())
        //绑定收到的uid
        bindAccount2(uid)
    }

    fun unBindAccount2(uid: Long) {
        Logger.debug("PushManager") { "unBindAccount $uid" }
        // The uid is passed to the SDK as its decimal string, the same form bindAccount2 uses.
        YYPush.getInstace().unBindAccount(uid.toString())
    }

    fun bindAccount2(uid: Long) {
        Logger.debug("PushManager") { "bindAccount $uid" }
        YYPush.getInstace().bindAccount(uid.toString(), 2, "")
    }
}

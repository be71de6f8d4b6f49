/*
 * Holds the push settings that PushManager reads: the SDK log directory, and whether the push
 * backend is the production environment, which is kept in the default shared preferences.
 */
package com.yy.evnelor.module.push

import app.evnelor.text.RuntimeContext
import app.util2.ExternalStorageHelper
import app.util2.SharedPrefsManager
import app.evnelor.text.util.log.Logger
import java.io.File
import kotlin.jvm.JvmField

object PushConfig {

    @JvmField
    val logDir = ExternalStorageHelper.instance.ensureDir(false, "logs").toString() + File.separator + "sdklog"

    /**
     * 设置push环境
     */
    var isProductEnv: Boolean
        get() {
            // Release builds always report production; only internal or debug builds read the
            // stored flag, which defaults to true when it was never set.
            var environment = true;
            if (RuntimeContext.isInternalOrDebug()) {
                environment = SharedPrefsManager.getDefaultPrefs().getBoolean("PREF_PUSH_SETTING", true)
                Logger.debug("PushManager") { "get push env, is product: $environment" }
            }
            return environment
        }
        set(environment) {
            SharedPrefsManager.getDefaultPrefs().edit().putBoolean("PREF_PUSH_SETTING", environment).apply()
            Logger.debug("PushManager") { "set push env, is product: $environment" }
        }
}

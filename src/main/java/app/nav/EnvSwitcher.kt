/*
 * Keeps the selected backend environment, 1 for production and 2 for test, in shared preferences,
 * but only in internal or debug runtimes; elsewhere writes are skipped and reads report 1.
 */
package app.nav

import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import app.util2.SpUtil

/**
 * 描述：环境切换工具类
 */
object EnvSwitcher {

    /**
     * 设置环境地址
     *
     * @param value true 为正式环境，false 为测试环境
     */
    fun setEnvUri(value: Boolean) {
        if (RuntimeContext.isInternalOrDebug()) {
            SpUtil.putInt("ENV_URI_SETTING", if (value) 1 else 2)
            ApiEndpoints.instance.selectEnvironment()
        }
    }

    /**
     * 恢复默认环境设置
     */
    fun restoreEnv() {
        if (!isDefaultEnv()) {
            setEnvUri(true)
        }
    }

    /**
     * 判断本地储存的环境地址是否是系统默认环境地址，默认环境地址是正式环境地址
     *
     * @return true 是，false 否
     */
    fun isDefaultEnv(): Boolean {
        return !RuntimeContext.isInternalOrDebug() || getEnvUri() == 1
    }

    fun getEnvUri(): Int {
        return if (RuntimeContext.isInternalOrDebug()) {
            // A missing key (-1) or any stored value but 1 reads as 2, so in debug an unset
            // preference counts as test, not default.
            SpUtil.getInt("ENV_URI_SETTING", -1).let {
                if (it == 1) {
                    1
                } else 2
            }
        } else {
            1
        }
    }
}

package app.thirdparty.util

import app.evnelor.text.RuntimeContext

object AppVersion {

    /** Version name of an installed app, or "" when it is not installed. */
    @JvmStatic
    fun getVersionName(packageName: String): String {
        return try {
            RuntimeContext.appContext.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Version of the installed app, read from the package manager.
 */
object VersionUtil {

    /**
     * The version code, or 0 when the context is missing or the package cannot be read.
     */
    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        val info = packageInfo(context) ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            info.versionCode
        }
    }

    /**
     * The version name, such as "1.2.0", or "" when it cannot be read.
     */
    @JvmStatic
    fun getLocalName(context: Context?): String = packageInfo(context)?.versionName ?: ""

    private fun packageInfo(context: Context?) = try {
        context?.packageManager?.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

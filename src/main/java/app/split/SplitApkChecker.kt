/*
 * Detects an install whose manifest metadata says splits are required while the package reports no
 * split names, or only one empty name. isSplitApkPackage combines two lookups: the metadata flag,
 * false when the package is not found or the key is absent, and the split names from package info,
 * copied into a set.
 */
package app.split

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * 此类是用来检测是否是 split 安装的apk
 */
class SplitApkChecker {

    fun isSplitApkPackage(context: Context): Boolean {
        val splitNames = getSplitNames(context)
        val splitsRequired = hasSplitsRequired(context)
        return splitsRequired && (splitNames.isEmpty() || (splitNames.size == 1 && splitNames.contains("")))
    }

    fun hasSplitsRequired(context: Context): Boolean {
        val pm = context.packageManager
        try {
            val metaData = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val splitsRequired = metaData?.metaData?.getBoolean("com.android.vending.splits.required") == true
            return splitsRequired
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    fun getSplitNames(context: Context): HashSet<String> {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val set = HashSet<String>()
        packageInfo.splitNames?.let {
            set.addAll(it)
        }
        return set
    }

}

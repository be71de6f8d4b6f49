/*
 * Queries the package manager for installed packages and for this app's version code.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.evnelor.text.util.log.Logger;

public class PackageUtils {

    public static boolean hasPackage(Context context, String pkgName) {
        if (context == null) return false;
        // A null context gives false. Otherwise every installed package name is collected, then
        // matched exactly against pkgName.
        List<PackageInfo> pkgList = context.getPackageManager().getInstalledPackages(0);
        List<String> packageInfos = new ArrayList<>();
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pi = pkgList.get(i);
                packageInfos.add(pi.packageName);
            }
        }
        return packageInfos.contains(pkgName);
    }

    public static String getVersionCode(Context context) {
        long version = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // From API 28 the long version code is read, which also carries the major version in
            // its upper 32 bits; older releases have only the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version = info.getLongVersionCode();
            } else {
                version = info.versionCode;
            }
        } catch (Exception e) {
            Logger.error("PackageUtils", e);
        }
        // The version is returned as a string, and a failed lookup gives "-1".
        return String.valueOf(version);
    }

}

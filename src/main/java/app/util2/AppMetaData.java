/*
 * Reads two app-wide values and memoizes them in static fields: a build number from manifest
 * meta-data and a distribution channel id. getBuildVersion and resolveChannelId each return the
 * cached field once it holds a value, so later calls skip the package manager and the channel
 * reader. getChannelId only returns the field as it stands and does no lookup.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.evnelor.text.RuntimeContext;
import app.evnelor.text.util.log.Logger;
import app.util.task.TaskExecutor;
import com.meituan.android.walle.WalleChannelReader;

public class AppMetaData {

    public static String channelId;
    public static int channelFailCount;

    public static String getChannelId() {
        return channelId;
    }

    public static int buildVersion = -1;
    public static int getBuildVersion(Context context) {
        // -1 means not yet read; a successful read caches its value, including the 0 that
        // Bundle.getInt gives for a missing key.
        if (buildVersion != -1) {
            return buildVersion;
        }
        int version = 0;
        if (context != null) {
            try {
                String currPackageName = context.getPackageName();
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(currPackageName, PackageManager.GET_META_DATA);
                Bundle metaData = appInfo.metaData;
                version = metaData.getInt("SvnBuildVersion");
                buildVersion = version;
            } catch (Exception e) {
                // A null metaData bundle or a failed lookup ends here: 0 is returned and nothing
                // is cached, so the next call tries again.
                Log.e("", e.toString());
            }
        }
        return version;
    }

    public static String resolveChannelId(Context context) {
        if (!TextUtils.isEmpty(channelId)) {
            return channelId;
        }
        try {
            // Internal or debug builds get the fixed id "dev" without reading the channel.
            if (RuntimeContext.INSTANCE.isInternalOrDebug()) {
                channelId = "dev";
            } else if (context != null) {
                channelId = WalleChannelReader.getChannel(context);
            }

            // Posted on every call that misses the cache; it logs whatever the field holds 8
            // seconds later.
            TaskExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.info("AppMetaDataUtil", "getChannelId: %s", getChannelId());
                }
            }, 8 * 1000);
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        // Empty results are counted. On the eleventh empty call the count is already 10, so
        // "official" is stored and later calls hit the cache. Earlier calls return "official"
        // without storing it, so the lookup runs again.
        if (TextUtils.isEmpty(channelId)) {
            if (channelFailCount >= 10) {
                channelId = "official";
            }
            channelFailCount++;
        }
        String result = TextUtils.isEmpty(channelId) ? "official" : channelId;
        Logger.info("AppMetaDataUtil", "get channelID = %s", result);
        return result;
    }

}

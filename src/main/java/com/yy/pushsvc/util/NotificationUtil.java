/*
 * Static helpers for push notifications: turning a long id into an int notification id, cancelling
 * a notification, collapsing the status bar by reflection, and checking notification permission,
 * overlay permission and whether the app is in the foreground. The permission checks go through
 * NotificationManagerCompat or AppOpsManager. isFakePermission chooses a check by SDK level and
 * ROM and delegates to highVersionPermissionCheck or opPermissionCheck. Most methods catch every
 * Throwable and return a fixed default.
 */
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.yy.pushsvc.core.log.PushLog;

import java.lang.reflect.Method;
import java.util.List;

public class NotificationUtil {
    public static final String TAG = "NotificationUtil";

    /**
     * Values at or above Integer.MAX_VALUE are reduced modulo it, so 2147483650 gives 3 and
     * Integer.MAX_VALUE itself gives 0; smaller values are cast directly, which keeps their low 32
     * bits.
     */
    public static int createNotificationId(long stid) {
        int result = 0;

        if (stid >= Integer.MAX_VALUE) {
            result = (int) (stid % Integer.MAX_VALUE);
        } else {
            result = (int) stid;
        }

        return result;
    }

    public static void cancleNotification(Context context, int notifyID) {
        NotificationManager notMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by id with no tag, so it matches notifications that were posted without a tag.
        notMgr.cancel(notifyID);
    }

    public static void collapseStatusBar(Context context) {
        try {
            // The status bar service is hidden, so its collapse method is looked up by reflection:
            // "collapse" up to Jelly Bean and "collapsePanels" after it; any failure is only
            // logged.
            Object statusBarService = context.getSystemService("statusbar");
            Method method;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = statusBarService.getClass().getMethod("collapse");
            } else {
                method = statusBarService.getClass().getMethod("collapsePanels");
            }
            method.setAccessible(true);
            method.invoke(statusBarService);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- collapseStatusBar: " + Log.getStackTraceString(e));
        }
    }

    private static final String SERVICE_OP = "appops";

    /**
     * 是否允许发送通知
     *
     * @return 是否允许发送通知
     */
    public static boolean isPermission(Context context) {
        // The initial true is always replaced by the areNotificationsEnabled result, or bypassed
        // by returning false when that query throws.
        boolean isenable = true;
        try {
            isenable = NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
        } catch (Throwable e) {
            return false;
        }
        return isenable;
    }

    public static boolean isAppIsInBackground(Context context) {
        // Starts as true, so a null process list, an empty task list or a caught error all report
        // background, while a null ActivityManager returns false.
        boolean isInBackground = true;

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }
            // From Lollipop on, the process importance list is used; older releases instead
            // compare the package of the single top task's top activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                        if (appProcess != null) {
                            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                String[] pkgLists = appProcess.pkgList;
                                // The loop keeps going after a match; the result can only change
                                // from true to false.
                                for (String pkgName : pkgLists) {
                                    if (pkgName.equals(context.getPackageName())) {
                                        isInBackground = false;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                if (taskList != null && taskList != null && taskList.size() > 0 && taskList.get(0) != null) {
                    ComponentName topActivity = taskList.get(0).topActivity;
                    if (topActivity != null && topActivity.getPackageName().equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("isAppIsInBackground,erro=" + e);
        }
        return isInBackground;
    }

    /**
     * 对于 < sdk 23 的手机，上面的认为boolean = true 则说明开意味着通知栏权限开启
     * 对于 >= sdk 23 的手机，上面的认为boolean = true 则说明有可能伪开启
     */
    public static boolean isFakePermission(Context context) {
        // Defaults to true, which is returned below KitKat and on errors. From KitKat to before M
        // only the listed ROMs are checked, through op code 24, and other ROMs keep true. From M
        // on, highVersionPermissionCheck decides.
        boolean isAgree = true;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return isAgree;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (RomUtils.isXiaomi() || RomUtils.isMeizu() || RomUtils.isHuawei() || RomUtils.is360()) {
                    isAgree = opPermissionCheck(context, 24);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //高版本悬浮窗判断
                isAgree = highVersionPermissionCheck(context);
            } else {
                isAgree = Settings.canDrawOverlays(context);
            }
        } catch (Throwable e) {
            Log.i("NotificationUtil", "isFakePermission,erro = " + e);
        }
        return isAgree;
    }

    public static boolean highVersionPermissionCheck(Context context) {
        // Meizu uses the reflective check with op code 24. Other devices read
        // OPSTR_SYSTEM_ALERT_WINDOW for this uid and package without throwing, and a null manager
        // or any error returns false.
        if (RomUtils.isMeizu()) {
            return opPermissionCheck(context, 24);
        }
        boolean allowed = false;
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(SERVICE_OP);
            if (appOps == null) {
                return false;
            }
            int status = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts as granted. MODE_IGNORED, MODE_DEFAULT and MODE_ERRORED
            // count as denied.
            allowed = status == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",highVersionPermissionCheck,erro= " + e);
            return false;
        }
        return allowed;
    }

    /**
     * Calls the hidden checkOp(int, int, String) by reflection with Binder.getCallingUid, which
     * outside an incoming binder call is this process's own uid. Any mode except MODE_ERRORED
     * counts as granted, including MODE_IGNORED and MODE_DEFAULT. A failed lookup or call returns
     * false.
     */
    public static boolean opPermissionCheck(Context context, int op) {
        // 根据Op判断
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(SERVICE_OP);
            Class clazz = AppOpsManager.class;
            Method method = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int modeInt = (int) method.invoke(appOpsManager, op, Binder.getCallingUid(), context.getPackageName());
            return AppOpsManager.MODE_ERRORED != modeInt;
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",opPermissionCheck,erro= " + e);
        }
        return false;
    }
}

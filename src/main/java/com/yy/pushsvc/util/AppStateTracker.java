/*
 * Tracks when the app moves between foreground and background by registering activity lifecycle
 * callbacks on the Application and asking ActivityManager how important the app's process is.
 * track registers the callbacks. Its onActivityStarted and onActivityStopped handlers read and
 * write the static flags mIsAppOnBackground and isFirstFlag, and call the listener on each
 * detected transition. appStateTracker supplies a listener that reports each transition time, in
 * milliseconds, as a push event.
 */
package com.yy.pushsvc.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;

import java.util.List;

public class AppStateTracker {
    public static final String TAG = "AppStateTracker";
    /**
     * Shared by every callback set that track registers. It starts false, so on the first start it
     * is isFirstFlag, not this flag, that lets the check run.
     */
    public static boolean mIsAppOnBackground = false;
    // 首次标志位
    public static boolean isFirstFlag = false;
    /**
     * Empty base implementation, so track can override only onActivityStarted and
     * onActivityStopped; the private constructor still allows the anonymous subclass inside this
     * class.
     */
    public static class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private SimpleActivityLifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }

    /**
     * Takes any non-null Context and falls back to its application context; if that is still not
     * an Application, it only logs an error and registers nothing. Callback sets from repeated
     * calls share the static flags, so once one set records a transition the others skip it.
     */
    public static void track(Context ctx, AppStateChangeListener listener) {

        if (!(ctx instanceof Application)) {
            ctx = ctx.getApplicationContext();
        }

        if (ctx instanceof Application) {
            ((Application) ctx).registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    // Enters when the app was last marked as background, or on the very first
                    // start; for example, on a cold launch with both flags false, the first
                    // started activity is checked and, if the process is foreground or visible,
                    // reported as coming to the foreground.
                    if (isAppOnBackground() || !isFirstFlag) {
                        // The importance query decides, so a start seen while the process is still
                        // ranked as background leaves the state unchanged.
                        if (!AppStateTracker.isBackgroundRunning(activity)) {
                            PushLog.inst().log("AppStateTracker onActivityStarted, APP background -> foreground");
                            isFirstFlag = true;
                            setAppOnBackground(false);
                            if (listener != null) {
                                listener.appTurnIntoForeground();
                            }
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Only a foreground-to-background change is acted on; stopping one activity
                    // while another of the app's activities keeps the process foreground or
                    // visible records false and fires nothing.
                    if (activity != null && !isAppOnBackground()) {
                        boolean isAppBgRun = AppStateTracker.isBackgroundRunning(activity);
                        setAppOnBackground(isAppBgRun);
                        if (isAppBgRun) {
                            PushLog.inst().log("AppStateTracker onActivityStopped, APP foreground -> background");
                            if (listener != null) {
                                listener.appTurnIntoBackGround();
                            }
                        }
                    }

                }
            });
        } else {
            Log.e(TAG, "ctx is not application!!");
        }

    }

    public interface AppStateChangeListener {
        void appTurnIntoBackGround();

        void appTurnIntoForeground();
    }

    /**
     * Event values are the wall-clock time in milliseconds as a decimal string; any Throwable from
     * registration is caught and logged.
     */
    public static void appStateTracker(Context context) {
        try {
            AppStateTracker.track(context, new AppStateChangeListener() {
                @Override
                public void appTurnIntoBackGround() {
                    Log.d(TAG, "appTurnIntoBackGround");
                    // 退到后台时间
                    PushReporter.getInstance().reportEvent("reportAppBackgroupTime", String.valueOf(System.currentTimeMillis()));
                }

                @Override
                public void appTurnIntoForeground() {
                    Log.d(TAG, "appTurnIntoForeground");
                    // 进入前台时间
                    PushReporter.getInstance().reportEvent("reportAppFrontTime", String.valueOf(System.currentTimeMillis()));
                }
            });
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- appStateTracker: " + e);
        }
    }

    public static void setAppOnBackground(boolean isAppOnBackground) {
        // Logs both the old and the new value on every call, even when the value does not change.
        PushLog.inst().log(String.format("AppStateTracker setAppOnBackground mIsAppOnBackground %s to -> isAppOnBackground %s", mIsAppOnBackground, isAppOnBackground));
        mIsAppOnBackground = isAppOnBackground;
    }

    public static boolean isAppOnBackground() {
        return mIsAppOnBackground;
    }

    /**
     * 判断应用是否处于后台
     *
     * @param context context
     * @return 应用是否处于后台
     */
    public static boolean isBackgroundRunning(Activity context) {
        // Looks for the process whose name matches the package name, ignoring case, and treats any
        // importance other than FOREGROUND or VISIBLE as background. It returns false when the
        // manager or the process list is null, when no process name matches, or when anything
        // throws.
        try {
            String packageName = context.getPackageName();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equalsIgnoreCase(packageName)) {
                    return !(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + " isBackgroundRunning error" + e);
        }
        return false;
    }
}

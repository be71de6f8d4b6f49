/*
 * Implements the WellatoApi statistics facade. Most report calls check the static sdkInited flag
 * and then forward to a ReportCenter, MetricsStorage or SessionReportWrapper.
 * appStartLaunchWithAppKey builds an AppConfig2, and initSdk wires the shared objects, registers
 * activity callbacks and queues initServices on the thread pool; initServices builds the senders,
 * reporters and config cache. handleResume and handlePause handle foreground and background moves:
 * a new launch moves launchState from -1 or 2 to 1, and a pause schedules the QuitTimer, whose
 * quitApp sets launchState to 2. While a launch runs, a long and a short Counter fire heartbeat
 * callbacks; stopAndExit stops them and clears the callbacks so the next launch can restart them.
 */
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Toast;

import com.yy.hiidostatis.defs.controller.ActivityLifecycleController;
import com.yy.hiidostatis.defs.controller.CrashController;
import com.yy.hiidostatis.defs.interf.IOnStatisListener;
import com.yy.hiidostatis.defs.listener.ActListener;
import com.yy.hiidostatis.defs.listener.WellatoSdkAdditionDelegate;
import com.yy.hiidostatis.defs.monitor.ScreenMonitor;
import com.yy.hiidostatis.defs.monitor.TrafficMonitor;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.defs.obj.ShareType;
import com.yy.hiidostatis.inner.util.ArdUtil;
import com.yy.hiidostatis.inner.util.Counter;
import com.yy.hiidostatis.inner.util.DefaultPreference;
import com.yy.hiidostatis.inner.util.ThreadPool;
import com.yy.hiidostatis.inner.util.Util;
import com.yy.hiidostatis.inner.util.cipher.Coder;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.hiidostatis.inner.util.log.ActLog;
import com.yy.hiidostatis.inner.util.log.L;
import com.yy.hiidostatis.message.AppInfo;
import com.yy.hiidostatis.message.SessionReportWrapper;
import com.yy.hiidostatis.message.module.sessionreport.CalAction;
import com.yy.hiidostatis.provider.GlobalProvider;
import com.yy.hiidostatis.testui.FloatingService;
import com.yy.hiidostatis.track.DataTrack;

import sdk.stat.core.api.MetricsWorker;
import sdk.stat.core.api.StatisOption;
import sdk.stat.core.device.DeviceInfo;
import sdk.stat.core.device.id.DeviceIdProvider;
import sdk.stat.core.env.AppConfig2;
import sdk.stat.core.env.AppConfigFactory;
import sdk.stat.core.env.AppEnv;
import sdk.stat.core.report.ConfigCache;
import sdk.stat.core.report.ReportCenter;
import sdk.stat.core.report.StatisApi;
import sdk.stat.core.report.collect.BehaviorCollector;
import sdk.stat.core.report.collect.DebugSchemeHandler;
import sdk.stat.core.report.collect.DeviceReporter;
import sdk.stat.core.report.collect.HeartbeatSender;
import sdk.stat.core.report.collect.OnlineConfigManager;
import sdk.stat.core.report.collect.ReportSender;
import sdk.stat.core.report.collect.SessionSender;
import sdk.stat.core.report.collect.StatisHelper;
import sdk.stat.core.report.collect.TrafficReporter;
import sdk.stat.core.report.metrics.MetricsStorage;
import sdk.stat.core.util.data.message.StatisMessage;
import sdk.stat.core.util.log.LogUtil;
import sdk.stat.core.util.store.StoreUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class WellatoSDKNew implements WellatoApi {

    /**
     * 埋点上报启动状态
     */
    public int launchState = -1;

    /**
     * Set when a started activity opens with a URI whose lowercased scheme starts with the debug
     * prefix checked in onActivityStarted; nothing in this class resets it.
     */
    public static boolean debugSchemeOpened;

    /**
     * Returned by getStatisOption and passed to DataTrack.init in initServices; most behavior in
     * this class reads WellatoSDK.getInstance().getOptions() rather than this object.
     */
    public volatile StatisOption statisOption = new StatisOption();

    /**
     * Main-thread handler given to both heartbeat counters and the behavior collector, and used by
     * QuitTimer; because QuitTimer posts on it, quitRunnable and the quit it triggers run on the
     * main thread, while handleResume and handlePause run as pool tasks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 心跳定时器
     */
    public final Counter heartbeatCounter = new Counter(mainHandler, 0, 900000L, true);
    /**
     * 短时心跳定时器
     */
    public final Counter shortHeartbeatCounter = new Counter(mainHandler, 0, 60000L, true);

    /**
     * handleResume locks on this object while quitRunnable locks QuitTimer.this; the appActive
     * check and update exclude each other only while both refer to the same instance, so this
     * field must not be swapped while a quit may be pending.
     */
    public volatile QuitTimer quitTimer = new QuitTimer();

    /**
     * 中止逻辑定时器
     */
    public class QuitTimer {
        /**
         * Runs backgroundQuitDelay after the last handled pause. Holding the QuitTimer monitor
         * makes the appActive check and quitApp one step against handleResume, which sets
         * appActive under the same lock; a resume that takes the lock first leaves appActive true,
         * so no quit happens.
         */
        public final Runnable quitRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (QuitTimer.this) {
                    if (!appActive) {
                        quitApp(true);
                    }
                }
            }
        };

        /**
         * Only removes pending posts; a quitRunnable already running on the main thread keeps
         * going, which is why handleResume also takes the lock after cancelling.
         */
        public void cancelQuitTimer() {
            mainHandler.removeCallbacks(quitRunnable);
        }

        /**
         * The delay is read from the global options at each call; Handler.removeCallbacks in
         * cancelQuitTimer removes every pending post of this same Runnable, so repeated schedules
         * are all cancelled together.
         */
        public void scheduleQuitTimer() {
            mainHandler.postDelayed(quitRunnable, WellatoSDK.getInstance().getOptions().backgroundQuitDelay);
        }
    }

    /**
     * Set in initSdk to the Application context so it outlives activities; resolveContext and the
     * other context fallbacks use it, and it stays null until the SDK is started.
     */
    public volatile Context appContext;
    /**
     * Null until appStartLaunchWithAppKey finds an app key; getAppId, getAppKey, getContext and
     * getFrom dereference it without a check, so they need a started SDK.
     */
    public volatile AppConfig2 appConfig = null;

    public ReportCenter reportCenter = null;

    /**
     * Created at most once by startCrashMonitor, and only when the config enables crash
     * monitoring; maybeReportCrash reads it and skips it when null.
     */
    public CrashController crashMonitor;

    /**
     * Static and assigned near the end of initServices; the DataTrack config callback and the log
     * config callback in reportAppStart read it at each call, so both rely on initServices having
     * run.
     */
    public static ConfigCache sdkConfig;

    /**
     * Created by initServices; the activity start and stop callbacks registered in initSdk call it
     * from queued tasks.
     */
    public StatisHelper statisHelper;

    public MetricsStorage metricsStorage;

    public SessionSender sessionSender;

    public SessionReportWrapper sessionReport;

    public TrafficReporter trafficReporter;

    public DeviceReporter deviceReporter;

    public ReportSender reportSender;

    public HeartbeatSender heartbeatSender;

    /**
     * A non-null value means the matching counter has a callback installed; startHeartbeat and
     * startShortHeartbeat treat null as not started, and stopAndExit resets both to null.
     */
    public volatile Counter.Callback heartbeatCallback;
    public volatile Counter.Callback shortHeartbeatCallback;
    /**
     * Built lazily by getBehaviorCollector under this object's lock and never replaced afterwards.
     */
    public BehaviorCollector behaviorCollector;

    // 类加载时创建一个实例
    static {
        new WellatoSDKNew();
    }

    /**
     * 事件上报接口，监听器
     */
    public static OnStatisListener defaultListener = new OnStatisListener() {
        @Override
        public long getCurrentUid() {
            return 0;
        }
    };
    /**
     * initSdk never leaves this null: it falls back to defaultListener, whose uid is always 0;
     * several paths still guard against null before calling getCurrentUid.
     */
    public volatile OnStatisListener statisListener = defaultListener;

    /**
     * True from a handled resume until the next handled pause or abnormal quit; it is written on
     * pool threads and read by quitRunnable on the main thread, hence volatile.
     */
    public static volatile boolean appActive = false;
    /**
     * Set at the end of initSdk, before the queued initServices has run, so a true value does not
     * prove that sessionSender, deviceReporter, reportSender or onlineConfigManager exist yet.
     */
    public static volatile boolean sdkInited = false;
    public static OnlineConfigManager onlineConfigManager;

    /**
     * While this controller is registered, the public onPause and onResume overloads return at
     * once, because its callbacks already call handlePause and handleResume for every activity.
     */
    public ActivityLifecycleController lifecycleController = new ActivityLifecycleController();

    /**
     * 短时间的心跳上报参数
     */
    public Map<String, String> heartbeatParams = new HashMap<>();

    @Override
    public void reportIM(String content,
                                String msgId,
                                String toUid,
                                Date start,
                                Date end,
                                String dir,
                                int delay,
                                String error) {
        // Like most report methods below, this logs a warning and drops the event when the SDK has
        // not been started; nothing is kept for later.
        if (!checkInitialized()) return;
        reportCenter.reportIM(content, msgId, toUid, start, end, dir, delay, error);
    }

    @Override
    public void addActAdditionListener(ActListener listener) {
        if (!checkInitialized()) return;
        reportCenter.addActAdditionListener(listener);
    }

    @Override
    public MetricsWorker addMetricsWorker(String name, long queueLength) {
        // Returns null instead of a worker before initialization, so callers must handle a null
        // MetricsWorker.
        if (!checkInitialized()) return null;
        return metricsStorage.addMetricsWorker(name, queueLength);
    }

    /**
     * App start launch, initializes the SDK only once.
     *
     * @param context  Instance of {@link Context}.
     * @param option   Instance of {@link StatisOption}.
     * @param listener supplies the current uid
     */
    @Override
    public void appStartLaunchWithAppKey(Context context, final StatisOption option, OnStatisListener listener) {
        // A second call is ignored even with other options or another listener; sdkInited is never
        // reset, so the first configuration stays for the life of the process.
        if (sdkInited) {
            L.warn(this, "sdk only be init once");

            return;
        }
        this.appConfig = createAppConfig(context, option, listener);
        // Null means neither the option nor the manifest gave an app key; the SDK then stays
        // uninitialized and every guarded call keeps failing checkInitialized.
        if (this.appConfig == null) {

            return;
        }
        initSdk(this.appConfig, listener);
    }

    /**
     * begin session
     *
     * @param sKey    big group key
     * @param sid     sub key under the big group
     * @param timeout session timeout
     * @param args    more map properties assign to this session
     */
    @Override
    public void beginSession(String sKey, String sid, long timeout, Map<String, Long> args) {
        // sessionReport is assigned in initSdk, and these session calls have no checkInitialized
        // guard, so appStartLaunchWithAppKey must have succeeded before any of them is used.
        sessionReport.beginSession(sKey, sid, timeout, args);
    }


    @Override
    public void closeSession(String sessionKey) {
        sessionReport.closeSession(sessionKey);
    }

    @Override
    public StatisApi createNewStatisApi() {
        // Each call returns a new StatisApi; the abroad flag, test server and business type are
        // read from the global options at the moment of the call.
        StatisApi statisApi = new StatisApi();

        statisApi.setAbroad(WellatoSDK.getInstance().getOptions().isAbroad);
        statisApi.setTestServer(WellatoSDK.getInstance().getOptions().testServer);
        statisApi.setBusinessType(WellatoSDK.getInstance().getOptions().businessType);
        return statisApi;
    }

    @Override
    public boolean flushSession(String sessionKey, String sid) {

        return sessionReport.flushSession(sessionKey, sid);
    }




    @Override
    public boolean flushSessionAll(String sid, Set<String> keys) {
        return sessionReport.flushSessionAll(sid, keys);
    }

    @Override
    public String getAppId() {
        return appConfig.getAppId();
    }

    @Override
    public String getAppKey() {
        return appConfig.getAppKey();
    }

    @Override
    public Context getContext() {
        return appConfig.getContext();
    }

    @Override
    public String getDeviceId(Context context) {
        return DeviceIdProvider.getDeviceId(context);
    }

    @Override
    public String getFrom() {
        return appConfig.getFrom();
    }

    @Override
    @Deprecated
    public String getHdid(Context context) {
        return DeviceProxy.getHdid(context);
    }



    @Override
    public void getHdid(final Context context, final WellatoSDK.HdidReceiver hdidReceiver) {
        // Resolves the hdid away from the caller's thread; the receiver is called on the pool
        // thread, not the main thread, and is skipped when null.
        ThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                String hdid = DeviceProxy.getHdid(context);
                if(null != hdidReceiver){
                    hdidReceiver.onHdidReceived(hdid);
                }
            }
        });
    }

    @Override
    public String getMac(Context context) {
        return DeviceIdProvider.getMac(context);
    }

    @Override
    public OnStatisListener getOnStatisListener() {
        return statisListener;
    }

    @Override
    public String getOnlineConfigParams(Context context, String key) {
        // A null context falls back to appContext; null is returned both when no context exists
        // and when the SDK or the online config manager is not ready, so a null result does not by
        // itself mean the key is unknown.
        Context resolvedContext = context != null ? context : appContext;
        if (resolvedContext == null) {
            L.warn(this, "getOnlineConfigParams error,Input context is null");
            return null;
        }
        if (!sdkInited || onlineConfigManager == null) {
            L.warn(this, "getOnlineConfigParams error,not init sdk?");
            return null;
        }
        return onlineConfigManager.getConfigParam(resolvedContext, key);
    }

    @Override
    public StatisOption getStatisOption() {
        return statisOption;
    }

    @Override
    public void onPause(final String pageName, final WellatoSDK.PageActionReportOption option) {
        // Skipped when the lifecycle monitor is registered, since its onActivityPaused already
        // calls handlePause; handling both would report each pause twice.
        if (lifecycleController.isRegistered()) return;
        handlePause(pageName, option);
    }

    @Override
    public void onPause(final android.app.Activity activity, final WellatoSDK.PageActionReportOption option) {
        if (lifecycleController.isRegistered()) return;
        // The page name is the activity's full class name, or "" for a null activity, matching the
        // names the lifecycle monitor reports.
        onPause(getActivityName(activity), option);
    }


    @Override
    public void onResume(long uid, String pageName) {
        if (lifecycleController.isRegistered()) return;
        handleResume(uid, pageName);
    }

    @Override
    public void onResume(long uid, android.app.Activity activity) {
        if (lifecycleController.isRegistered()) return;
        onResume(uid, getActivityName(activity));
    }



    @Override
    public void onScreenMonitor(MotionEvent event) {
        // Passes every touch event straight to the shared ScreenMonitor, with no initialization
        // check.
        ScreenMonitor.instance.onTouchEvent(event);
    }

    @Override
    public void onScreenPause(final String pageName) {
        // Unlike handlePause, this checks neither initialization nor the ignore list and leaves
        // appActive and the quit timer alone; it only records the page pause, and any exception,
        // including one from a null reporter, is logged and swallowed.
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                try {
                    getSessionReporter().onPagePause(pageName, null);
                } catch (Throwable t) {
                    L.error(this, "onScreenPause exception =%s", t);
                }
            }
        });
    }

    @Override
    public void onScreenResume(final String pageName) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                // A page resume only: unlike handleResume, this neither cancels the quit timer nor
                // starts a new launch.
                if (!checkInitialized()) {
                    return;
                }
                try {
                    BehaviorCollector.PageActionReporter reporter = getSessionReporter();
                    long uid = statisListener == null ? 0 : statisListener.getCurrentUid();
                    if (reporter != null) {
                        reporter.onPageResume(uid, pageName);
                    }
                    // The page name is saved under PREF_CPAGE in a separate queued task, so a
                    // failure writing the preference cannot affect the page report above.
                    ThreadPool.getPool().executeQueue(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DefaultPreference.getPreference().setPrefString(appContext, "PREF_CPAGE", pageName);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    });

                } catch (Throwable t) {
                    L.error(this, "onScreenResume exception =%s", t);
                }
            }
        });
    }

    /**
     * push message to session
     *
     * @param sKey     big group key
     * @param sub      the session key that message push to
     * @param messages the payload message that to push
     * @param tags     message tags
     * @param extras   the extra information of the messages
     * @return result of pushing to the session
     */
    @Override
    public boolean pushToSession(String sKey, String sub, List<StatisMessage> messages, Map<String, String> tags, Map<String, String> extras) {

        return sessionReport.pushToSession(sKey, sub, messages, tags, extras);
    }

    @Override
    public boolean pushToSession(String sKey, String sub, CalAction action, String key, Number value,
                                 Map<String, String> tags, Map<String, String> extras) {
        return sessionReport.pushToSession(sKey, sub, action, key, value, tags, extras);
    }


    /**
     * 注册Activity的生命周期监听, 采集页面启动信息
     *
     * @param context context{@link Context}
     * @return 是否已注册
     */
    @Override
    public boolean registerActivityLifecycleMonitor(Context context) {
        // The registered callbacks report pauses with REPORT_ON_FUTURE_RESUME and read the uid
        // from the listener at each resume, falling back to 0; the return value says whether
        // registration took effect.
        this.lifecycleController.register(context, new ActivityLifecycleController.ActivityLifecycleCallback() {
            @Override
            public void onActivityPaused(Activity activity) {
                WellatoSDKNew.this.handlePause(getActivityName(activity), WellatoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                final IOnStatisListener listener = WellatoSDKNew.this.getOnStatisListener();
                long uid = listener != null ? listener.getCurrentUid() : 0;
                WellatoSDKNew.this.handleResume(uid, getActivityName(activity));
            }
        });
        L.infoOn(this, "registerActivityLifecycleMonitor = %b", lifecycleController.isRegistered());
        return lifecycleController.isRegistered();
    }

    @Override
    public void removeActAdditionListerner(ActListener listener) {
        if (!checkInitialized()) return;
        reportCenter.removeActAdditionListener(listener);
    }



    @Override
    public void reportAppsflyer(String content) {
        if (!checkInitialized()) return;
        reportCenter.reportAppsflyer(content);
        // During a running launch (launchState 1) a heartbeat is also sent at once; before the
        // first resume or after a quit only the content is reported.
        if (launchState == 1) {
            reportHeartbeat(appContext, statisListener == null ? 0 : statisListener.getCurrentUid());
        }
    }

    @Override
    public void reportCount(int prop, String name, String text, long count) {
        if (!checkInitialized()) return;
        // The shared DEFAULT_METRICS worker is created on first use with the global
        // defaultMetricsQueueLength; the svr overloads report to the named worker as given and
        // create none here.
        if (!metricsStorage.hasMetricsWorker("DEFAULT_METRICS")) {
            metricsStorage.addMetricsWorker("DEFAULT_METRICS", WellatoSDK.getInstance().getOptions().defaultMetricsQueueLength);
        }
        metricsStorage.reportCount("DEFAULT_METRICS", prop, name, text, count);
    }

    @Override
    public void reportCount(String svr, int prop, String name, String text, long count, int reportCount) {
        if (!checkInitialized()) return;
        metricsStorage.reportCount(svr, prop, name, text, count, reportCount);
    }

    @Override
    public void reportCount(int prop, String name, String text, long count, int reportCount) {
        if (!checkInitialized()) return;
        if (!metricsStorage.hasMetricsWorker("DEFAULT_METRICS")) {
            metricsStorage.addMetricsWorker("DEFAULT_METRICS", WellatoSDK.getInstance().getOptions().defaultMetricsQueueLength);
        }
        metricsStorage.reportCount("DEFAULT_METRICS", prop, name, text, count, reportCount);
    }

    @Override
    public void reportCountEvent(long uid, String event, double eventCount) {
        if (!checkInitialized()) return;
        reportCountEvent(uid, event, eventCount, null);
    }

    @Override
    public void reportCountEvent(long uid, String event, double eventCount, String content) {
        // This overload has no guard of its own; the five-argument overload it calls does the
        // check.
        reportCountEvent(uid, event, eventCount, content, null);
    }

    @Override
    public void reportCountEvent(long uid, String event, double eventCount, String content, Property property) {
        if (!checkInitialized()) return;
        reportCenter.reportCountEvent(uid, event, eventCount, content, property);
    }





    @Override
    public void reportCrash(long uid, String content) {
        if (!checkInitialized()) return;
        reportCenter.reportCrash(uid, content);

    }

    @Override
    public void reportCrash(long uid, Throwable e) {
        if (!checkInitialized()) return;
        reportCenter.reportCrash(uid, e);
    }

    @Override
    public void reportCustomContent(long uid, String gameId, String openId) {
        if (!checkInitialized()) return;
        reportCenter.reportCustomContent(uid, gameId, openId);
    }

    @Override
    public void reportErrorEvent(long uid, String event, String reqInfo, String resultInfo) {
        if (!checkInitialized()) return;
        reportCenter.reportError(uid, event, reqInfo, resultInfo);
    }

    @Override
    public void reportFailure(long uid, String from, String what, String value, String description, String errStack) {
        if (!checkInitialized()) return;
        reportCenter.reportFailure(uid, from, what, value, description, errStack);
    }

    @Override
    public boolean reportFeedBack(String name, String phone, String description) {
        String remark1 = null;
        try {
            // remark1 is the MD5 of a random UUID, so each feedback gets a new id, and it is sent
            // as null if hashing throws; it is computed before the init check, so it is made even
            // when the report is then dropped.
            remark1 = Coder.encryptMD5(UUID.randomUUID().toString());
        } catch (Throwable e) {
            L.error(this, e.getMessage());
        }
        if (!checkInitialized()) return false;
        reportCenter.reportFeedback(statisListener.getCurrentUid(), remark1, name, phone, description, null);
        return true;
    }

    @Override
    public void reportLocation(double latitude, double longitude, double altitude) {
        if (!checkInitialized()) return;
        reportCenter.reportLocation(statisListener.getCurrentUid(), latitude, longitude, altitude, null);
    }

    @Override
    public void reportLogin(long uid) {
        if (!checkInitialized()) return;

        reportCenter.reportLogin(uid);
        // A login during a running launch also calls reportDo, the same call the long heartbeat
        // makes, right away for the new uid.
        if (launchState == 1) {
            reportCenter.reportDo(uid);
        }
    }


    @Override
    public void reportPushToken(String token) {
        if (!checkInitialized()) return;
        reportCenter.reportPushToken(statisListener.getCurrentUid(), token);
    }

    @Override
    public void reportReg(String content, String msgId, String msgType, Map<String, String> event) {
        if (!checkInitialized()) return;
        reportCenter.reportReg(content, msgId, msgType, event);
    }

    @Override
    public void reportReturnCode(int prop, String name, long returnCode, String text, Map<String, String> returnCodePromia) {
        if (!checkInitialized()) return;
        if (!metricsStorage.hasMetricsWorker("DEFAULT_METRICS")) {
            metricsStorage.addMetricsWorker("DEFAULT_METRICS", WellatoSDK.getInstance().getOptions().defaultMetricsQueueLength);
        }
        metricsStorage.reportReturnCode("DEFAULT_METRICS", prop, name, returnCode, text, returnCodePromia);
    }

    @Override
    public void reportReturnCode(String svr, int prop, String name, long returnCode, String text, Map<String, String> returnCodePromia) {
        if (!checkInitialized()) return;
        metricsStorage.reportReturnCode(svr, prop, name, returnCode, text, returnCodePromia);
    }

    @Override
    public void reportShare(String content, int type, String shareUrl, ShareType shareType, String from, String shareMid, String shareResult) {
        if (!checkInitialized()) return;
        reportCenter.reportShare(content, type, shareUrl, shareType, from, shareMid, shareResult);
    }

    @Override
    public void reportSrcData(int prop, String name, String text, long srcData, Map<String, String> extension) {
        if (!checkInitialized()) return;
        if (!metricsStorage.hasMetricsWorker("DEFAULT_METRICS")) {
            metricsStorage.addMetricsWorker("DEFAULT_METRICS", WellatoSDK.getInstance().getOptions().defaultMetricsQueueLength);
        }
        metricsStorage.reportSrcData("DEFAULT_METRICS", prop, name, text, srcData, extension);
    }

    @Override
    public void reportSrcData(String svr, int prop, String name, String text, long srcData, Map<String, String> extension) {
        if (!checkInitialized()) return;
        metricsStorage.reportSrcData(svr, prop, name, text, srcData, extension);
    }

    @Override
    public void reportStatisticContent(String act, StatisContent content) {
        if (!checkInitialized()) return;
        // Both true flags are passed unchanged to ReportCenter by the plain and temporary
        // overloads; only the overload with a flag adds a third value.
        reportCenter.reportStatisticContent(act, content, true, true);
    }

    @Override
    public void reportStatisticContent(String act, StatisContent content, boolean flag) {
        if (!checkInitialized()) return;
        reportCenter.reportStatisticContent(act, content, true, true, flag);
    }

    @Override
    public void reportStatisticContentTemporary(String act, StatisContent content) {
        if (!checkInitialized()) return;
        reportCenter.reportStatisticContentTemporary(act, content, true, true);
    }

    @Override
    public void reportStatisticContentWithNoComm(Context context, String act, StatisContent content) {
        if (!checkInitialized()) return;
        // A null context is replaced by appContext before forwarding.
        reportCenter.reportStatisticContentWithNoComm(resolveContext(context), act, content);
    }

    @Override
    public void reportStatisticContentWithNoComm(Context context, String act, StatisContent content, boolean flag) {
        if (!checkInitialized()) return;
        reportCenter.reportStatisticContentWithNoComm(resolveContext(context), act, content, flag);
    }

    @Override
    public void reportSuccess(long uid, String appaId, String type, long duration, String parameter) {
        if (!checkInitialized()) return;
        reportCenter.reportSuccess(uid, appaId, type, duration, parameter);
    }



    @Override
    public void reportTimesEvent(long uid, String event) {
        if (!checkInitialized()) return;
        reportTimesEvent(uid, event, null);
    }

    @Override
    public void reportTimesEvent(long uid, String event, String content) {
        if (!checkInitialized()) return;
        reportTimesEvent(uid, event, content, null);
    }

    @Override
    public void reportTimesEvent(long uid, String event, String content, Property property) {
        if (!checkInitialized()) return;
        reportCenter.reportTimesEvent(uid, event, content, property);
    }

    @Override
    public void setAdditionParamsDelegate(WellatoSdkAdditionDelegate delegate) {
        if (!checkInitialized()) return;
        reportCenter.setAdditionParamsDelegate(delegate);
    }

    @Override
    public void setCurPageParam(String content) {
        // getSessionReporter is called twice and may build the behavior collector; when no context
        // is available the page parameter is dropped without any log.
        if (getSessionReporter() != null)
            getSessionReporter().setCurPageParam(content);
    }

    @Override
    public void setHeartbeatField(String key, String value) {
        // The old values of the three keys that drive the short heartbeat are read before the map
        // changes, so the checks below compare before with after.
        String uid = heartbeatParams.get("auid");
        String sid = heartbeatParams.get("sid");
        String subsid = heartbeatParams.get("subsid");

        // A null value removes the key, which counts as a change below when the key held a value.
        if (value == null) {
            heartbeatParams.remove(key);
        } else {
            heartbeatParams.put(key, value);
        }

        boolean bNeedReport = false;
        if("sid".equals(key)) {
            // True whenever old and new differ, with null treated as a value: "a" to "b", "a" to
            // null and null to "b" trigger a report, while "a" to "a" and null to null do not.
            if((value != null && !value.equals(sid)) || (sid != null && !sid.equals(value))) {
                bNeedReport = true;
            }
        }

        if("subsid".equals(key)) {
            if((value != null && !value.equals(subsid)) || (subsid != null && !subsid.equals(value))) {
                bNeedReport = true;
            }
        }

        if("auid".equals(key)) {
            if((value != null && !value.equals(uid)) || (uid != null && !uid.equals(value))) {
                bNeedReport = true;
            }
        }

        // A change of auid, sid or subsid restarts the short heartbeat with delay 1000; other keys
        // are only stored and are seen at the next regular short tick.
        if(bNeedReport) {
            resetHeartbeatShort(1000);
        }
    }

    @Override
    public void setOnLineConfigListener(final OnLineConfigListener listener) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool queue and is dropped, not retried, when the SDK is not started
                // at that moment.
                if (!checkInitialized()) return;
                onlineConfigManager.setListener(listener);
            }
        });

    }

    @Override
    public void updateOnlineConfigs(final Context configContext) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                Context resolvedContext = configContext != null ? configContext : appContext;
                // Skipped with a warning when no context is available or initServices has not yet
                // created the manager.
                if (resolvedContext == null || onlineConfigManager == null) {
                    L.warn(this, "updateOnlineConfigs error,Input context is null");
                    return;
                }
                onlineConfigManager.update(resolvedContext, getAppKey());
            }
        });
    }

    public final BehaviorCollector.PageActionReporter getSessionReporter() {
        // Always goes through getBehaviorCollector, so it can create the collector; it returns
        // null whenever no context resolves, even if a collector exists, because the context check
        // comes first.
        BehaviorCollector behaviorCollector = getBehaviorCollector(resolveContext(appContext));
        if (behaviorCollector == null)
            return null;
        return behaviorCollector.getPageActionReporter();
    }
    public final BehaviorCollector.AppActionReporter getPageReporterCached() {
        // Never creates the collector: the fast path reads the field without locking, then it is
        // read again under the lock; stopAndExit uses this, so a quit reports only through a
        // collector that already exists.
        BehaviorCollector behaviorCollector = this.behaviorCollector;
        if (behaviorCollector != null) {
            return behaviorCollector.getAppActionReporter();
        }
        synchronized (this) {
            behaviorCollector = this.behaviorCollector;
            if (behaviorCollector == null) {
                return null;
            } else {
                return behaviorCollector.getAppActionReporter();
            }
        }

    }
    public final BehaviorCollector.AppActionReporter getPageReporter() {
        BehaviorCollector behaviorCollector = getBehaviorCollector(resolveContext(appContext));
        if (behaviorCollector == null)
            return null;
        return behaviorCollector.getAppActionReporter();
    }

    public final BehaviorCollector getBehaviorCollector(Context context) {
        context = resolveContext(context);
        if (context == null) {
            L.error(this, "Input context is null when getBehaviorCollector");
            return null;
        }
        // Double-checked creation: the unlocked read serves later calls, and the second read
        // inside the lock keeps two threads from each building a collector. The first caller's
        // context and the listener current at that moment are the ones the collector is built
        // with.
        BehaviorCollector behaviorCollector = this.behaviorCollector;
        if (behaviorCollector != null) {
            return behaviorCollector;
        }
        synchronized (this) {
            behaviorCollector = this.behaviorCollector;
            if (behaviorCollector == null) {
                L.brief("mOnStatisListener is %s", statisListener);
                // Built with the shared main handler, reportCenter and the global
                // backgroundQuitDelay and behaviorSendInterval.
                behaviorCollector = new BehaviorCollector(
                        context,
                        mainHandler,
                        statisListener,
                        reportCenter,
                        WellatoSDK.getInstance().getOptions().backgroundQuitDelay,
                        WellatoSDK.getInstance().getOptions().behaviorSendInterval,
                        10
                );
                this.behaviorCollector = behaviorCollector;
            }
            return behaviorCollector;
        }
    }


    public final AppConfig2 createAppConfig(Context context, StatisOption option, OnStatisListener listener) {
        String appkey = option.getAppkey();
        // The app key from the option wins. The manifest meta-data WELLATO_APPKEY is the fallback.
        // With neither, null is returned and the SDK stays uninitialized.
        if (Util.empty(appkey)) {
            appkey = ArdUtil.getMetaDataParam(context, "WELLATO_APPKEY");
        }
        if (Util.empty(appkey)) {

            return null;
        }
        // The option's version is applied here; a blank version or channel is filled in later by
        // initServices from the package version name and the WELLATO_CHANNEL meta-data.
        AppConfig2 config = AppConfigFactory.create(context, appkey);
        config.setVersion(option.getVersion());
        config.setAppId(option.getAppId());
        config.setVersion(option.getVersion());
        config.setFrom(option.getFrom());
        // The config, shared, log and extra options come from the global WellatoSDK options, not
        // from the StatisOption argument.
        config.setConfigOption(WellatoSDK.getInstance().getOptions().getConfigOption());
        config.setSharedOption(WellatoSDK.getInstance().getOptions().getSharedOption());
        config.setLogOn(WellatoSDK.getInstance().getOptions().isLogOn);
        config.setExtraOption(WellatoSDK.getInstance().getOptions().getExtraOption());
        config.setSharedOption(WellatoSDK.getInstance().getOptions().getSharedOption());
        config.setOnStatisListener(listener);

        return config;
    }


    public final Context resolveContext(Context context) {
        return context == null ? appContext : context;
    }

    public void initSdk(AppConfig2 config, OnStatisListener listener) {
        // The cast requires the application context to be an Application; the SDK keeps this
        // context rather than the caller's, which may be an activity.
        Application application = (Application) config.getContext().getApplicationContext();
        appContext = application;
        // Logging, environment and storage are set up first; ReportCenter, the session wrapper and
        // the crash monitor are built only after them.
        LogUtil.init(application);
        AppEnv.init();
        StoreUtil.init(config.getContext());

        this.appConfig = config;

        // A null listener is replaced, so later getCurrentUid calls report uid 0 instead of
        // throwing.
        if (listener == null) {
            L.brief("the Input listener is null ,so get the default listener instead");
            this.statisListener = defaultListener;
        } else {
            this.statisListener = listener;
        }

        // reportCenter and statisListener must be set before startCrashMonitor, which hands both
        // to the CrashController.
        reportCenter = new ReportCenter(config);
        this.sessionReport = GlobalProvider.instance.get(SessionReportWrapper.class, config);
        this.startCrashMonitor();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(final Activity activity) {

                // statisHelper is created by the queued initServices, so this queued call depends
                // on that task having run first.
                final String pageName = activity.getClass().getName();

                ThreadPool.getPool().executeQueue(new Runnable() {
                    @Override
                    public void run() {
                        statisHelper.onActivityStarted(pageName);
                    }
                });

                // Two separate try blocks: a failed scheme report does not stop the debug check,
                // and an intent without data throws inside the second block, where it is logged.
                if (activity.getIntent() != null) {

                    try {
                        Uri dataUri = activity.getIntent().getData();
                        reportUrlScheme(dataUri);
                    }catch (Throwable th){
                        L.error(this, th.getMessage());
                    }


                    try {
                        Uri dataUri = activity.getIntent().getData();
                        // Only schemes whose lowercased form starts with the debug prefix open the
                        // debug handler and show a toast; other schemes get only the URL report
                        // above.
                        if (dataUri.getScheme().toLowerCase().startsWith("hiidodct.")) {
                            debugSchemeOpened = true;
                            DebugSchemeHandler.open(dataUri.toString(), activity);
                            Toast.makeText(activity.getApplicationContext(), "可以测试了", Toast.LENGTH_LONG).show();
                        }
                    }catch (Throwable th){
                        L.error(this, th.getMessage());
                    }
                }
            }

            @Override
            public void onActivityStopped(final Activity activity) {
                final String pageName = activity.getClass().getName();

                ThreadPool.getPool().executeQueue(new Runnable() {
                    @Override
                    public void run() {
                        // metricsStorage is flushed and the session sender notified only when the
                        // helper returns true for this stop.
                        if (statisHelper.onActivityStopped(pageName)) {
                            metricsStorage.flush();
                            sessionSender.onActivityStopped(activity);
                        }
                    }
                });
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The floating debug window is shown on resume while debug mode is on and the
                // service is not yet initialized.
                if(FloatingService.INSTANCT.isDebug() && !FloatingService.INSTANCT.isInit())
                    FloatingService.INSTANCT.showFloatingWindow(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }


            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Built synchronously, so metrics calls work right after init; it takes the config version
        // as it is now, and initServices updates that version when it is blank.
        metricsStorage = new MetricsStorage(appContext, config.getAppKey(), config.getVersion(), WellatoSDK.getInstance().getOptions().getSharedOption());
        // The remaining services are built on the pool; sdkInited turns true below without waiting
        // for them.
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {

                initServices();
            }
        });
        sdkInited = true;

    }

    public final void startCrashMonitor() {
        // No monitor is created when the config disables it; the second guard keeps a repeat call
        // from installing a second controller.
        if (!appConfig.isCrashMonitorOn()) {
            return;
        }
        if (crashMonitor != null) {
            L.warn(this, "crash monitor has been started.");
            return;
        }
        crashMonitor = new CrashController(getContext(), reportCenter, statisListener, new CrashController.OnCrashListener() {
            @Override
            public void handler(JSONObject contentJson) {
                // On a crash, quitApp(false) runs on a pool thread, which marks the quit abnormal:
                // the current page is paused with no name and appActive is cleared before the quit
                // is reported.
                ThreadPool.getPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        quitApp(false);
                    }
                });
            }
        });
        crashMonitor.startCrashMonitor();
    }

    public final void initServices() {
        try {
            // The whole block shares one try: if a step throws, the steps after it in the block
            // are skipped, but the finally still calls onInitDone and the code after the block
            // still runs.
            GlobalProvider.instance.get(AppInfo.class, appConfig).updateAppInfo(appConfig);
            this.sessionSender = new SessionSender(
                    appContext,
                    appConfig.getSessionServer(),
                    appConfig.getSharedOption(),
                    appConfig.getSessionPath(),
                    appConfig.getSessionFlag()
            );
            FloatingService.INSTANCT.setFilterAppkey(this.appConfig.getAppKey());
            statisHelper = new StatisHelper(reportCenter, appContext, statisListener);
            com.yy.hiidostatis.inner.AppInfo.INSTANCE.init(appContext);
            L.initLogConfig(appContext);
            // 初始化渠道号
            if (Util.empty(this.appConfig.getFrom())) {
                // 尝试从配置获得
                String from = ArdUtil.getMetaDataParam(appContext, "WELLATO_CHANNEL");
                // The channel falls back to the WELLATO_CHANNEL manifest meta-data, which may
                // itself be empty.
                this.appConfig.setFrom(from);
            }
            // 初始化版本号
            if (Util.empty(this.appConfig.getVersion())) {
                this.appConfig.setVersion(ArdUtil.getVersionName(appContext));
                // metricsStorage was built in initSdk with the blank version, so it gets the
                // resolved version too.
                metricsStorage.setVersion(this.appConfig.getVersion());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reportCenter.onInitDone();
        }
        // These steps are outside the try, so an exception here ends initServices and leaves the
        // later services, such as onlineConfigManager, unset.
        SessionSender.reportLegacy(appContext);
        L.setLogOn(WellatoSDK.getInstance().getOptions().isLogOn);
        // sdkConfig must be assigned before the senders below and the DataTrack callback use it;
        // the callback reads the static field at each call.
        sdkConfig = new ConfigCache(appContext, this.appConfig.getAppKey());

        DataTrack.instance.init(appContext, statisOption, new DataTrack.IDataTrackListener() {
            @Override
            public JSONObject getConfig(String subTag, long uid, String sid) {
                return sdkConfig.getConfig(appContext, subTag, sid, uid, true);
            }
        });

        this.reportSender = new ReportSender(this.reportCenter, sdkConfig);
        this.heartbeatSender = new HeartbeatSender(sdkConfig);
        this.deviceReporter = new DeviceReporter(this.reportCenter);
        this.trafficReporter = new TrafficReporter(this.reportCenter, appContext);
        onlineConfigManager = new OnlineConfigManager(sdkConfig);

        L.infoOn(this, "testServer = %s", WellatoSDK.getInstance().getOptions().testServer);
        L.infoOn(this, "isAbroad = %b", WellatoSDK.getInstance().getOptions().isAbroad);
        L.infoOn(this, "isLogOn = %b", WellatoSDK.getInstance().getOptions().isLogOn);
    }

    public final void reportAppStart(final Context context, final OnStatisListener listener) {
        // All steps share one try, so an exception stops the rest of the launch report: for
        // example, if the heartbeat sender throws, no session is generated, no run, traffic or
        // session start is reported and no heartbeat counter is started.
        try {
            TrafficMonitor.instance.init(appContext);
            TrafficMonitor.instance.start();
            ScreenMonitor.instance.reset();
            this.heartbeatSender.send(context);

            // The session is generated first, before onSessionStart and before the startup,
            // heartbeat and run reports.
            this.reportCenter.generateSession();
            getPageReporter().onSessionStart();
            reportStartupInfo(context);
            reportHeartbeat(context, listener.getCurrentUid());
            // reportRun still sees launchState -1 or 2 here, because handleResume sets it to 1
            // only after this method returns.
            reportRun(context, listener.getCurrentUid());
            this.trafficReporter.report(context, listener.getCurrentUid());
            this.sessionSender.onAppStart(context);
            this.reportSender.report(context, listener.getCurrentUid());
            startHeartbeat();
            // When enabled in the global options, the short heartbeat is sent once at once and
            // then scheduled.
            if (WellatoSDK.getInstance().getOptions().shortHeartbeatEnabled) {
                reportHeartbeatShort(context, listener.getCurrentUid());
                startShortHeartbeat();
            }
            DeviceInfo.recordLaunch(context);
            DeviceInfo.checkLastExit(context);

            DataTrack.instance.triggerTrack(true);

            //log上报
            ActLog.uploadLog(appContext, new ActLog.ILogConfigListener() {
                @Override
                public JSONObject getLogConfig() {
                    return sdkConfig.getAppListConfig(appContext, true);
                }
            });
        } catch (Throwable t) {
            L.error(this, "reportOnAppStartLaunch exception =%s", t);
        }
    }


    public final void reportUrlScheme(Uri uri) {
        // A null uri returns quietly; android.net.Uri gives -1 for an absent port, and that value
        // is logged and reported as is.
        if (uri == null) return;
        if (!checkInitialized()) return;

        try {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();
            String query = uri.getQuery();
            L.info(this, "URL SCHEME:%s://%s:%d/%s?%s", scheme, host, port, path, query);

            reportCenter.reportUrlScheme(scheme, host, port, path, query);
        }catch (Throwable th) {
            L.error(this, th.getMessage());
        }
    }

    public final void handleResume(final long uid, final String pageName) {
        // The work is queued on the pool, so the caller returns at once; the uid and page name are
        // the ones given at call time.
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }
                // A page in the global ignore list skips everything, including cancelling the quit
                // timer and starting a launch.
                if (WellatoSDK.getInstance().getOptions().getIgnorePages() != null
                        && WellatoSDK.getInstance().getOptions().getIgnorePages().contains(pageName)) {
                    return;
                }
                try {
                    L.verbose(this, "clearQuitTimer in onResume");
                    // Cancelling first removes a pending quit; the lock below handles one that is
                    // already running.
                    quitTimer.cancelQuitTimer();
                    // Marked active under the quit timer's lock: a quit firing now either ends the
                    // launch before the check below restarts it, or sees the app active and does nothing.
                    synchronized (quitTimer) {
                        appActive = true;
                    }
                    //re-enter appstartlaunch if it is a new app begin
                    if (launchState == 2 ||
                            launchState == -1) {
                        // A launch starts on the first resume (-1) or on the first resume after a
                        // quit (2): startup reports, metrics start and app enter run once, and
                        // launchState becomes 1 so later resumes only report page resumes.
                        L.infoOn(this, "app enter. it is a new appa begin");
                        reportAppStart(appContext, statisListener);
                        metricsStorage.onAppStart();
                        BehaviorCollector.AppActionReporter pageReport = getPageReporter();
                        if (pageReport != null) {
                            pageReport.onAppEnter();
                        }
                        launchState = 1;
                    }
                    // sessionSender is created by initServices; if it is still null this throws,
                    // and the rest of the resume, including the page report, is skipped and
                    // logged.
                    sessionSender.onResume(appContext);
                    BehaviorCollector.PageActionReporter pageActionReporter = getSessionReporter();
                    if (pageActionReporter != null) {
                        pageActionReporter.onPageResume(uid, pageName);
                    }
                    try {
                        // Same PREF_CPAGE key as onScreenResume, written last so it holds the most
                        // recently resumed page.
                        DefaultPreference.getPreference().setPrefString(appContext, "PREF_CPAGE", pageName);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } catch (Throwable t) {
                    L.error(this, "onResume exception =%s", t);
                }
            }
        });
    }

    public final void handlePause(final String pageName, final WellatoSDK.PageActionReportOption option) {
        ThreadPool.getPool().executeQueue(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }
                if (WellatoSDK.getInstance().getOptions().getIgnorePages() != null
                        && WellatoSDK.getInstance().getOptions().getIgnorePages().contains(pageName)) {
                    return;
                }
                try {
                    // A pause without a handled resume before it is only logged, so two pauses in
                    // a row schedule only one quit timer.
                    if (appActive) {
                        // DO_NOT_REPORT_ON_FUTURE_RESUME clears the current page instead of
                        // reporting its pause.
                        if (option == WellatoSDK.PageActionReportOption.DO_NOT_REPORT_ON_FUTURE_RESUME) {
                            L.info(this, " DO_NOT_REPORT_ON_FUTURE_RESUME,Clear current page element on page %s", pageName);
                            getSessionReporter().clearCurrentPage();
                        } else {
                            getSessionReporter().onPagePause(pageName, null);
                        }

                        //开启退出app的延时定时器
                        L.verbose(this, "startQuitTimer in onPause");
                        // Scheduled before appActive is cleared; quitRunnable runs on the main
                        // thread only after backgroundQuitDelay and quits only if no resume has
                        // set appActive again by then.
                        quitTimer.scheduleQuitTimer();
                        appActive = false;
                        BehaviorCollector behaviorCollector = getBehaviorCollector(resolveContext(appContext));
                        //记录退到后台的时间
                        long wallTimeMillis = Util.wallTimeMillis();
                        // The wall-clock time of going to the background is stored on the
                        // collector.
                        behaviorCollector.setLastPauseTime(wallTimeMillis);
                    } else {
                        L.error(this, "call onPause() must call onResume() first");
                    }
                } catch (Throwable t) {
                    L.error(this, "onPause exception =%s", t);
                }
            }
        });
    }

    public final void quitApp(boolean normalExit) {
        try {

            // Only a running launch is ended; a second quit, such as the timer firing after a
            // crash quit, finds launchState 2 and does nothing.
            if (launchState == 1) {
                BehaviorCollector.PageActionReporter sessionReporter = getSessionReporter();
                if (sessionReporter != null) {
                    if (!normalExit) {
                        // An abnormal quit first closes the current page with no name, then clears
                        // appActive.
                        sessionReporter.onPagePause(null, null);
                        //非正常退出，将当前pageName置空
                        appActive = false;
                    }
                    // The uid falls back to 0 when there is no listener.
                    sessionReporter.onQuit(statisListener == null ? 0 : statisListener.getCurrentUid(), null, true);
                }
                metricsStorage.onAppQuit();
                stopAndExit(normalExit);

                // Set after stopAndExit, so the next handled resume sees 2 and starts a new
                // launch.
                launchState = 2;

                L.infoOn(this, "app quit. it is one appa finish. isNormal quit is [%b]。", normalExit);
            }
        } catch (Throwable t) {
            L.error(this, "quitApp exception =%s", t);
        }
    }

    public final void stopAndExit(boolean normalExit) {
        // Without a context nothing is stopped, and the counters and callbacks stay as they were.
        if (appContext == null) {
            L.error(this, "No context, cannot do quit things properly, data lost.");
            return;
        }
        if (heartbeatCounter != null) {
            heartbeatCounter.stop();
        }
        if (shortHeartbeatCounter != null) {
            shortHeartbeatCounter.stop();
        }
        // Clearing the callbacks lets startHeartbeat and startShortHeartbeat install new ones at
        // the next launch; while they are set, both refuse to start.
        heartbeatCallback = null;
        shortHeartbeatCallback = null;
        TrafficMonitor.instance.end();
        BehaviorCollector.AppActionReporter appActionReporter = getPageReporterCached();
        if (appActionReporter != null) {
            appActionReporter.onAppQuit(false, normalExit);
        } else {
            L.error(this, "No behavior reporter to report app action, sdk not initialized.");
        }

        reportCenter.exit();
        DeviceInfo.recordExit(getContext(), normalExit);
        // Only a normal quit schedules a device check with delay 30 * 60 * 1000 = 1,800,000 and a
        // last data track trigger about one second later on a pool thread.
        if (normalExit) {
            if (getContext() != null) {
                DeviceInfo.scheduleCheck(getContext(), 30 * 60 * 1000L);
            }

            ThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    DataTrack.instance.triggerTrack(true);
                }
            });

        }

    }

    public final void reportStartupInfo(Context context) {
        context = resolveContext(context);
        // deviceReporter is null until initServices runs, so a startup report asked for earlier is
        // dropped with an error log.
        if (context == null || deviceReporter == null) {
            L.error(this, "Input context is null,sdk is not init?");
            return;
        }
        if (checkInitialized()) {
            deviceReporter.report(context);
        }
    }

    public final boolean checkInitialized() {
        // Logs a warning on every failing call, so callers need no log of their own.
        if (!sdkInited) {
            L.warnOn(this, "The SDK is NOT init");
        }
        return sdkInited;
    }

    public final void reportRun(Context context, long uid) {
        try {
            // launchState is -1 before the first launch, 1 while a launch runs and 2 after a quit,
            // so a run is reported once per launch.
            if (launchState == -1 || launchState == 2) {
                reportCenter.reportRun(uid);
                L.info(this, "reportRun call");
            } else {
                L.warn(this, "reportRun has been called, one launch only one call!");
            }
        } catch (Throwable t) {
            L.error(this, "reportRun exception=%s", t);
        }
    }

    public final void startHeartbeat() {
        // The long counter was built with interval 900000 and the short one with 60000, so the
        // long one ticks fifteen times less often; a set callback means it is already started.
        if (heartbeatCallback != null) {
            L.warn(this, "heart beat as for mbsdkdo has been started.");
            return;
        }
        heartbeatCallback = new Counter.Callback() {
            @Override
            public void onCount(int countNum) {
                // The uid is read from the listener at every tick, so uid changes show up in the
                // next heartbeat.
                long uid = statisListener.getCurrentUid();
                reportHeartbeat(appContext, uid);
            }
        };
        this.heartbeatCounter.setCallback(heartbeatCallback);
        this.heartbeatCounter.start(this.heartbeatCounter.getInterval());
        L.info(this, "start heart beat invoker for mbsdkdo.");
    }

    public final void startShortHeartbeat() {
        if (shortHeartbeatCallback != null) {
            L.warn(this, "heart beat as for mbsdkdo short has been started.");
            return;
        }
        shortHeartbeatCallback = new Counter.Callback() {
            @Override
            public void onCount(int countNum) {
                long uid = statisListener.getCurrentUid();
                reportHeartbeatShort(appContext, uid);
                // Each short tick may also run the crash checks and triggers data tracking with
                // false, while launch and normal exit trigger it with true.
                maybeReportCrash(appContext);

                DataTrack.instance.triggerTrack(false);
            }
        };
        this.shortHeartbeatCounter.setCallback(shortHeartbeatCallback);
        this.shortHeartbeatCounter.start(this.shortHeartbeatCounter.getInterval());
        L.info(this, "start heart beat invoker for mbsdkdo short.");
    }

    public final void reportHeartbeat(final Context context, long uid) {
        try {
            reportCenter.reportDo(uid);
            L.info(this, "report heart beat for %d", uid);
        } catch (Throwable t) {
            L.error(this, "report heart beat for %d.exception=%s", uid, t);
        }
    }

    public final void reportHeartbeatShort(final Context context, long uid) {
        try {
            // Returns early when no heartbeat fields are set; otherwise it logs the uid.
            if (heartbeatParams.size() == 0) {
                L.brief("report heart beat short for %d do nothing , mDoShortProp size  = 0", uid);
                return;
            }
            L.info(this, "report heart beat short for %d", uid);
        } catch (Throwable t) {
            L.error(this, "report heart beat short for %d.exception=%s", uid, t);
        }
    }

    // 随机抽取一半的心跳做崩溃检查
    public final void maybeReportCrash(Context context) {
        // nextInt(2) yields 0 or 1, so roll % 2 is 0 on about half the ticks; on those ticks the
        // device-level check and the controller check both run, each skipped when its input is
        // null.
        int roll = new Random().nextInt(2);
        if (roll % 2 == 0) {
            if (context != null) {
                DeviceInfo.checkCrash(context);
            }
            CrashController crashController = crashMonitor;
            if (crashController != null) {
                crashController.checkCrash();
            }
        }
    }

    public final void resetHeartbeatShort(long delay) {
        try {
            if (shortHeartbeatCounter != null) {
                // A stopped counter stays stopped, so field changes before a launch or after a
                // quit start no ticking; a running one restarts with the given delay.
                if (shortHeartbeatCounter.running()) {
                    shortHeartbeatCounter.stop();
                    shortHeartbeatCounter.start(delay);
                }
            }
        } catch (Throwable t) {
            L.error(this, "resetHeartbeatReportShort exception = %s", t);
        }
    }

    public final String getActivityName(Activity activity) {
        // A null activity gives "", which still goes through the ignore-list check and page
        // reports as an empty name.
        String name = "";
        if (activity != null) {
            name = activity.getClass().getName();
        }
        return name;
    }

    /**
     * Callback taking one hdid string; the asynchronous getHdid in this class takes
     * WellatoSDK.HdidReceiver instead.
     */
    public interface HdidReceiver {
        void onHdidReceived(String hdid);
    }
}

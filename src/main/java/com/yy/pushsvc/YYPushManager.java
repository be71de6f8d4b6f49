/*
 * Bootstraps a push-notification SDK through a lazily created singleton whose init is meant to run
 * once per process. init sets up logging on the calling thread, hands the caller's callbacks to
 * YYPushCallBackManager, then calls asyncinitAllPush, which does most of its work in one
 * PushThreadPool task. That task sets up token storage and reporting, registers push channels and
 * reports notification permission. It also starts the outline-message services, schedules
 * keep-alive jobs, listens for connectivity changes, adds a sync account and uploads stored
 * statistics. Each step catches its own Throwable, so a failure is logged and the later steps
 * still run.
 */
package com.yy.pushsvc;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.yy.evnelor.R;
import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.adaptor.FixHandleManager;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.LogConfig;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.receiver.NetworkChangeReceiver;
import com.yy.pushsvc.register.IRegister;
import com.yy.pushsvc.register.RegisterFcm;
import com.yy.pushsvc.register.RegisterHms;
import com.yy.pushsvc.register.RegisterJPush;
import com.yy.pushsvc.register.RegisterMipush;
import com.yy.pushsvc.register.RegisterYYPush;
import com.yy.pushsvc.services.keeplive.ForegroundLiveService;
import com.yy.pushsvc.services.keeplive.KeepLiveJobService;
import com.yy.pushsvc.services.outline.FetchOutlineMsgLocalService;
import com.yy.pushsvc.services.outline.FetchOutlineMsgService;
import com.yy.pushsvc.services.report.PushReport4Fcm;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.services.report.YYPushReportStatisticsHttp;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushFileHelper;
import com.yy.pushsvc.util.PushSPHelper;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.StringUtil;
import com.yy.pushsvc.util.TimeUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Has no instance fields; all per-process state lives in the static flags below and in the
 * singletons that init configures.
 */
public class YYPushManager {

    public static final String TAG = "YYPushManager";
    /**
     * Minute past each scheduled hour, used when the keep-alive jobs are built. It is read during
     * init, so a change only takes effect if it is made before init runs.
     */
    public static int schedulerMinute = 20;
    /**
     * Set to true at the start of init, before any setup has succeeded, and nothing here resets
     * it. A second init in the same process therefore only logs and returns, even if the first one
     * failed partway.
     */
    public static volatile boolean mInit =  false;

    /**
     * The JVM creates the instance when Holder is first initialized, which the first getInstace
     * call triggers, so creation is lazy and happens once per class loader.
     */
    public static class Holder{
        public static YYPushManager instance = new YYPushManager();
    }

    public static YYPushManager getInstace(){
        return YYPushManager.Holder.instance;
    }

    /**
     * Either callback may be null. The token wrapper below checks callback before each use, while
     * pushCallback is passed on to YYPushCallBackManager as given.
     */
    public void init(Context context, IYYPushTokenCallback callback, IPushCallback pushCallback) {
        if (mInit) {
            PushLog.inst().log("YYPush.init already mInit=" + mInit);
            return;
        }
        mInit = true;
        AppInfo.setAbroad(true);

        // just init log first.
        try {
            // Logging is configured synchronously before anything else, so the log lines written
            // by the pooled tasks below go through the configured file helper. A failure here only
            // loses that configuration, and init continues.
            LogConfig config = AppInfo.instance().getLogConfig(context);
            PushFileHelper.instance().init(context).setLogConfig(config);
        } catch (Throwable t) {
            PushLog.inst().log("YYPushManager- init: initLog failed");
        }

        // No ordering is enforced between this task and the pooled task that asyncinitAllPush
        // starts. The flags and app version stored here may not yet be saved when channel
        // registration begins.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {

                // Booleans from the option config are stored as 1 or 0; for example,
                // optEnableExtReport set to true is saved as 1.
                PushSPHelper.getInstance().setConfPushExtReport(context, AppInfo.instance().getOptConfig().optEnableExtReport ? 1 : 0);

                YYPushCallBackManager.getInstance().setTemplateManager(TemplateManager.getInstance());
                PushSPHelper.getInstance().setConfPushEnv(context, AppInfo.instance().getOptConfig().optTestModle ? 1 : 0);
                AppInfo.instance().setAppVersion(AppRuntimeUtil.getAppVersion(context));
                AppRuntimeUtil.getMetaDataParmas(context);

                // The banner log and the FixHandleManager fix run only in the main process, so
                // secondary processes that call init skip them.
                if (AppRuntimeUtil.isMainProcess(context)) {
                    StringBuffer buffer = new StringBuffer("\n\n")
                            .append(">>>>>>>>>>>>>>>>YYPush.init.Abroad<<<<<<<<<<<<<<<<<<<")
                            .append("\n").append("- pushVer: 4.0.30")
                            .append("\n").append("- hdid: " + DeviceProxy.getHdid(context))
                            .append("\n").append("- pushAppid: " + AppRuntimeUtil.getAppKey(context))
                            .append("\n").append("- romInfo: " + RomUtils.getRomInfo())
                            .append("\n").append("- manufactor: " + Build.MANUFACTURER)
                            .append("\n").append("- customSet: " + AppInfo.instance().getOptConfig());

                    PushLog.inst().log("YYPushManager- InitPush BaseInfo: " + buffer.toString());
                    FixHandleManager.getInstance(context).fixed();
                }
            }
        });

        YYPushCallBackManager.getInstance().setPushCallback(pushCallback);
        // Lock-screen, fake and delayed notifications look at each message before the app; the last added first.
        LockNotificationManager.getInstance().init(context);
        FackManager.getInstance().init(context);
        DelayShowManager.getInstance().init(context);
        // Wraps the caller's token callback. Failures are always forwarded with their code. A null
        // or empty token is dropped without telling the caller. A non-empty token goes to
        // WellatoSDK.g().a first and then to the caller. Exceptions from either call are caught
        // and logged, so they do not propagate into whatever delivered the token.
        YYPushCallBackManager.getInstance().setPushTokenCallBack(new IYYPushTokenCallback() {
            @Override
            public void onFailed(int code) {
                PushLog.inst().log("YYPushManager- IYYPushTokenCallback onFailed: " + code);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onSuccess(String token) {
                try {
                    PushLog.inst().log("YYPushManager- IYYPushTokenCallback token:" + token);
                    if (!StringUtil.isNullOrEmpty(token)) {
                        WellatoSDK.g().a(token);
                        if(callback != null) {
                            callback.onSuccess(token);
                        }
                    }
                } catch (Throwable t) {
                    PushLog.inst().log("YYPushManager- IYYPushTokenCallback onSuccess: " + t);
                }
            }
        });

        // The synchronous part of asyncinitAllPush (template and app-state setup) can throw. This
        // catch keeps that from escaping to the caller of init.
        try {
            asyncinitAllPush(context);
        } catch (Throwable e) {
            Log.e(TAG, "YYPush init:", e);
        }
    }

    /**
     * Does nothing in the process that AppRuntimeUtil.isGtServiceProcess reports, so channels and
     * services are set up only from other processes. Template and app-state tracking start on the
     * calling thread; everything else runs in a single pooled task.
     */
    private void asyncinitAllPush(final Context context) {
        PushLog.inst().log("YYPushManager- asyncinitAllPush:" + AppRuntimeUtil.getCurrentProcessName(context));
        if (AppRuntimeUtil.isGtServiceProcess(context)) {
            return;
        } else {
            TemplateManager.getInstance().init(context, AppRuntimeUtil.getPushEfoxAppId(context));
            AppStateTracker.appStateTracker(context);

            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // TokenStore is initialized first because later steps in this task read
                        // the bind account and stored statistics from it. If this block throws,
                        // those later steps still run.
                        TokenStore.getInstance().init(context);
                        PushReporter.getInstance().init(context);
                        PushReporter.getInstance().reportEvent("register_fcm_token");
                        PushReport4Fcm.reportGooglePlayServiceToWellato(context);
                        YYPushDeviceInfoHttp.getInstance().doReportThiradpartyTokenTask(context);
                        PushReporter.getInstance().reportRegisterEventToWellato("registerPushSdkState");
                    } catch (Throwable t) {
                        PushLog.inst().log("YYPushManager- asyncinitAllPush init, erro=" + t);
                    }
                    // These calls run whether or not the block above threw. Each handles its own
                    // failures, so one channel or service failing does not stop the next.
                    registerChannel(context);
                    reportNotificationPermission(context);
                    setupFetchOutlineMsg(context);
                    setupForegroupService(context);
                    registerNetWorkChangeReceiver(context);
                    startAccountSync(context);
                    // report saved stattistics
                    JSONArray statics = TokenStore.getInstance().getUnReportedStasticsFromDb(context);
                    // A null result means nothing is uploaded on this start.
                    if (statics != null) {
                        PushLog.inst().log("YYPushManager- asyncinitAllPush, doReportStatistics");
                        YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context, statics);
                    } else {
                        PushLog.inst().log("YYPushManager- asyncinitAllPush, unDoReportStatistics");
                    }
                }
            });
        }
    }

    /**
     * register push by supported channels
     */
    private void registerChannel(final Context context){
        // Maps each channel key to its registrar. A new map and new registrar objects are built on
        // every call, so no registrar state is kept between inits.
        Map<String, IRegister> channelsMap = new HashMap<String, IRegister>(){{
            put("Xiaomi", new RegisterMipush());
            put("HUAWEI", new RegisterHms());
            put("FCM", new RegisterFcm());
            put("yypush", new RegisterYYPush());
            put("JiGuang", new RegisterJPush());
        }};

        try {
            Set<String> channelSet = new HashSet<>();
            String thridParty = null;
            // At most one manufacturer channel is registered. The first check wins, so a device
            // for which both checks pass registers only the first channel.
            if(AppPackageUtil.isSupportXiaomi(context)) {
                thridParty = "Xiaomi";
            }else if(AppPackageUtil.isSupportHms(context)){
                thridParty = "HUAWEI";
            }
            if(!StringUtil.isNullOrEmpty(thridParty)) {
                channelSet.add(thridParty);
                channelsMap.get(thridParty).register(context);
            }
            // Only the manufacturer channel (if any) and FCM go into channelSet. doStateCheck
            // therefore watches at most two channels, even though two more registrars are called
            // after it is filled.
            channelSet.add("FCM");
            channelsMap.get("FCM").register(context);
            channelsMap.get("yypush").register(context);
            channelsMap.get("JiGuang").register(context);
            TokenRegisterState.getInstance().doStateCheck(channelSet);

        } catch (Throwable t) {
            PushLog.inst().log("YYPushManager- registerChannel: " + Log.getStackTraceString(t));
        }
    }

    private void registerNetWorkChangeReceiver(Context context) {
        PushLog.inst().log("YYPushManager - registerNetWorkChangeReceiver");
        try {
            // The receiver is registered on the Context passed to init, once per successful init;
            // a failure is only logged.
            context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Throwable t) {
            PushLog.inst().log("YYPushManager- registerNetWorkChangeReceiver exception!"+Log.getStackTraceString(t));
        }
    }

    //report the isOpen NotificationPermission of the phone
    private void reportNotificationPermission(final Context context) {
        // Runs as its own pooled task, so the permission is read and reported independently of the
        // rest of init. The boolean is sent as the string "true" or "false" in both reports.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean permission = NotificationUtil.isPermission(context);
                    PushReporter.getInstance().reportEvent("push_init_event", String.valueOf(permission));
                    Property property = new Property();
                    property.putString("NotificationPermission", String.valueOf(permission));
                    PushReporter.getInstance().reportPermissionEventToWellato("NotificationPermission", Build.BRAND, property);
                } catch (Throwable e) {
                    Log.e(TAG, "reportPermission Throwable:" + Log.getStackTraceString(e));
                }

            }
        });

    }

    private void setupFetchOutlineMsg(final Context context){
        try {
            final int androidSdkInt = Build.VERSION.SDK_INT;
            final boolean isEnableOutline = AppInfo.instance().getOptConfig().optEnableOutline;
            final boolean isTestEvn = AppInfo.instance().getOptConfig().optTestModle;
            PushLog.inst().log("YYPushManager- setupFetchOutlineMsg: isEnableOutline="+isEnableOutline);
            //端外后台hiido开关配置
            HashMap<String, String> item = new HashMap<String, String>() {{
                put("FetchOutlineMsgEnable", String.valueOf(isEnableOutline));
            }};

            // The switch value is reported whether or not the services below are started.
            PushReporter.getInstance().reportFetchOutlieMsgEventToWellato(
                    "fetchOutlineMsgEnable",
                    String.valueOf(AppRuntimeUtil.getAppKey(context)),
                    item);

            // The services start only when outline fetching is enabled and the API level is not 21
            // or 22. API 23 passes through the >22 test and API 19 through the <21 test, while API
            // 21 fails both.
            if (isEnableOutline && (androidSdkInt>22 || androidSdkInt<21)) {
                Intent intent = new Intent(context, FetchOutlineMsgService.class);
                intent.putExtra("isEnable", isEnableOutline);
                intent.putExtra("isTestEvn", isTestEvn);
                context.startService(intent);

                //启动本地存活心跳
                Intent localServiceIntent = new Intent(context, FetchOutlineMsgLocalService.class);
                context.startService(localServiceIntent);
            }
        } catch (Throwable e) {
            PushLog.inst().log("YYPushManager.asyncinitAllPush Exception:" + Log.getStackTraceString(e));
        }

    }

    private void setupForegroupService(final Context context) {
        // Keep-alive scheduling applies only when the manufacturer matches one of three names,
        // compared case-insensitively. Any other manufacturer, or a null one, returns immediately.
        String manufacturer = Build.MANUFACTURER;
        boolean isKeepAliveBrand = false;
        if (manufacturer != null){
            if (manufacturer.equalsIgnoreCase("HUAWEI")
                    || Build.MANUFACTURER.equalsIgnoreCase("honor")
                    || Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
                isKeepAliveBrand = true;
            }
        }else{
            isKeepAliveBrand = false;
        }
        if (!isKeepAliveBrand){
            return;
        }

        try {
            // JobScheduler jobs are built only from API 23 upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ComponentName serviceComponent = new ComponentName(context, KeepLiveJobService.class);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Job ids 0 to 3 are assigned in the set's iteration order, which need not be
                // ascending by hour. Because the ids are fixed, scheduling again replaces the
                // earlier jobs that have the same ids.
                HashSet<Integer> scheduleList = new HashSet<Integer>() {{
                    add(10);
                    add(14);
                    add(18);
                    add(22);
                }};
                int jobId = 0;
                for (Iterator<Integer> it = scheduleList.iterator(); it.hasNext(); ) {
                    Integer hour = it.next();
                    JobInfo.Builder builder = new JobInfo.Builder(jobId++, serviceComponent);
                    long delay = TimeUtil.calculateSchedulerDelay(hour, schedulerMinute);
                    // The delay is treated as minutes. With a delay of 90, the minimum latency is
                    // 90*60*1000 = 5,400,000 ms and the override deadline is (90*60+150)*1000 =
                    // 5,550,000 ms, giving the job a 150-second window.
                    builder.setMinimumLatency(delay * 60 * 1000);
                    builder.setOverrideDeadline((delay * 60 + 150) * 1000);
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setRequiresDeviceIdle(false);
                    builder.setRequiresCharging(false);
                    if (jobScheduler != null) {
                        jobScheduler.schedule(builder.build());
                    }
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("YYPushManager- setupForegroupService failed:" + e);
        }

        // for keeplive
        try {
            // The keep-alive service is started only below API 24, and only on the matching
            // brands, because the method returned earlier for all others.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Intent intent = new Intent(context, ForegroundLiveService.class);
                context.startService(intent);
            }
        } catch (Throwable t) {
            PushLog.inst().log("YYPushManager- setupForegroupService failed:" + t);
        }
    }

    private void startAccountSync(final Context context) {
        try {
            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            Account account;
            // ContentResolver.addPeriodicSync takes seconds, so 15 * 60 = 900 requests a sync
            // period of fifteen minutes.
            final long syncPeriod = 15 * 60L;

            PushLog.inst().log("YYPushManager- startAccountSync: syncPeriod=" + syncPeriod);
            final String accountName = context.getString(R.string.app_name);
            final String pkgName = context.getApplicationContext().getPackageName();
            // The account name comes from the app_name string, and the account type and sync
            // authority are derived from the package name. For example, package a.b gives type
            // a.b.sync.account.type and authority a.b.account.provider.
            if(!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(pkgName)){
                account = new Account(context.getString(R.string.app_name), pkgName + ".sync.account.type");
                // addAccountExplicitly throws a SecurityException when the calling app does not
                // own the authenticator for that account type. That exception lands in the catch
                // below.
                accountManager.addAccountExplicitly(account, null, null);
                ContentResolver.setIsSyncable(account, pkgName + ".account.provider", 1);
                ContentResolver.setSyncAutomatically(account, pkgName + ".account.provider", true);
                ContentResolver.addPeriodicSync(account, pkgName + ".account.provider", new Bundle(), syncPeriod);
                //to wellato.
                PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(), "wellatoAddAccountEventId", null);
            }
        } catch (Throwable t) {
            // Any failure in this method is logged and reported with code "401" and the stack
            // trace, including a failure of the success report itself.
            PushLog.inst().log("YYPushManager- startAccountSync: " + Log.getStackTraceString(t));
            //report to wellato event.
            PushReporter.getInstance().newReportFailEvtToWellato(TokenStore.getInstance().getBindAccount(), "wellatoAddAccountEventId", "401", Log.getStackTraceString(t), null);
        }
    }

}

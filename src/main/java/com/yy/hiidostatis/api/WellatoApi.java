/*
 * Declares the statistics SDK's operations: launch and lifecycle monitoring, sessions, page
 * tracking, ids, online configuration and many kinds of report. Many come as overloads that add a
 * leading svr String, a content String, a Property or a trailing flag to the same call. It holds
 * no state or behavior of its own.
 */
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.yy.hiidostatis.defs.listener.ActListener;
import com.yy.hiidostatis.defs.listener.WellatoSdkAdditionDelegate;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.defs.obj.ShareType;
import com.yy.hiidostatis.message.module.sessionreport.CalAction;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.stat.core.api.MetricsWorker;
import sdk.stat.core.api.StatisOption;
import sdk.stat.core.report.StatisApi;
import sdk.stat.core.util.data.message.StatisMessage;

/**
 * The statistics SDK's calls, behind the {@link WellatoSDK} facade.
 */
public interface WellatoApi {
    /**
     * The dates give a start and an end, and delay is a plain int.
     */
    void reportIM(String content, String msgId, String toUid, Date start, Date end, String dir, int delay, String error);

    void addActAdditionListener(ActListener listener);

    /**
     * Returns the MetricsWorker it creates for the given name and queue length.
     */
    MetricsWorker addMetricsWorker(String name, long queueLength);

    void appStartLaunchWithAppKey(Context context, StatisOption option, OnStatisListener listener);

    /**
     * Opens the session named by sKey with a timeout; args maps names to Long values.
     */
    void beginSession(String sKey, String sid, long timeout, Map<String, Long> args);

    void closeSession(String sessionKey);

    StatisApi createNewStatisApi();

    /**
     * Both flush calls return a boolean result; flushSessionAll names its sessions by a set of
     * keys.
     */
    boolean flushSession(String sessionKey, String sid);

    boolean flushSessionAll(String sid, Set<String> keys);

    String getAppId();

    String getAppKey();

    Context getContext();

    String getDeviceId(Context context);

    String getFrom();

    String getHdid(Context context);

    /**
     * The other way to get the hdid: instead of returning it, this hands it to
     * HdidReceiver.onHdidReceived.
     */
    void getHdid(Context context, WellatoSDK.HdidReceiver hdidReceiver);

    String getMac(Context context);

    /**
     * OnStatisListener extends IOnStatisListener, whose getCurrentUid WellatoSDK.reportEvent and
     * CrashController call for the uid they report.
     */
    OnStatisListener getOnStatisListener();

    String getOnlineConfigParams(Context context, String key);

    StatisOption getStatisOption();

    /**
     * Page forms come in pairs, by page name or by Activity; the option is either
     * REPORT_ON_FUTURE_RESUME or DO_NOT_REPORT_ON_FUTURE_RESUME.
     */
    void onPause(String pageName, WellatoSDK.PageActionReportOption option);

    void onPause(Activity activity, WellatoSDK.PageActionReportOption option);

    /**
     * Unlike onPause, the resume forms also take the uid.
     */
    void onResume(long uid, String pageName);

    void onResume(long uid, Activity activity);

    void onScreenMonitor(MotionEvent event);

    void onScreenPause(String pageName);

    void onScreenResume(String pageName);

    /**
     * Two ways to push to a session: a ready list of StatisMessage, or one CalAction with a key
     * and a Number value; both take tags and extras maps.
     */
    boolean pushToSession(String sKey, String sub, List<StatisMessage> messages, Map<String, String> tags, Map<String, String> extras);

    boolean pushToSession(String sKey, String sub, CalAction action, String key, Number value, Map<String, String> tags, Map<String, String> extras);

    boolean registerActivityLifecycleMonitor(Context context);

    void removeActAdditionListerner(ActListener listener);

    void reportAppsflyer(String content);

    void reportCount(int prop, String name, String text, long count);

    /**
     * The form with svr takes it as a leading argument; otherwise it matches the other reportCount
     * forms.
     */
    void reportCount(String svr, int prop, String name, String text, long count, int reportCount);

    void reportCount(int prop, String name, String text, long count, int reportCount);

    void reportCountEvent(long uid, String event, double eventCount);

    void reportCountEvent(long uid, String event, double eventCount, String content);

    /**
     * The three forms add, in turn, a content String and then a Property.
     */
    void reportCountEvent(long uid, String event, double eventCount, String content, Property property);

    void reportCrash(long uid, String content);

    void reportCrash(long uid, Throwable e);

    void reportCustomContent(long uid, String gameId, String openId);

    void reportErrorEvent(long uid, String event, String reqInfo, String resultInfo);

    void reportFailure(long uid, String from, String what, String value, String description, String errStack);

    boolean reportFeedBack(String name, String phone, String description);

    void reportLocation(double latitude, double longitude, double altitude);

    void reportLogin(long uid);

    void reportPushToken(String token);

    void reportReg(String content, String msgId, String msgType, Map<String, String> event);

    void reportReturnCode(int prop, String name, long returnCode, String text, Map<String, String> returnCodePromia);

    void reportReturnCode(String svr, int prop, String name, long returnCode, String text, Map<String, String> returnCodePromia);

    void reportShare(String content, int type, String shareUrl, ShareType shareType, String from, String shareMid, String shareResult);

    void reportSrcData(int prop, String name, String text, long srcData, Map<String, String> extension);

    void reportSrcData(String svr, int prop, String name, String text, long srcData, Map<String, String> extension);

    /**
     * A StatisContent keeps fields in insertion order and stores null as "", so put("act","click")
     * then put("uid",null) prints as "act=click&uid=".
     */
    void reportStatisticContent(String act, StatisContent content);

    void reportStatisticContent(String act, StatisContent content, boolean flag);

    void reportStatisticContentTemporary(String act, StatisContent content);

    /**
     * These forms also take a Context.
     */
    void reportStatisticContentWithNoComm(Context context, String act, StatisContent content);

    void reportStatisticContentWithNoComm(Context context, String act, StatisContent content, boolean flag);

    void reportSuccess(long uid, String appaId, String type, long duration, String parameter);

    void reportTimesEvent(long uid, String event);

    void reportTimesEvent(long uid, String event, String content);

    void reportTimesEvent(long uid, String event, String content, Property property);

    void setAdditionParamsDelegate(WellatoSdkAdditionDelegate delegate);

    void setCurPageParam(String content);

    void setHeartbeatField(String key, String value);

    /**
     * OnLineConfigListener declares no methods.
     */
    void setOnLineConfigListener(OnLineConfigListener listener);

    void updateOnlineConfigs(Context configContext);
}

/*
 * Eagerly created singleton holding four optional app hooks: the push callback, the token
 * callback, the pre-message adapter and the template manager. Each is set and read independently,
 * and a setter replaces whatever was there before.
 */
package com.yy.pushsvc.bridge;

import com.yy.pushsvc.template.TemplateManager;

/**
 * Holds the app's callbacks so every push channel reports to the same place.
 */
public class YYPushCallBackManager {

    private static final YYPushCallBackManager instance = new YYPushCallBackManager();

    /**
     * Volatile so a hook set on one thread is seen by other threads. Each getter returns null
     * until its setter runs, and YYPushMsgDispacher.deliver checks for that.
     */
    private volatile IPushCallback pushCallback;
    private volatile IYYPushTokenCallback pushTokenCallBack;
    private volatile IPreMsgAdapter preMsgAdapter;
    private volatile TemplateManager templateManager;

    public static YYPushCallBackManager getInstance() {
        return instance;
    }

    public IPushCallback getPushCallback() {
        return pushCallback;
    }

    public void setPushCallback(IPushCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    public IYYPushTokenCallback getPushTokenCallBack() {
        return pushTokenCallBack;
    }

    public void setPushTokenCallBack(IYYPushTokenCallback pushTokenCallBack) {
        this.pushTokenCallBack = pushTokenCallBack;
    }

    public IPreMsgAdapter getPreMsgAdapter() {
        return preMsgAdapter;
    }

    public void setPreMsgAdapter(IPreMsgAdapter preMsgAdapter) {
        this.preMsgAdapter = preMsgAdapter;
    }

    public TemplateManager getTemplateManager() {
        return templateManager;
    }

    public void setTemplateManager(TemplateManager templateManager) {
        this.templateManager = templateManager;
    }
}

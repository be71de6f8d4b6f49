/*
 * Decides whether a received push entity is shown at once through NotificationActivity or saved in
 * ScreenCache for later. The decision uses the shared FakeNotificationConfig, whether the app is
 * in the foreground and whether the screen is unlocked. One lazily created instance adds a new
 * FackIntercept to the front of the dispatcher when constructed, and init only makes sure the
 * ScreenManager exists. Entities that do not come from the cache have their arrival reported
 * through PushReporter before any of this.
 */
package com.yy.pushsvc;

import android.content.Context;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.facknotification.FackIntercept;
import com.yy.pushsvc.facknotification.NotificationActivity;
import com.yy.pushsvc.facknotification.NotificationEntity;
import com.yy.pushsvc.facknotification.ScreenCache;
import com.yy.pushsvc.facknotification.ScreenManager;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.ScreenUtil;

public class FackManager {
    public static final String TAG = "FackManager";
    public static volatile FackManager instance;

    public FakeNotificationConfig getFackConfig() {
        return fackConfig;
    }

    public void setFackConfig(FakeNotificationConfig fackConfigNew) {
        this.fackConfig = fackConfigNew;
    }

    /**
     * Starts as the default config and is replaced by setFackConfig. When it is null,
     * showNotification still reports arrival and caches foreground entities, but shows nothing and
     * caches nothing in the background.
     */
    public FakeNotificationConfig fackConfig = FakeNotificationConfig.getDefault();

    public static FackManager getInstance(){
        if(instance==null){
            synchronized (FackManager.class){
                if(instance==null){
                    instance = new FackManager();
                }
            }
        }
        return instance;
    }

    public FackManager(){
        YYPushMsgDispacher.getInstance().addFirst(new FackIntercept());
    }
    public FackManager init(Context context){
        ScreenManager.getInstance(context);
        return this;
    }

    /**
     * 是否展示假通知
     * @param context
     * @param entity
     * @param isFromCache
     */
    public void showNotification(Context context, NotificationEntity entity, boolean isFromCache){


        try {
            PushLog.inst().log(TAG + ",context = " + context + ",entity=" + entity+",fromCache="+isFromCache);
            if(!isFromCache){//只有从收到推送才记录到达日志，后台缓存推送上来的时候不在记录标签到达日志
                reportArrive(entity.msgId,entity.pushId,entity.channelType);
            }
            //判断是否在前台
            if(NotificationUtil.isAppIsInBackground(context)==false){
                //把消息进行缓存，解锁的时候进行展示
                ScreenCache.getInstance().saveEntity(entity,context);
                // Foreground entities are cached before the config is checked, so this happens
                // even when fake notifications are disabled.
                PushLog.inst().log(TAG+",in_foreground");
                return;
            }
            if (fackConfig != null && context != null && entity != null && fackConfig.isFakeNotificationEnble()) {
                //判断只有在解锁的时候，弹出，
                boolean onlyShowUnlock = fackConfig.isOnlyUnlockShow();
                // Example: a fresh entity with onlyShowUnlock on is only cached. The same entity
                // later replayed with isFromCache true skips this branch and is shown if the
                // screen is unlocked.
                if(!isFromCache && onlyShowUnlock){//只要开启了解锁才弹框,解锁页面展示标签
                    //把消息进行缓存
                    ScreenCache.getInstance().saveEntity(entity, context);
                } else {
                    if(ScreenManager.getInstance(context).isUnLock()){//解锁展示
                        // In landscape with landscape display disabled, the entity is dropped
                        // here: it is neither shown nor cached.
                        if(ScreenUtil.isLandscape(context)&&fackConfig.isLandscapeEnable()==false){
                            return;//屏幕横向旋转
                        }
                        NotificationActivity.startMyself(context, entity);
                    }else{//未解锁缓存
                        //把消息进行缓存
                        ScreenCache.getInstance().saveEntity(entity, context);
                    }
                }
            }
        }catch (Throwable e){
            // Any failure, including a null entity reaching entity.msgId, is logged and swallowed,
            // so callers never see an exception.
            PushLog.inst().log(TAG + ",showNotification(),erro=" + e.toString());
        }
    }

    /**
     * Sends the arrival event with the account bound in TokenStore. Ids are turned into strings by
     * concatenation, so a null pushId is sent as "null". Errors are logged, not thrown.
     */
    private void reportArrive(long msgId,String pushId,String channelType){
        try {
            Property property = new Property();
            property.putString("msgid", msgId + "");
            property.putString("pushid", pushId + "");
            PushReporter.getInstance().
                    reportNotificationEventToWellato(TokenStore.getInstance().getBindAccount(),
                            "PushFackNotificationArrive"
                            , channelType, property);
        }catch (Throwable e){
            PushLog.inst().log(TAG + ",reportArrive ,erro =" + e);
        }
    }
}

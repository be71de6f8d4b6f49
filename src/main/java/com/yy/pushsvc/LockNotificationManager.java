/*
 * Lazily creates one shared manager. Its init adds a new LockIntercept to the front of the
 * dispatcher and creates the locknotification ScreenManager. showNotification opens LockActivity
 * with a non-empty list of cached LockInfo entries and then removes all stored lock infos through
 * FackDBHelper.
 */
package com.yy.pushsvc;

import android.content.Context;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.locknotification.FackDBHelper;
import com.yy.pushsvc.locknotification.LockActivity;
import com.yy.pushsvc.locknotification.LockIntercept;
import com.yy.pushsvc.locknotification.ScreenManager;

import java.util.ArrayList;

public class LockNotificationManager {
    public static final String TAG = "LockNotificationManager";
    public static volatile LockNotificationManager instance;

    public static LockNotificationManager getInstance(){
        if(instance==null){
            synchronized (LockNotificationManager.class){
                if(instance==null){
                    instance = new LockNotificationManager();
                }
            }
        }
        return instance;
    }
    public void init(Context context){
        YYPushMsgDispacher.getInstance().addFirst(new LockIntercept());
        ScreenManager.getInstance(context);
    }

    /**展示一组缓存的消息
     * @param context
     * @param lockInfos
     */
    public void showNotification(Context context, ArrayList<LockInfo> lockInfos){
        PushLog.inst().log(TAG + ",context = " + context + ",entity=" + lockInfos);
        // A null or empty list does nothing, and the stored lock infos are left untouched.
        if(lockInfos!=null&&lockInfos.size()>0){
            LockActivity.startMyself(context,lockInfos);
            //清空解锁通知标签的数据库
            FackDBHelper.getInstance(context).removeAllLockInfos();
        }
    }



}

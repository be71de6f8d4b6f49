package com.yy.pushsvc.locknotification;

import android.content.Context;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.facknotification.NotificationEntity;
import com.yy.pushsvc.util.ScreenUtil;

import java.util.Map;

/**
 * Keeps a message that arrives while the screen is locked for the lock screen; the message still goes on to the app.
 */
public class LockIntercept implements YYPushMsgDispacher.IMsgIntercepter {
    @Override
    public boolean intercept(Context context, long msgId, byte[] payload, String channelType, Map<String, String> data) {
        if (ScreenUtil.isLocked(context)) {
            // The kept message shows when the screen next turns on.
            ScreenManager.getInstance(context);
            NotificationEntity entity = NotificationEntity.from(msgId, payload, channelType);
            FackDBHelper.getInstance(context).saveLockInfo(
                    new LockInfo(msgId, channelType, entity.payload, entity.title, entity.desc, System.currentTimeMillis()));
        }
        return false;
    }
}

package com.yy.pushsvc.facknotification;

import android.content.Context;

import com.yy.pushsvc.FackManager;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;

import java.util.Map;

/**
 * Offers each message to FackManager as a fake notification; the message still goes on to the app.
 */
public class FackIntercept implements YYPushMsgDispacher.IMsgIntercepter {
    @Override
    public boolean intercept(Context context, long msgId, byte[] payload, String channelType, Map<String, String> data) {
        FackManager.getInstance().showNotification(context, NotificationEntity.from(msgId, payload, channelType), false);
        return false;
    }
}

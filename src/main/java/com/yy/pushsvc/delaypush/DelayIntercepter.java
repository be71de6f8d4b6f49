package com.yy.pushsvc.delaypush;

import android.content.Context;

import com.yy.pushsvc.DelayShowManager;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.util.ScreenUtil;

import java.util.Map;

/**
 * Takes a message that arrives while the screen is off and holds it in the watcher until the screen is on.
 */
public class DelayIntercepter implements YYPushMsgDispacher.IMsgIntercepter {
    private static final DelayIntercepter instance = new DelayIntercepter();

    public static DelayIntercepter getInstance() {
        return instance;
    }

    @Override
    public boolean intercept(Context context, long msgId, byte[] payload, String channelType, Map<String, String> data) {
        DelayShowManager manager = DelayShowManager.instance;
        if (manager == null || manager.watcher == null || ScreenUtil.isScreenOn(context)) {
            return false;
        }
        manager.watcher.add(msgId, payload, channelType, data);
        return true;
    }
}

package com.yy.pushsvc.bridge;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Passes each delivered message through the interceptors (delayed, fake and lock-screen notifications), first added
 * first asked; a message no interceptor takes reaches the app's push callback.
 */
public class YYPushMsgDispacher {
    private static final String TAG = "YYPushMsgDispacher";
    private static final YYPushMsgDispacher instance = new YYPushMsgDispacher();

    /** Looks at a message before the app does; true takes it, so the app's callback does not get it now. */
    public interface IMsgIntercepter {
        boolean intercept(Context context, long msgId, byte[] payload, String channelType, Map<String, String> data);
    }

    private final List<IMsgIntercepter> intercepters = new ArrayList<>();

    public static YYPushMsgDispacher getInstance() {
        return instance;
    }

    public synchronized void addFirst(IMsgIntercepter intercepter) {
        intercepters.add(0, intercepter);
    }

    public void dispatch(Context context, long msgId, byte[] payload, String channelType, Map<String, String> data) {
        List<IMsgIntercepter> list;
        synchronized (this) {
            list = new ArrayList<>(intercepters);
        }
        for (IMsgIntercepter intercepter : list) {
            if (intercepter.intercept(context, msgId, payload, channelType, data)) {
                PushLog.inst().log(TAG + "- msgId=" + msgId + " taken by " + intercepter.getClass().getSimpleName());
                return;
            }
        }
        deliver(context, msgId, payload, channelType, data);
    }

    /** Hands the message to the app's push callback, past the interceptors. */
    public void deliver(Context context, long msgId, byte[] payload, String channelType, Map<String, String> data) {
        IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
        if (callback != null) {
            callback.onPushMessageReceived(msgId, payload, channelType, context, data);
        } else {
            PushLog.inst().log(TAG + "- no push callback, msgId=" + msgId);
        }
    }
}

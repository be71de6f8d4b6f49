package com.yy.pushsvc.delaypush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the messages that arrived while the screen was off and hands them to the app once it is on: when the
 * screen or the network changes (revertTime), and at the latest every CHECK_MS while started.
 */
public class PushDelayMsgWatcher {
    private static final String TAG = "PushDelayMsgWatcher";
    public static final long CHECK_MS = 60 * 1000L;

    private static final class DelayedMsg {
        final long msgId;
        final byte[] payload;
        final String channelType;
        final Map<String, String> data;

        DelayedMsg(long msgId, byte[] payload, String channelType, Map<String, String> data) {
            this.msgId = msgId;
            this.payload = payload;
            this.channelType = channelType;
            this.data = data;
        }
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DelayedMsg> delayed = new ArrayList<>();
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            revertTime();
            handler.postDelayed(this, CHECK_MS);
        }
    };

    public PushDelayMsgWatcher(Context context) {
        this.context = context;
    }

    public void onStart() {
        handler.removeCallbacks(check);
        handler.postDelayed(check, CHECK_MS);
    }

    public synchronized void add(long msgId, byte[] payload, String channelType, Map<String, String> data) {
        delayed.add(new DelayedMsg(msgId, payload, channelType, data));
        PushLog.inst().log(TAG + "- delayed msgId=" + msgId + ", waiting=" + delayed.size());
    }

    /** Hands the held messages to the app, oldest first, once the screen is on. */
    public void revertTime() {
        if (!ScreenUtil.isScreenOn(context)) {
            return;
        }
        List<DelayedMsg> due;
        synchronized (this) {
            due = new ArrayList<>(delayed);
            delayed.clear();
        }
        for (DelayedMsg msg : due) {
            YYPushMsgDispacher.getInstance().deliver(context, msg.msgId, msg.payload, msg.channelType, msg.data);
        }
    }
}

package com.yy.pushsvc.bridge;

import android.content.Context;

/**
 * Looks at a message before it is handed to the push callback; returning false drops it.
 */
public interface IPreMsgAdapter {
    boolean onPreMsg(Context context, long msgId, byte[] payload, String channelType);
}

package com.yy.pushsvc;

import java.io.Serializable;

/**
 * A message kept while the screen was locked, shown on the lock screen when it turns on.
 */
public class LockInfo implements Serializable {
    public long msgId;
    public String channelType;
    public String payload;
    public String title;
    public String desc;
    public long time;

    public LockInfo(long msgId, String channelType, String payload, String title, String desc, long time) {
        this.msgId = msgId;
        this.channelType = channelType;
        this.payload = payload;
        this.title = title;
        this.desc = desc;
        this.time = time;
    }

    @Override
    public String toString() {
        return "LockInfo{msgId=" + msgId + ", channelType=" + channelType + ", title=" + title + "}";
    }
}

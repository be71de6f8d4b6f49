// Stand-in for the Xiaomi push SDK's message (not served by any registry): the content a notification or pass-through message carries.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String messageId;
    private String content;
    private int passThrough;

    public MiPushMessage() {
    }

    public MiPushMessage(String messageId, String content, int passThrough) {
        this.messageId = messageId;
        this.content = content;
        this.passThrough = passThrough;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    /** 1 for a pass-through message, 0 for a notification. */
    public int getPassThrough() {
        return passThrough;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", passThrough=" + passThrough + ", content=" + content + "}";
    }
}

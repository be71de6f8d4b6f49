package com.yy.pushsvc.facknotification;

import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A delivered message as a fake notification shows it: ids, channel, payload and the payload's title and text.
 */
public class NotificationEntity implements Serializable {
    public long msgId;
    public String pushId;
    public String channelType;
    public String payload;
    public String title;
    public String desc;

    /** Title, text and push id come from the payload's JSON; a payload that is no JSON keeps them empty. */
    public static NotificationEntity from(long msgId, byte[] payload, String channelType) {
        NotificationEntity entity = new NotificationEntity();
        entity.msgId = msgId;
        entity.channelType = channelType;
        entity.payload = payload == null ? "" : new String(payload, StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(entity.payload);
            entity.pushId = json.optString("pushId");
            entity.title = json.optString("title");
            entity.desc = json.optString("desc");
        } catch (Exception e) {
            entity.pushId = "";
            entity.title = "";
            entity.desc = "";
        }
        return entity;
    }

    @Override
    public String toString() {
        return "NotificationEntity{msgId=" + msgId + ", pushId=" + pushId + ", channelType=" + channelType + ", title=" + title + "}";
    }
}

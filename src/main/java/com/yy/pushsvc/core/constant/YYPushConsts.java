package com.yy.pushsvc.core.constant;

public class YYPushConsts {
    public static final String PUSH_IDENTIFICATION = "yypush";

    /**
     * Name of the SDK's own folders and preference files.
     */
    public static String getPushIdentification() {
        return PUSH_IDENTIFICATION;
    }
}

package com.yy.hiidostatis.inner.util;

/**
 * Small helpers of the statistics SDK.
 */
public class Util {
    public static boolean empty(String text) {
        return text == null || text.length() == 0;
    }

    public static long wallTimeMillis() {
        return System.currentTimeMillis();
    }
}

/*
 * Tells which phone maker built the device by matching Build.MANUFACTURER and Build.BRAND against
 * fixed names, and joins several build fields into one line of text for logs or reports.
 */
package com.yy.pushsvc.util;

import android.os.Build;

/**
 * Which phone maker's system this is, from the build's manufacturer and brand.
 */
public class RomUtils {
    /**
     * Checks for an exact match that ignores case, against either field, so brand "redmi" matches
     * even when the manufacturer reads "Xiaomi". A null field becomes empty and matches none of
     * the names.
     */
    private static boolean makerIs(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        for (String name : names) {
            if (manufacturer.equalsIgnoreCase(name) || brand.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXiaomi() {
        return makerIs("Xiaomi", "Redmi");
    }

    public static boolean isHuawei() {
        return makerIs("HUAWEI", "HONOR");
    }

    public static boolean isMeizu() {
        return makerIs("Meizu");
    }

    public static boolean is360() {
        return makerIs("360", "QiKU");
    }

    /**
     * String concatenation writes a null field as "null", so the result always has four
     * slash-separated parts.
     */
    public static String getRomInfo() {
        return Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.DISPLAY + "/" + Build.VERSION.RELEASE;
    }
}

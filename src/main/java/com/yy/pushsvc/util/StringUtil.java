/*
 * Holds a null-or-empty test and a helper that turns a throwable's stack trace into text.
 */
package com.yy.pushsvc.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtil {
    public static boolean isNullOrEmpty(String s) {
        // A string of only spaces is not empty here.
        return s == null || s.length() == 0;
    }

    /**
     * The throwable's stack trace as text; empty for null.
     */
    public static String exception2String(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        // printStackTrace also writes the cause chain, so the text includes each "Caused by"
        // section.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}

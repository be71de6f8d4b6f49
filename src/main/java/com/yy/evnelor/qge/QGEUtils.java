/*
 * Passes request bodies straight to a native encoder. Turns a Base64 response string into UTF-8
 * text through a native decoder, returning null when that decoder does.
 */
package com.yy.evnelor.qge;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class QGEUtils {

    public static native byte[] encodeBody(byte[] oriData);

    public static native byte[] decResponse(byte[] dst);

    public static byte[] encrypt(byte[] src) {
        return encodeBody(src);
    }

    public static String decrypt(String dst) throws UnsupportedEncodingException {
        byte[] bytes = decResponse(Base64.decode(dst, Base64.NO_WRAP));
        if (bytes == null) {
            return null;
        }
        return new String(bytes, "utf-8");
    }
}

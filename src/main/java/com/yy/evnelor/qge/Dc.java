/*
 * Wraps two native byte transforms with Base64 text handling. encrypt runs the string's
 * default-charset bytes through enc and Base64-encodes the result without line breaks. decrypt and
 * dcByte Base64-decode first and then run dec.
 */
package com.yy.evnelor.qge;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Dc {
    public native static byte[] enc(byte[] src);

    public native static byte[] dec(byte[] src);

    /**
     * 加密
     */
    public static String encrypt(String src) {
        // Empty or null input is rejected with NullPointerException before reaching the native
        // code.
        if (TextUtils.isEmpty(src)) {
            throw new NullPointerException();
        }
        byte[] bytes = enc(src.getBytes());
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decrypt(String dst) throws UnsupportedEncodingException {
        byte[] bytes = dec(Base64.decode(dst, Base64.NO_WRAP));
        if (bytes == null) {
            return null;
        }
        return new String(bytes, "utf-8");
    }

    public static byte[] dcByte(String dst) {
        return dec(Base64.decode(dst, Base64.NO_WRAP));
    }
}

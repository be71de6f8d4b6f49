package com.yy.hiidostatis.inner.util.cipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests of the statistics SDK.
 */
public class Coder {
    /** The MD5 digest of the text, as lowercase hex. */
    public static String encryptMD5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

/*
 * Hex encoding of bytes, plus a class-load check that logs a warning when the MD5 digest is
 * unavailable.
 */
package app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.evnelor.text.util.log.Logger;

public class Md5Utils {

    static {
        try {
            MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger.warn("MD5Utils", "get message digest failed! " + e.toString());
        }
    }

    /**
     * Lower-case hex of the bytes, two digits each.
     */
    public static String toHexString(byte[] bytes) {
        char[] digits = "0123456789abcdef".toCharArray();
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift drops the sign extension of negative bytes: -85 (0xab)
            // shifts to -6, which masks to 10, giving 'a'.
            out[i * 2] = digits[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = digits[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}

package app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.base.log.Logger2;

public class Md5Utils {

    static {
        try {
            // This only checks that MD5 exists. The instance is discarded, and a failure is logged
            // rather than thrown.
            MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger2.warn("MD5Utils", "get message digest failed! " + e.toString());
        }
    }

}

package app.core.common.util;

/**
 * Decoding of the Base64 constants the app embeds (cloud credentials). This build holds none of
 * what they stand for and decodes none of them: decode refuses, and callers take their local path
 * instead (UploadImageUtil uploads to the upload_host setting without a credential).
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static byte[] decode(String input, int flags) {
        throw new UnsupportedOperationException("embedded credentials are not decoded in this build");
    }
}

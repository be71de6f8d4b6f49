/*
 * File and path helpers: taking the last segment of a URL, checking that a file exists with
 * content, deleting a tree, and a MIME-type table keyed by extension.
 */
package app.util2;

import com.yy.evnelor.utils.FP;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {

    public static String getFileName(String URL) {
        if (URL != null) {
            int lastIndexOfSlash = URL.lastIndexOf("/");
            // Adding 1 turns a missing slash (-1) into 0, which fails the check and yields null.
            // "a/b.png" gives "b.png", and a trailing slash gives an empty string.
            lastIndexOfSlash += 1;
            if (lastIndexOfSlash > 0) {
                return URL.substring(lastIndexOfSlash);
            }
        }
        return null;
    }

    public static boolean isValidFile(String path) {
        if (FP.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            // A zero-length file counts as invalid; any exception from the checks yields false.
            return file.exists() && file.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes the directory's entries recursively, then the path itself. The delete results are never
     * checked.
     */
    public static void deleteRecursively(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files)
                    deleteRecursively(child.getPath());
            }
        }
        file.delete();
    }

    /**
     * Keys include the leading dot and are lower case, so lookups must pass ".jpg", not "jpg" or
     * ".JPG".
     */
    public static Map<String, String> MIME_TYPES = new HashMap<String, String>();
    static {
        MIME_TYPES.put(".zip", "application/zip");
        MIME_TYPES.put(".bmp", "image/bmp");
        MIME_TYPES.put(".gif", "image/gif");
        MIME_TYPES.put(".jpe", "image/jpeg");
        MIME_TYPES.put(".jpeg", "image/jpeg");
        MIME_TYPES.put(".jpg", "image/jpeg");
        MIME_TYPES.put(".png", "image/png");
        MIME_TYPES.put(".speex", "audio/speex");
        MIME_TYPES.put(".spx", "audio/speex");
        MIME_TYPES.put(".aud", "audio/speex");
    }

}

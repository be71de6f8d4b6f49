/*
 * Reads an InputStream fully into a byte array, and closes streams while logging any failures.
 */
package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

import app.evnelor.text.util.log.Logger;

public final class StreamUtils {

    public static byte[] readAll(InputStream in) {
        if (in == null) {
            return null;
        }
        // Reads in 32 KB chunks until read returns 0 or -1. Null input or any read failure gives
        // null. Only the internal output is closed here, so the caller still owns the input stream
        // and must close it.
        byte[] dataBuf = new byte[32768];
        ByteArrayOutputStream output = new ByteArrayOutputStream(2048);
        try {
            while (true) {
                int read = in.read(dataBuf, 0, dataBuf.length);
                if (read <= 0)
                    break;
                output.write(dataBuf, 0, read);
            }
            return output.toByteArray();
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            StreamUtils.closeQuietly(output);
        }
        return null;
    }

    /**
     * Null is skipped, and close failures are logged rather than thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}

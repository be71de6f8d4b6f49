/*
 * Reads and writes whole files as byte arrays and computes a file's MD5 hex digest with an
 * optional time limit. Writes create missing parent directories and the file first, and can force
 * data to the device; reads return null when the file is missing or any error occurs. StreamUtils
 * closes the streams and Md5Utils turns the digest into hex.
 */
package app.util2;

import android.util.Log;

import app.evnelor.text.util.log.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileUtil {
	static {
		String illegalChars[] = new String[] { "/", "\\", "?", "*", ":", "<",
				">", "|", "\"" };
	}

	/**
	 * Writes without syncing and drops the boolean result.
	 */
	public static void writeBytes(File file, byte[] bytes, boolean append) throws IOException {
		writeBytes(file, bytes, append, false);
	}

	public static boolean writeBytes(File file, byte[] bytes, boolean append,
			boolean sync) throws IOException {
		// Returns false for null input; errors from opening or writing the stream propagate, and
		// true means every byte was written.
		if (bytes == null || file == null) {
			return false;
		}

		if (!file.exists()) {
			try {
				File dirs = file.getParentFile();
				if (dirs != null && !dirs.exists()) {
					dirs.mkdirs();
				}

				file.createNewFile();
			} catch (Exception e) {
				// Creation failures are only logged; opening the output stream below then surfaces
				// the real error.
				Log.e("FileUtil", "Empty Catch on createNewFile", e);
			}
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file, append);
			fos.write(bytes, 0, bytes.length);
			fos.flush();
			// Flushing only empties the Java buffer; fd.sync waits until the data reaches the
			// storage device.
			if (sync) {
				FileDescriptor fd = fos.getFD();
				if (fd != null) {
					fd.sync();
				}
			}
		} finally {
			StreamUtils.closeQuietly(fos);
		}
		return true;
	}

	public static byte[] readBytes(File file) {
		FileInputStream fis = null;
		try {
			// A missing file yields null rather than an exception, as do read errors caught below.
			if (!file.exists()) {
				return null;
			}
			fis = new FileInputStream(file);
			return StreamUtils.readAll(fis);
		} catch (Exception e) {
			Logger.error("FileUtils", "Some errors", e);
			return null;
		} finally {
			StreamUtils.closeQuietly(fis);
		}
	}

	/*
	 * Returns an empty string if the timeout is exceeded.
	 * I/O errors are rethrown unchecked.
	 */
	public static String fileMd5(File file, long timeoutInMs) {
		try {
			long start = System.currentTimeMillis();
			final MessageDigest digester;
			try {
				digester = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				Logger.error(e);
				return "";
			}
			BufferedInputStream fin = new BufferedInputStream(new FileInputStream(
					file));
			byte buf[] = new byte[1024 * 16];
			int bytesRead;
			// The limit is checked before each 16 KB chunk is hashed, and a value of zero or less
			// disables it. For example, with a 500 ms limit, a chunk read 600 ms after start
			// aborts and returns "".
			while ((bytesRead = fin.read(buf)) > 0) {
				final long now = System.currentTimeMillis();
				if (timeoutInMs > 0 && now - start > timeoutInMs) {
					fin.close();
					digester.reset();
					return "";
				}
				digester.update(buf, 0, bytesRead);
			}
			fin.close();
			byte[] md5 = digester.digest();
			// The 16-byte digest becomes a hex string.
			return Md5Utils.toHexString(md5);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

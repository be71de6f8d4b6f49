/*
 * Keeps a static application context and an enabled flag, and copies text to the clipboard through
 * them. init must run with a non-null context before copyText, which otherwise throws via
 * requireContext. copyTextIfEnabled copies only when the flag is false; with the flag set, the
 * text is not copied. BuildPropReader loads the system build.prop file into a Properties object.
 */
package com.yy.evnelor.utils;

import android.content.Context;
import android.os.Environment;
import android.text.ClipboardManager;

import app.evnelor.text.util.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class SystemUtils {
	public enum ButtonOrder {
		LEFT_TO_RIGHT,
		RIGHT_TO_LEFT
	}



	static {
		String[] twoButtonDevices = {
			"M040", "M045"
		};
		new GcRunner();
	}

	public static class GcRunner implements Runnable {
		@Override
		public void run() {
			System.gc();
		}
	}

	public static Context appContext = null;


	public static void init(Context context) {
		// Keeps the application context, not the one passed in; a null argument leaves the stored
		// value unchanged.
		if (context != null)
			appContext = context.getApplicationContext();
	}

	public static void requireContext() {
		if (appContext == null)
			throw new RuntimeException("context has not been initialized! You MUST call this only after initialize() is invoked.");
	}

	/**
	 * @return 是否启用
	 */
	public static boolean checkEnabled() {
		return isEnabled();
	}

	public static boolean enabled = false;

	public static class BuildPropReader {
		public final Properties buildProps;

		public BuildPropReader() throws IOException {
			buildProps = new Properties();
			// Reads build.prop under the system root directory; the stream is closed even when
			// load throws.
			FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
			try {
				buildProps.load(in);
			} finally {
				in.close();
			}
		}
	}

	public static void copyTextIfEnabled(String text) {
		if (checkEnabled()) {
			if (text != null) {
				long start = System.currentTimeMillis();
			}
		} else {
			copyText(text);
		}
	}

	public static void copyText(String text) {
		requireContext();
		copyToClipboard(appContext, text);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void copyToClipboard(Context context, String text) {
		if (context == null || text == null) return;
		final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboardManager != null) {
			try {
				// Failures from the clipboard service are logged, not thrown.
				clipboardManager.setText(text);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
}

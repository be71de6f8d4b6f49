/*
 * Tracks whether external storage is mounted (read-write or read-only) and resolves directories
 * under either the app cache directory or a package-named folder on external storage. init stores
 * the context and calls startOnce, which reads the current state and registers a receiver that
 * refreshes the flag on media mount and removal broadcasts. isExternalAvailable also calls
 * startOnce, so registration is retried lazily until a context is present. getDir falls back to
 * the internal cache when external storage is unavailable and removable.
 */
package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;

import evnelor.config.AppInfo2;
import app.evnelor.text.util.log.Logger;
import app.evnelor.text.RuntimeContext;
import m.a.x.text.StringUtils;

import java.io.File;

public class ExternalStorageHelper {
	/**
	 * Shared instance returned by getInstance; the constructor is public, so separate instances
	 * can still exist.
	 */
	public static ExternalStorageHelper instance = new ExternalStorageHelper();
	
	/**
	 * Written only by updateState; stays false until the first state read.
	 */
	public boolean externalAvailable = false;

	/**
	 * Becomes true only once a receiver exists, which stops startOnce from reading and registering
	 * again.
	 */
	public volatile boolean watching = false;
	public Context context;
	public BroadcastReceiver storageReceiver;

	public static ExternalStorageHelper getInstance() {	return instance; }
	
	public ExternalStorageHelper() { }
	
	public void init(Context cxt) {
		context = cxt;
		startOnce();
	}
	
	public static boolean isRemovable() {
		// Devices below Gingerbread are treated as removable, so getDir uses the cache there when
		// storage is unavailable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			return Environment.isExternalStorageRemovable();
		} else {
			return true;
		}
	}

	public synchronized void startWatching() {
		// With no context, no receiver is created, so watching stays false and the next startOnce
		// tries again.
		if (context == null) {
			Logger.warn(this, "mContext null when startWatchingExternalStorage");
			return;
		}
		storageReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.info("ExternalStorageReceiver", "Storage: "
						+ intent.getData());
				updateState();
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		// Media broadcasts carry a file: URI, so the filter needs this scheme to match them.
		filter.addDataScheme("file");
		context.registerReceiver(storageReceiver, filter);
	}

	public synchronized void updateState() {
		String state = Environment.getExternalStorageState();
		boolean available = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			available = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			available = true;
		} else {
			available = false;
		}
		this.externalAvailable = available;
	}
	
	public static File getExternalDir(Context context) {
		// Prefers the runtime package id and falls back to AppInfo2 when it is empty, giving
		// "<external root>/<package>".
		String packageName = RuntimeContext.INSTANCE.getPackageId();
		if (StringUtils.isEmpty(packageName)) {
			packageName = AppInfo2.getPackageName();
		}
		return new File(Environment.getExternalStorageDirectory()
				.getPath() + File.separator + packageName);
	}
	
	/**
	 * Needs init to have set a context first. For example, with external storage unmounted and
	 * removable, getDir(false, "logs") yields "<cacheDir>/logs"; if it is unmounted but not
	 * removable, it still yields the external path.
	 */
	public File getDir(boolean isInternal, String name) {
		String parent = null;
		final Context c = context;
		if (isInternal) {
			parent = c.getCacheDir().getPath();
		} else {
			ExternalStorageHelper helper = ExternalStorageHelper.getInstance();
			if (!helper.isExternalAvailable() && ExternalStorageHelper.isRemovable()) {
				parent = c.getCacheDir().getPath();
			} else {
				parent = getExternalDir(c).getPath();
			}
		}
		
		return new File(parent + File.separator + name);
	}
	
	public File ensureDir(boolean isInternal, String name) {
		File f = getDir(isInternal, name);
		// The file is returned even if creation fails, so callers must check that it exists.
		if (!f.exists() && !f.mkdirs()) {
			Logger.warn(this, "Can't create dir: " + f.getAbsolutePath());
		}
		
		return f;
	}
	
	public synchronized void startOnce() {
		// The watching flag and synchronization ensure receiver registration happens at most
		// once; the state is read on each call until a receiver has been registered.
		if (!watching) {
			updateState();
			startWatching();
			watching = storageReceiver != null;
		}
	}

	public boolean isExternalAvailable() {
		startOnce();
		return externalAvailable;
	}

}

/*
 * Builds the push module's directory layout under the app's external files directory and sets up
 * push logging. init must run first: it computes the static paths, creates the directories and, in
 * the main process, clears the temp directory, moving that work off the main thread when called
 * from it. setLogConfig needs mContext and mInit from init. It builds a LogConfig from stored
 * preferences when none is passed, initializes PushLog, and in the main process writes the config
 * back to preferences on the thread pool.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.core.constant.YYPushConsts;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.ILogHandler;
import com.yy.pushsvc.core.log.KLogHandler;
import com.yy.pushsvc.core.log.LogConfig;
import com.yy.pushsvc.core.log.PushLog;

import java.io.File;

/**
 * push 模块文件目录管理
 */
public class PushFileHelper {
    public static volatile PushFileHelper mInstance;

    public static String pushDir;
    public static String pushDirLog;
    public static String pushDirConfig;

    public static String pushTmpFileDir;

    public Context mContext = null;
    /**
     * Set by the first init call with a non-null context and never cleared, so later init calls
     * return at once.
     */
    public static volatile boolean mInit = false;

    public static PushFileHelper instance() {
        if (mInstance == null) {
            mInstance = new PushFileHelper();
        }
        return mInstance;
    }

    public PushFileHelper() {
    }

    public String getPushTmpFileDir() {
        return pushTmpFileDir;
    }

    public synchronized PushFileHelper init(Context context) {
        Log.i("PushFileHelper", "init start,context = " + context + ",mInit=" + mInit);
        if (context == null || mInit) {
            return this;
        }

        mContext = context;
        mInit = true;

        try {
            pushDir = getPushDir(context);
        } catch (Throwable e) {
            Log.i("PushFileHelper", "Environment，Throwable=" + e);
        }
        // The log directory is the root directory with a trailing slash, while config and temp are
        // subdirectories; temp is only cleared here, never created.
        pushDirLog = pushDir + "/";
        pushDirConfig = pushDir + "/config";

        pushTmpFileDir = pushDir + "/temp";

        // Stops at the first directory that cannot be created; mInit is already true by then, so a
        // later init call does not retry.
        boolean mkdirSuccess = mkdir(pushDir) && mkdir(pushDirLog) && mkdir(pushDirConfig);
        if (!mkdirSuccess) {
            Log.i("PushFileHelper", "mkdir");
            return this;
        }

        // Cleanup happens only in the main process; when called on the main thread it is posted to
        // the pool so the recursive deletion does not block that thread.
        if (AppRuntimeUtil.isMainProcess(context)) {
            try {
                if (AppRuntimeUtil.isMainThread()) {
                    PushThreadPool.getPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            deleteAll(new File(pushTmpFileDir));
                        }
                    });
                } else {
                    deleteAll(new File(pushTmpFileDir));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("PushFileHelper", "init finish!");
        return this;
    }

    /**
     * Deletes depth-first: files and empty directories are removed at once, and a non-empty
     * directory has its children removed before itself, so the temp directory itself goes too. A
     * path that does not exist lists as null and is left alone.
     */
    private void deleteAll(File file) {
        if (file == null) {
            return;
        }
        if (file.isFile() || (file.list() != null && file.list().length == 0)) {
            file.delete();
            return;
        } else {
            File[] fileArr = file.listFiles();
            if (fileArr == null) {
                return;
            }
            for (File singleFile : fileArr) {
                deleteAll(singleFile);
            }
            file.delete();
        }
    }

    private boolean mkdir(String dirPath) {
        File folder = new File(dirPath);
        // Success is judged by whether the path exists after mkdirs, not by mkdirs' return value,
        // so a directory that already exists or was just created elsewhere still counts.
        if (!folder.exists()) {
            folder.mkdirs();
            if (!folder.exists()) {
                return false;
            }
        }
        return true;
    }

    public static String getPushDir(Context context) {
        // Computed once and cached in the static pushDir; later calls return that value even when
        // given a different context.
        if (!TextUtils.isEmpty(pushDir)) {
            return pushDir;
        }

        File extFile = context.getExternalFilesDir(null);
        pushDir = extFile + File.separator + YYPushConsts.getPushIdentification();
        return pushDir;
    }

    /**
     * 写入logPath
     */
    public void setLogConfig(LogConfig config) {
        // mContext is only set by init, so calling this first would pass a null context to PushLog
        // and the preferences.
        if (!mInit) {
            Log.e("PushFileHelper", "setLogPath must after init()");
            return;
        }

        if (config == null) {
            String pushDir = getPushDir(mContext);
            config = new LogConfig(PushSPHelper.getInstance().getConfPushLogPath(mContext, pushDir),
                    PushSPHelper.getInstance().getConfPushLogEncrypt(mContext), PushSPHelper.getInstance().getConfPushLogDebug(mContext));
        }

        ILogHandler logHandler = null;
        // A handler already set on PushLog is kept, so the passed config only takes effect when a
        // new KLogHandler is created; PushLog.init runs in either case.
        if (PushLog.inst().getLogHandler() != null) {
            logHandler = PushLog.inst().getLogHandler();
        } else {
            logHandler = new KLogHandler(mContext, config);
        }

        PushLog.inst().init(mContext, logHandler);


        //写入
        if (AppRuntimeUtil.isMainProcess(mContext)) {
            // config is reassigned above, so it is copied into a final local for the Runnable to
            // capture. When the config came from preferences, this writes the same values back.
            final LogConfig logConfig = config;
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    PushSPHelper.getInstance().setConfPushLogDebug(mContext, logConfig.isDebug);
                    PushSPHelper.getInstance().setConfPushLogEncrypt(mContext, logConfig.isNeedEncrypt);
                    PushSPHelper.getInstance().setConfPushLogPath(mContext, logConfig.logpath);
                }
            });
        }
    }
}

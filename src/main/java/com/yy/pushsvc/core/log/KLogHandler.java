/*
 * Sends push log lines to the KLog service. The constructor registers app details with AppContext
 * and configures ILogService from a LogConfig, using its cache and file size limits, log path and
 * encryption flag, with verbose level and the YYPushSDK tag. Each line given to i then goes to
 * KLog.i under the PushLog tag.
 */
package com.yy.pushsvc.core.log;

import android.content.Context;

import sdk.base.service.core.ServiceLocator;
import sdk.common.util.AppContext;
import sdk.common.util.ProcessNameProvider;
import tv.athena.klog.api.ILogService;
import tv.athena.klog.api.KLog;
import tv.athena.klog.api.LogLevel;
import tv.athena.util.FP;

public class KLogHandler implements ILogHandler{

    public KLogHandler(Context context, LogConfig config) {
        // Setup step whose result is not used here. It gets the context, package name, debug flag
        // and the SDK version.
        AppContext.from(context)
                .setAppId(context.getPackageName())
                .setProcessName(ProcessNameProvider.currentProcessName())
                .setDebuggable(config.isDebug)
                .setVersion(FP.combine(AppContext.VERSION_CODE, AppContext.VERSION_NAME));
        // The service is taken from ServiceLocator, so its implementation must be registered
        // before this handler is built.
        ILogService logService = ServiceLocator.getService(ILogService.class);
        // A public key is passed only when isNeedEncrypt is set; otherwise an empty string is
        // given.
        logService.config()
                .logCacheMaxSiz(config.cacheMaxSize)
                .singleLogMaxSize(config.singleMaxSize)
                .logLevel(LogLevel.INSTANCE.getLEVEL_VERBOSE())
                .processTag("YYPushSDK")
                .logPath(config.logpath)
                .publicKey(config.isNeedEncrypt?
                        "9f7af9d4f8e9210e5e9be21a56b8b4c7372612caeb494ba6abe9d58e4df816f448aa950ce3de9584d3592b8acafe2eeb8b63df9b1fd2df16eff80f08c38c0e3b":"")
                .apply();
    }

    @Override
    public void i(String log) {
        KLog.i("PushLog", log);
    }
}

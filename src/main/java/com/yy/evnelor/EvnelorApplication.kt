/*
 * Sets up the app process. Constructing the object registers the SDK service implementations with
 * ServiceLocator. onCreate then runs the platform's own setup and each initializer in a fixed
 * order: logging, crash reporting, auth, HTTP, analytics, DNS, push and LaTeX rendering.
 */
package com.yy.evnelor

import android.content.pm.ApplicationInfo
import app.login.LoginUidStore
import app.startup.AnalyticsInitializer
import app.startup.DnsInitializer
import app.startup.LatexInitializer
import app.startup.ProcessInitializer
import app.startup.StartupTimer
import com.evnelor.login.AuthApplication
import com.yy.evnelor.base.init.LogInit
import com.yy.evnelor.http.HttpInit
import com.yy.evnelor.manager.CrashCallbackImpl
import com.yy.evnelor.manager.CrashManager
import com.yy.evnelor.module.push.PushManager
import sdk.base.service.core.ServiceLocator
import tv.athena.auth.api.IAuthService
import tv.athena.auth.impl.AuthService
import tv.athena.crash.api.ICrashService
import tv.athena.crash.impl.CrashService
import tv.athena.feedback.api.IFeedbackService
import tv.athena.feedback.impl.FeedbackService
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.filetransfer.impl.FileTransferService
import tv.athena.klog.api.ILogService
import tv.athena.klog.impl.LogService
import tv.athena.platform.BaseApplication
import tv.athena.service.api.ISvcService
import tv.athena.service.impl.SvcService

/**
 * The app's Application: registers the SDK services, sets up the platform (BaseApplication), the runtime context
 * and the app's initializers.
 */
class EvnelorApplication : BaseApplication() {

    /**
     * An init block runs at construction, before attachBaseContext, so every service is registered
     * before any lifecycle callback.
     */
    init {
        // BaseApplication looks the crash service up in attachBaseContext, before onCreate.
        ServiceLocator.register(ILogService::class.java, LogService)
        ServiceLocator.register(ICrashService::class.java, CrashService)
        ServiceLocator.register(IFeedbackService::class.java, FeedbackService)
        ServiceLocator.register(IFileTransferService::class.java, FileTransferService)
        ServiceLocator.register(ISvcService::class.java, SvcService)
        ServiceLocator.register(IAuthService::class.java, AuthService)
        // Unlike the singleton implementations above, the HTTP service is created as a new
        // instance here.
        ServiceLocator.register(tv.athena.http.api.IHttpService::class.java, tv.athena.http.HttpService())
    }

    override fun getAppProcessName(): String = packageName

    override fun isMultiDexEnabled(): Boolean = false

    /**
     * True when the installed build is marked debuggable.
     */
    override fun isDebugEnabled(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun onCreate() {
        // Marked first, so the startup time includes all the setup below.
        StartupTimer.markStart()
        // Runs before super.onCreate, ahead of the platform's setup.
        ProcessInitializer.initApp(this)
        super.onCreate()
        LogInit.init(this)
        // The callback is set before initCrashReport, so it is in place once crash reporting
        // starts.
        CrashService.setCrashCallback(CrashCallbackImpl())
        CrashManager.initCrashReport()
        AuthApplication().initServices()
        HttpInit.init(this)
        AnalyticsInitializer.initAnalytics(this)
        DnsInitializer.initHttpDns(this)
        // Push starts with the uid stored at the last login.
        PushManager.init2(this, LoginUidStore.getLastUid())
        // The LaTeX images are set up before the LaTeX renderer.
        LatexInitializer.initLatexImages(this)
        LatexInitializer.initLatex(this)
    }

    /**
     * Nothing is deferred; all setup happens in onCreate.
     */
    override fun onDelayedInit() {
    }
}

/*
 * Base Application that sets up the shared AppContext and starts the crash service in
 * attachBaseContext, then loads extra dex files through LoadDexHelper if multidex is enabled. In
 * onCreate, and only in the main process, it configures logging and schedules the subclass's
 * onDelayedInit five seconds later. Subclasses supply the process name, the debug and multidex
 * flags, and the delayed work.
 */
package tv.athena.platform

import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import sdk.base.service.core.ServiceLocator
import sdk.common.util.AppContext
import sdk.common.util.ProcessNameProvider
import sdk.common.util.log.UiLogManager
import tv.athena.crash.api.ICrashService
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.klog.api.LogLevel
import tv.athena.platform.multidex.LoadDexActivity
import tv.athena.platform.multidex.LoadDexHelper
import tv.athena.util.FP

abstract class BaseApplication : Application() {
    /**
     * Handler() binds to the looper of the thread that creates the application, so onDelayedInit
     * is posted to that thread.
     */
    private val handler = Handler()
    private val delayMillis: Long = 5000L

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        initPlatformConfig()
        initCrashService()
        if (isMultiDexEnabled()) {
            LoadDexHelper.load(this, base, getLoadDexActivity(), getMultiDexProcessName())
        }
    }

    abstract fun getAppProcessName(): String

    /**
     * NeedWait : Activity  {@link tv.athena.platform.multidex.LoadDexActivity} is loading
     */
    abstract fun isMultiDexEnabled(): Boolean

    /**
     * control if the log will write to the local.
     */
    open fun isLogEnabled(): Boolean {
        return true
    }

    open fun getMultiDexProcessName(): String {
        return ":athena_async_multiDex_load"
    }

    open fun getLoadDexActivity(): Class<*> {
        return LoadDexActivity::class.java
    }

    abstract fun isDebugEnabled(): Boolean

    open fun initCrashService() {
        ServiceLocator.getService(ICrashService::class.java)?.run {
            this.start(getAppProcessName(), "")
        }

    }

    fun initPlatformConfig() {
        val appContext: AppContext = AppContext.from(this)
        val contextWithAppId: AppContext = appContext.setAppId(packageName)
        // A null process name becomes an empty string before it is stored.
        val processName: String = ProcessNameProvider.currentProcessName().orEmpty()
        contextWithAppId.setProcessName(processName).setDebuggable(isDebugEnabled())
            .setVersion(FP.combine(AppContext.VERSION_CODE, AppContext.VERSION_NAME))
    }

    fun initLog() {
        if (isLogEnabled()) {
            // Configuration is skipped silently if no ILogService is registered or config()
            // returns null.
            ServiceLocator.getService(ILogService::class.java)?.run {
                this.config()
                    ?.logPath(Environment.getExternalStorageDirectory().path + "/tv.athena.demo/")
                    ?.logLevel(LogLevel.LEVEL_DEBUG)
                    ?.apply()
            }
        }

        // The UI logger is installed even when isLogEnabled() returns false.
        UiLogManager.setLogger(KLogUiLogger())

    }

    override fun onCreate() {
        super.onCreate()
        // Processes declared with a ":" suffix, such as the default multidex loader, have names
        // that differ from packageName. Those processes skip log setup and delayed init.
        if (!TextUtils.equals(packageName, ProcessNameProvider.currentProcessName())) {
            return
        }
        initLog()
        handler.postDelayed(Runnable {
            onDelayedInit()
        }, delayMillis)
        KLog.v(TAG) { "log init finished" }
    }

    abstract fun onDelayedInit()

    companion object {
        const val TAG = "BaseApplication"
    }
}

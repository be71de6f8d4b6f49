package com.yy.evnelor

import android.content.pm.ApplicationInfo
import app.evnelor.text.RuntimeContext
import tv.athena.platform.BaseApplication

/**
 * The app's Application: sets up the platform (BaseApplication), the runtime context and the app's initializers.
 */
class EvnelorApplication : BaseApplication() {

    override fun getAppProcessName(): String = packageName

    override fun isMultiDexEnabled(): Boolean = false

    override fun isDebugEnabled(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun onCreate() {
        RuntimeContext.sApplicationContext = this
        RuntimeContext.packageId = packageName
        RuntimeContext.isDebug = isDebugEnabled()
        RuntimeContext.launchTime = System.currentTimeMillis()
        super.onCreate()
    }

    override fun onDelayedInit() {
    }
}

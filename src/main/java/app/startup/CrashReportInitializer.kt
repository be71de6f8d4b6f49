/*
 * Initializes ARouter with the application; no other setup is done here.
 */
package app.startup

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

object CrashReportInitializer {
    fun initCrashReport(application: Application) {
        ARouter.init(application)
    }
}

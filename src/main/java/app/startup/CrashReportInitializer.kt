package app.startup

import android.app.Application

object CrashReportInitializer {
    fun initCrashReport(application: Application) {
        // Hands the application to a single call. Nothing else is configured here.
        f.a.a.a.c.a.a(application)
    }
}

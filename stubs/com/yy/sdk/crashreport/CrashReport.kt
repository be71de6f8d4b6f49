// Stand-in for the crash SDK's facade: holds the uid and extra info that crash reports (tv.athena.crash.impl.CrashService) carry.
package com.yy.sdk.crashreport

object CrashReport {
    @Volatile
    var uid: Long = 0
        private set

    @Volatile
    var extInfo: Map<String, String> = emptyMap()
        private set

    @JvmStatic
    fun setUid(uid: Long) {
        this.uid = uid
    }

    @JvmStatic
    fun setExtInfo(info: Map<String, String>) {
        extInfo = info.toMap()
    }

    /** No native library here: the test crash is raised on the Java side. */
    @JvmStatic
    fun testNativeCrash() {
        throw IllegalStateException("This is a test of native crash, not a bug.")
    }
}

// Stand-in for the athena SDK's crash hook: called around the writing of a crash report.
package tv.athena.crash.api

interface ICrashCallback {
    fun preCrashCallback(throwType: Boolean, threadName: String?, extInfo: String?, throwThread: String?)
    fun crashCallback(crashTypeMsg: String?, throwType: Boolean, threadName: String?, extInfo: String?, throwThread: String?)
    fun afterCrashCallback(crashTypeMsg: String?, throwType: Boolean, threadName: String?, extInfo: String?, throwThread: String?)
}

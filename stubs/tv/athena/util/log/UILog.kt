// Stand-in for the athena SDK's UI logger interface.
package tv.athena.util.log

interface UILog {
    fun d(tag: String, message: () -> Any?)
    fun d(tag: String, msg: String, vararg args: Any)
    fun e(tag: String, message: () -> Any?, thr: Throwable?)
    fun e(tag: String, msg: String, thr: Throwable?, vararg args: Any)
    fun i(tag: String, message: () -> Any?)
    fun i(tag: String, msg: String, vararg args: Any)
    fun v(tag: String, message: () -> Any?)
    fun v(tag: String, msg: String, vararg args: Any)
    fun w(tag: String, message: () -> Any?)
    fun w(tag: String, msg: String, vararg args: Any)
}

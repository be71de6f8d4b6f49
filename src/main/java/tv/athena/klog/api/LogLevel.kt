/*
 * Numeric log levels that rise with severity, from verbose 1 to error 5.
 */
package tv.athena.klog.api

@Suppress("unused")
object LogLevel {
    var LEVEL_VERBOSE: Int = 1
    var LEVEL_DEBUG: Int = 2
    var LEVEL_INFO: Int = 3
    var LEVEL_WARN: Int = 4
    var LEVEL_ERROR: Int = 5
}

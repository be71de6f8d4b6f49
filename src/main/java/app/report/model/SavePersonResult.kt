/*
 * Holds a save outcome: server-error flag, success flag and message text.
 */
package app.report.model

data class SavePersonResult(val isServerError: Boolean, val isSuccess: Boolean, val msg: String)

/*
 * Mutable pair of an enabled flag and the message to display.
 */
package app.login.model

data class VerificationCodeData(
    var isEnable: Boolean,
    var showMsg: String
)

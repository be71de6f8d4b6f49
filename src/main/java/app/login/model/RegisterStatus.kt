/*
 * Value type pairing a registration status code with its message text.
 */
package app.login.model

data class RegisterStatus(
    val status: Int,
    val msg: String
)

// Stand-in for the athena SDK's sign-in result: why a step failed (code 0 = done).
package tv.athena.auth.api

data class AuthFailResult(val failType: FailType, val resultCode: Int, val description: String) {
    enum class FailType { SUCCESS, AUTH_LOCAL, AUTH_SERVER, THIRDPARTY }
}

// Stand-in for the athena SDK's sign-in listener.
package tv.athena.auth.api

interface IAuthListener {
    fun onLoginSuccess(info: Account)
    fun onLoginFailed(result: AuthFailResult)
    fun onLoginCancel()
    /** A sign-in that the server holds back (e.g. needs a check) before it completes. */
    fun onLoginInterceptor(account: Account)
    fun onRequestVerificationCodeRes(result: AuthFailResult)
}

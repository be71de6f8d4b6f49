// Stand-in for the athena SDK's sign-in state: the current and the last account, kept in the app's preferences.
package tv.athena.auth.api

import android.content.Context
import android.content.SharedPreferences
import sdk.common.util.AppContext

object AuthModel {
    const val STATUS_LOGGED_OUT = 0
    const val STATUS_LOGGED_IN = 1

    private var current: Account? = null

    private val prefs: SharedPreferences?
        get() = AppContext.current?.context?.getSharedPreferences("athena_auth", Context.MODE_PRIVATE)

    fun isLogin(): Boolean = current != null

    fun getUid(): Long = current?.userId ?: 0L

    fun getLoginStatus(): Int = if (isLogin()) STATUS_LOGGED_IN else STATUS_LOGGED_OUT

    /** The session token the sign-in server gave the last account; empty once signed out. */
    fun getToken(): String = prefs?.getString("token", "") ?: ""

    fun getLastLoginUid(): Long = prefs?.getLong("uid", 0L) ?: 0L

    /** The last account that signed in on this device; uid 0 when none did. */
    fun getLastLoginAccount(): Account {
        val p = prefs ?: return Account(0L)
        return Account(
            p.getLong("uid", 0L),
            p.getString("name", null),
            p.getString("headUrl", null),
            p.getString("loginType", "") ?: "",
            p.getBoolean("autoLogin", false)
        )
    }

    internal fun signedIn(account: Account, token: String) {
        current = account
        prefs?.edit()
            ?.putString("token", token)
            ?.putLong("uid", account.userId)
            ?.putString("name", account.name)
            ?.putString("headUrl", account.headUrl)
            ?.putString("loginType", account.loginType)
            ?.putBoolean("autoLogin", account.autoLogin)
            ?.apply()
    }

    internal fun signedOut() {
        current = null
        prefs?.edit()?.putBoolean("autoLogin", false)?.putString("token", "")?.apply()
    }
}

// Stand-in for the athena SDK's sign-in: the sign-in server is not rebuilt, so each flow accepts its input here and yields an account (phone: any code of digits, once a code was requested for that phone, as no SMS is sent; third party: the device's account for that provider).
package tv.athena.auth.api

import android.os.Handler
import android.os.Looper
import module.core.event.bus.EventBus
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.platform.components.AeFragmentActivity
import java.lang.ref.WeakReference
import java.util.UUID

object Auth {
    private val main = Handler(Looper.getMainLooper())
    private var listener: IAuthListener? = null
    private var weakListener: WeakReference<IAuthListener>? = null
    private val codeRequested = HashSet<String>()
    /** Results that arrived while no listener was set; the next listener receives them in order. */
    private val pending = ArrayList<IAuthListener.() -> Unit>()

    /** With weak set, the listener is held only weakly. */
    fun setEventListener(listener: IAuthListener, weak: Boolean) {
        if (weak) {
            this.listener = null
            weakListener = WeakReference(listener)
        } else {
            this.listener = listener
            weakListener = null
        }
        main.post { deliverPending() }
    }

    /** Delivered on the main thread to the listener set at that time. */
    private fun notify(block: IAuthListener.() -> Unit) {
        main.post {
            synchronized(pending) { pending.add(block) }
            deliverPending()
        }
    }

    private fun deliverPending() {
        val target = listener ?: weakListener?.get() ?: return
        val blocks = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        blocks.forEach { target.it() }
    }

    @Synchronized
    fun requestSmsCode(countryCode: Int, phoneNum: String) {
        if (phoneNum.isBlank() || !phoneNum.all { it.isDigit() }) {
            notify { onRequestVerificationCodeRes(AuthFailResult(AuthFailResult.FailType.AUTH_LOCAL, 1000002, "bad phone number")) }
            return
        }
        codeRequested.add("$countryCode-$phoneNum")
        notify { onRequestVerificationCodeRes(AuthFailResult(AuthFailResult.FailType.SUCCESS, 0, "")) }
    }

    @Synchronized
    fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String) {
        val key = "$countryCode-$phoneNum"
        if (key !in codeRequested || smsCode.isBlank() || !smsCode.all { it.isDigit() }) {
            notify { onLoginFailed(AuthFailResult(AuthFailResult.FailType.AUTH_SERVER, 1000003, "wrong verification code")) }
            return
        }
        codeRequested.remove(key)
        signIn(Account(uidOf("phone:$key"), phoneNum, null, "phone", true))
    }

    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        val device = android.provider.Settings.Secure.getString(activity.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: ""
        signIn(Account(uidOf("${product.name}:$device"), product.name.lowercase(), null, product.name.lowercase(), true))
    }

    /** Signs the last account in again when it allowed that. */
    fun autoLogin() {
        val last = AuthModel.getLastLoginAccount()
        if (last.userId != 0L && last.autoLogin) {
            signIn(last)
        }
    }

    /** The LogoutEvent goes out on the bus after the caller's current main-thread work. */
    fun logout() {
        val uid = AuthModel.getUid()
        AuthModel.signedOut()
        main.post { EventBus.post(LogoutEvent(uid)) }
    }

    /** A one-time token for the signed-in account's requests. */
    fun getOTP(appId: String): String = UUID.randomUUID().toString().replace("-", "") + "-" + appId + "-" + AuthModel.getUid()

    private fun signIn(account: Account) {
        AuthModel.signedIn(account)
        notify { onLoginSuccess(account) }
    }

    /** A stable positive uid for one sign-in identity. */
    private fun uidOf(identity: String): Long {
        var h = 1125899906842597L
        identity.forEach { h = 31 * h + it.code }
        return (h and Long.MAX_VALUE) % 1_000_000_000_000L + 1
    }
}

// Stand-in for the athena SDK's sign-in: its server is the local backend (stubs/backend/LoginEndpoints, at the auth_server_host setting), which sends (stores) and checks SMS codes and yields accounts (uid and token); third party: the device's account of that provider (AccountManager).
package tv.athena.auth.api

import android.accounts.AccountManager
import android.os.Handler
import android.os.Looper
import com.yy.evnelor.R
import module.core.event.bus.EventBus
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import sdk.common.util.AppContext
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.http.HttpClientHolder
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.platform.components.AeFragmentActivity
import java.io.IOException
import java.lang.ref.WeakReference

object Auth {
    /** Codes of the sign-in server (LoginEndpoints) that Auth acts on; 1000001 = no network. */
    private const val NO_NETWORK = 1000001
    private const val KICKED_OUT = 1000005
    private const val NO_ACCOUNT = 1000006

    private val main = Handler(Looper.getMainLooper())
    private var listener: IAuthListener? = null
    private var weakListener: WeakReference<IAuthListener>? = null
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

    /** POSTs the JSON body to the sign-in server; [done] gets the envelope's code, msg and result (code NO_NETWORK when it can't be reached). */
    private fun post(path: String, body: JSONObject, done: (Int, String, JSONObject?) -> Unit) {
        val context = AppContext.current?.context
        val host = context?.getString(R.string.auth_server_host)?.trimEnd('/') ?: ""
        val request = Request.Builder().url(host + path)
            .header("token", AuthModel.getToken())
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
            .build()
        HttpClientHolder.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = done(NO_NETWORK, "Network error, please try again", null)

            override fun onResponse(call: Call, response: Response) {
                val envelope = try {
                    JSONObject(response.body()?.string() ?: "")
                } catch (e: Exception) {
                    JSONObject().put("code", response.code()).put("msg", response.message())
                }
                done(envelope.optInt("code", -1), envelope.optString("msg"), envelope.optJSONObject("result"))
            }
        })
    }

    fun requestSmsCode(countryCode: Int, phoneNum: String) {
        post("/auth/sendSmsCode", JSONObject().put("countryCode", countryCode).put("phone", phoneNum)) { code, msg, _ ->
            val type = when (code) {
                0 -> AuthFailResult.FailType.SUCCESS
                NO_NETWORK -> AuthFailResult.FailType.AUTH_LOCAL
                else -> AuthFailResult.FailType.AUTH_SERVER
            }
            notify { onRequestVerificationCodeRes(AuthFailResult(type, code, if (code == 0) "" else msg)) }
        }
    }

    fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String) {
        val body = JSONObject().put("countryCode", countryCode).put("phone", phoneNum).put("code", smsCode)
        post("/auth/loginBySms", body) { code, msg, result -> signedIn(code, msg, result, "phone", null) }
    }

    /** The provider's account on this device (AccountManager) stands for the provider's sign-in flow and its result. */
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        val type = if (product == ThirdPartyProduct.GOOGLE) "com.google" else "com.facebook.auth.login"
        val name = product.name.lowercase()
        val device = AccountManager.get(activity).getAccountsByType(type).firstOrNull()
        if (device == null) {
            notify { onLoginFailed(AuthFailResult(AuthFailResult.FailType.THIRDPARTY, NO_ACCOUNT, "No $name account on this device")) }
            return
        }
        val body = JSONObject().put("product", name).put("openId", device.name).put("name", device.name.substringBefore('@'))
        post("/auth/loginThirdParty", body) { code, msg, result -> signedIn(code, msg, result, name, null) }
    }

    /** Signs the last account in again with its token when it allowed that; a token ended elsewhere is a kick-out. */
    fun autoLogin() {
        val last = AuthModel.getLastLoginAccount()
        if (last.userId == 0L || !last.autoLogin) {
            return
        }
        post("/auth/autoLogin", JSONObject().put("uid", last.userId).put("token", AuthModel.getToken())) { code, msg, result ->
            if (code == KICKED_OUT) {
                AuthModel.signedOut()
                main.post { EventBus.post(KickOutEvent(code, msg, last.userId)) }
            } else {
                signedIn(code, msg, result, last.loginType, last.headUrl)
            }
        }
    }

    /** The LogoutEvent goes out on the bus after the caller's current main-thread work; the server ends the session. */
    fun logout() {
        val uid = AuthModel.getUid()
        post("/auth/logout", JSONObject().put("uid", uid)) { _, _, _ -> }
        AuthModel.signedOut()
        main.post { EventBus.post(LogoutEvent(uid)) }
    }

    /** The signed-in account's token for its requests (empty when none is signed in). */
    fun getOTP(appId: String): String = AuthModel.getToken()

    private fun signedIn(code: Int, msg: String, result: JSONObject?, loginType: String, headUrl: String?) {
        if (code != 0 || result == null) {
            val type = if (code == NO_NETWORK) AuthFailResult.FailType.AUTH_LOCAL else AuthFailResult.FailType.AUTH_SERVER
            notify { onLoginFailed(AuthFailResult(type, code, msg)) }
            return
        }
        val account = Account(result.optLong("uid"), result.optString("name"), headUrl, loginType, true)
        AuthModel.signedIn(account, result.optString("token"))
        notify { onLoginSuccess(account) }
    }
}

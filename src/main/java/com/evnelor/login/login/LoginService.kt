/*
 * Connects the login screens to the Auth library. loginByType and requestSmsCode record the chosen
 * login type on the shared LoginViewModel and start the Auth request. Auth answers through the
 * IAuthListener methods, which hide the current loading dialog, store or clear the uid in
 * LoginUidStore, and post results to the view model. Kick-out and logout events arrive through the
 * inner LoginSlyBridge, which clears the uid and back stack before reopening login. init must run
 * first, because it sets mApplicationContext, creates the bridge and registers with Auth.
 */
package com.evnelor.login.login

import android.content.Context
import android.widget.EvnelorLoadingDialogProvider
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.login.LoginResult2
import app.login.LoginUidStore
import app.login.report.LoginReporter
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.evnelor.login.loginviewmodel.LoginViewModel
import com.evnelor.login.loginviewmodel.PhoneLoginData
import com.yy.evnelor.abtest.KindsWrapper
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.service.ILoginService
import com.yy.evnelor.utils.ToastUtils
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.Account
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct
import app.evnelor.text.util.network.LoginChecker

@Route(path = "/login/login")
class LoginService : ILoginService, IAuthListener {

    /**
     * 是否主动登出
     */
    private var logoutRequested = false

    /**
     * Assigned only by init when it gets a non-null context. onLoginPhone and onKickOff read it
     * and throw if it was never set.
     */
    lateinit var mApplicationContext: Context

    /**
     * Source tag copied into each LoginResult2. onLoginSuccess resets it to null, but
     * onLoginFailed keeps it for a retry.
     */
    private var from: String? = null

    private var slyBridge: LoginSlyBridge? = null

    /**
     * Looked up again on every access from the current activity, so all callers share that
     * activity's instance. The cast throws if the current activity is not a FragmentActivity.
     */
    private val viewModel: LoginViewModel
        get() {
            val activity = RuntimeContext.activity as FragmentActivity
            return activity.run {
                ViewModelProvider(this).get(LoginViewModel::class.java)
            }
        }

    /**
     * A stored uid of 0 means logged out; logout, onKickOff and onLogout all write 0.
     */
    override val isLogin: Boolean
        get() = LoginUidStore.getLastUid() != 0L

    override fun isPassengerModeEnable(): Boolean {
        return KindsWrapper.getLoginMode() == 2
    }

    override fun logout() {
        LoginUidStore.saveLoginUid(0)
        Auth.logout()

        logoutRequested = true
    }

    override fun init(context: Context?) {
        Logger.debug("LoginService") { "context:$context" }
        // With a null context, mApplicationContext stays unset.
        context?.apply {
            mApplicationContext = this
        }
        // 初始化login event bus 监听
        slyBridge = LoginSlyBridge()
        // Registers this service to receive the login, failure and verification-code callbacks
        // below.
        Auth.setEventListener(this@LoginService, false)
    }

    override fun loginByType(loginType: String, param: Any?) {
        // Marks the attempt as user-started so onLoginFailed reports it. An unknown loginType
        // still sets this flag but starts no login.
        viewModel.isAutoLogin.value = false
        when (loginType) {
            KEY_LOGIN_FACEBOOK -> {
                onLoginFacebook()
            }
            KEY_LOGIN_GOOGLE -> {
                onLoginGoogle()
            }
            KEY_LOGIN_PHONE -> {
                onLoginPhone(param)
            }
        }
    }

    override fun requestSmsCode(countryCode: Int, phoneNum: String) {
        // Without network the request is not sent. A local AuthFailResult goes to sendSmsResult
        // instead, the same LiveData that onRequestVerificationCodeRes fills, so the screen
        // handles both paths the same way.
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            viewModel.sendSmsResult.value =
                AuthFailResult(AuthFailResult.FailType.AUTH_LOCAL, 1000001, "")
            return
        }
        Logger.debug("LoginService") { "requestSmsCode countryCode:$countryCode,phoneNum:$phoneNum" }
        Auth.requestSmsCode(countryCode, phoneNum)
    }

    override fun setFrom(from: String?) {
        this.from = from
    }

    private fun onLoginPhone(param: Any?) {
        // If param is not PhoneLoginData, the safe cast gives null and nothing runs; even
        // loginType stays unchanged.
        val phoneLoginData = param as? PhoneLoginData?
        phoneLoginData?.run {
            viewModel.loginType.value = KEY_LOGIN_PHONE
            if (!LoginChecker.isNetworkAvailable(mApplicationContext)) {
                viewModel.sendSmsResult.value =
                    AuthFailResult(AuthFailResult.FailType.AUTH_LOCAL, 1000001, "")
                return
            }
            Logger.debug("LoginService") { "login with phone!param:$param" }
            Auth.loginWithSms(
                countryCode, phoneNum, smsCode
            )
        }

    }

    fun onKickOff(event: KickOutEvent) {
        Logger.debug("LoginService") { "onKickOff code = ${event.code} , des= ${event.description} , userid = ${event.userId}" }
        ToastUtils.showToast(
            mApplicationContext,
            "Your account has been kicked off." +
                    "Please log in again", Toast.LENGTH_LONG
        )

        // Clears the uid and the posted result so observers see a logged-out state. The back stack
        // is cleared only outside passenger mode, and then login opens with a kick-off tag.
        LoginUidStore.saveLoginUid(0)
        viewModel.loginResult.value = null
        if (!isPassengerModeEnable()) {
            NavManager.instance.clearBackStack()
        }
        EvneLorManager.navService.startLogin("LOGIN_FROM_KICKOFF")
    }

    fun onLogout(event: LogoutEvent) {
        Logger.debug("LoginService") { "logout $event" }
        LoginUidStore.saveLoginUid(0)
        viewModel.loginResult.value = null
        if (!isPassengerModeEnable()) {
            NavManager.instance.clearBackStack()
        }
        // Only a logout started through logout() reopens login; the flag is reset so a later
        // external logout does not.
        if(logoutRequested){
            EvneLorManager.navService.startLogin("LOGIN_FROM_LOGOUT")
            logoutRequested = false
        }

    }

    override fun onLoginCancel() {
        Logger.debug("LoginService") { "onLoginCancel" }
        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
    }

    override fun onLoginFailed(result: AuthFailResult) {
        Logger.debug("LoginService") { "[onLoginFailed]:$result" }
        // The type recorded when the attempt began, so the failure is tied to the right login
        // method.
        val type = viewModel.loginType.value
        viewModel.loginResult.value = LoginResult2(false, result.resultCode, result.description, loginType = type, from = from)
        val isAuto = viewModel.isAutoLogin.value
        // A null isAutoLogin also skips the report, so only attempts marked false by loginByType
        // are reported.
        if (isAuto != null && !isAuto) {
            LoginReporter.reportLoginResult(
                type, "${viewModel.getLoginRepository().isRegisterLiveData.value}", "0", "${result.resultCode}", from
            )
        }
    }

    override fun onLoginInterceptor(account: Account) {
        Logger.debug("LoginService") { "[onLoginInterceptor]:$account}" }
         //拦截处理
        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
    }

    override fun onLoginSuccess(info: Account) {
        Logger.debug("LoginService") { "[onLoginSuccess]:$info}" }
        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
        // The uid is stored before the login screen is popped and before the result is posted, so
        // observers see isLogin true.
        LoginUidStore.saveLoginUid(info.userId)
        viewModel.saveAccount(info)
        // The login screen is popped by the hash code of the LoginFragment class, after the uid
        // and account are saved.
        NavManager.instance.popFragment(LoginFragment::class.hashCode(), true)

        val type = viewModel.loginType.value
        viewModel.loginResult.value = LoginResult2(true, account = info, loginType = type, from = from)
        // Cleared after posting so the next login does not inherit this source tag.
        setFrom(null)

    }

    override fun onRequestVerificationCodeRes(result: AuthFailResult) {
        Logger.debug("LoginService") { "[onRequestVerificationCodeRes]:$result}" }
        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
        viewModel.sendSmsResult.value = result
    }

    private fun onLoginFacebook() {
        Logger.debug("LoginService") { "loginFacebook login" }
        viewModel.loginType.value = KEY_LOGIN_FACEBOOK
        Auth.loginThirdParty(
            RuntimeContext.activity as AeFragmentActivity,
            ThirdPartyProduct.FACEBOOK
        )
    }

    private fun onLoginGoogle() {
        Logger.debug("LoginService") { "loginGoogle login" }
        viewModel.loginType.value = KEY_LOGIN_GOOGLE
        Auth.loginThirdParty(
            RuntimeContext.activity as AeFragmentActivity,
            ThirdPartyProduct.GOOGLE
        )
    }

    /**
     * Inner so it can call the service's handlers. It registers itself with EventBus on
     * construction, so creating it in init is enough to subscribe.
     */
    inner class LoginSlyBridge {
        init {
            EventBus.register(this)
        }

        @MessageBinding
        fun onKickoff(event: KickOutEvent) {
            this@LoginService.onKickOff(event)
        }

        @MessageBinding
        fun onLogout(event: LogoutEvent) {
            this@LoginService.onLogout(event)
        }
    }

    companion object {
        /**
         * These keys are stored in loginType and then carried into LoginResult2 and LoginReporter
         * reports.
         */
        const val KEY_LOGIN_GOOGLE = "gg"
        const val KEY_LOGIN_PHONE = "phone"
        const val KEY_LOGIN_FACEBOOK = "fb"
    }

}

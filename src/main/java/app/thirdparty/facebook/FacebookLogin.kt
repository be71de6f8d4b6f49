/*
 * Drives a Facebook login through the SDK's LoginManager and reports the outcome to an
 * IThirdPartyListener. login stores the listener, clears any absent or expired session, resets the
 * failure state, registers loginCallback and then requests permissions. The hosting activity must
 * forward results to onActivityResult. That method stores a classification in resultCode and
 * collects intent extra keys into extraKeys, then hands the data to callbackManager. When no
 * profile is loaded yet, success waits for one through a ProfileTracker, which logout and release
 * stop.
 */
package app.thirdparty.facebook

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.evnelor.text.RuntimeContext
import app.thirdparty.ThirdPartyLogin
import app.thirdparty.util.AppVersion
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.AthenaFacebookResultWrapper
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.impl.facebook.FacebookResult

@Suppress("ObjectLiteralToLambda")
class FacebookLogin(
    private val product: ThirdPartyProduct
) : ThirdPartyLogin(product) {
    
    private val tag = "FacebookLogin"
    
    /**
     * Set once a valid token is seen and cleared by logout, so a logout before the profile arrives
     * stops the tracker from reporting success.
     */
    private var loggedIn = false
    
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    
    private var listener: IThirdPartyListener? = null
    
    /**
     * -1 after login and only ever overwritten with positive values, so onError uses the fixed
     * code 100020 unless onActivityResult classified the result.
     */
    private var resultCode: Int = -1
    
    /**
     * Reset by login and extended per intent extra key; keys a and b give "start,a ,b ".
     */
    private var extraKeys: String = "start"
    
    private var profileTracker: ProfileTracker? = null
    
    private val loginCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            // The current token is checked rather than loginResult's; without a valid one, only
            // the log line runs and the listener hears nothing.
            val accessToken = AccessToken.getCurrentAccessToken()
            val isLoggedIn = null != accessToken && !accessToken.isExpired
            if (accessToken != null && isLoggedIn) {
                loggedIn = true
                // The profile may not be loaded yet; wait for it before reporting success.
                if (Profile.getCurrentProfile() == null) {
                    // Stops itself on the first profile change, so each tracker reports at most
                    // once.
                    val profileTracker = object : ProfileTracker() {
                        override fun onCurrentProfileChanged(oldProfile: Profile?, newProfile: Profile?) {
                            stopTracking()
                            Profile.setCurrentProfile(newProfile)
                            if (loggedIn) {
                                listener?.onTPLSuccess(
                                    ThirdPartyProduct.FACEBOOK, ThirdPartyUserInfo(
                                        accessToken.token,
                                        Profile.getCurrentProfile()?.id ?: "",
                                        Profile.getCurrentProfile()?.name ?: "",
                                        0,
                                        Profile.getCurrentProfile()
                                            ?.getProfilePictureUri(500, 500) ?: Uri.EMPTY,
                                        ""
                                    )
                                )
                            }
                        }
                    }
                    profileTracker.startTracking()
                    this@FacebookLogin.profileTracker = profileTracker
                } else {
                    // A profile is already loaded, so success is reported at once with a 500 by
                    // 500 picture URI.
                    listener?.onTPLSuccess(
                        ThirdPartyProduct.FACEBOOK,
                        ThirdPartyUserInfo(
                            accessToken.token,
                            Profile.getCurrentProfile()?.id ?: "",
                            Profile.getCurrentProfile()?.name ?: "",
                            0,
                            Profile.getCurrentProfile()?.getProfilePictureUri(500, 500)
                                ?: Uri.EMPTY,
                            ""
                        )
                    )
                }
            }
            KLog.i(
                tag,
                "facebook onSuccess. accessToken $accessToken, isLoggedIn $isLoggedIn"
            )
        }
        
        // A cancel still counts as a success when a valid token already exists; only without one
        // is onCancel forwarded.
        override fun onCancel() {
            val accessToken = AccessToken.getCurrentAccessToken()
            val isLoggedIn = null != accessToken && !accessToken.isExpired
            if (accessToken != null && isLoggedIn) {
                KLog.i(
                    tag,
                    "facebook onCancel. accessToken $accessToken, isLoggedIn $isLoggedIn"
                )
                listener?.onTPLSuccess(
                    ThirdPartyProduct.FACEBOOK, ThirdPartyUserInfo(
                        accessToken.token,
                        Profile.getCurrentProfile()?.id ?: "",
                        Profile.getCurrentProfile()?.name ?: "",
                        0,
                        Profile.getCurrentProfile()?.getProfilePictureUri(500, 500) ?: Uri.EMPTY,
                        ""
                    )
                )
            } else {
                KLog.i(
                    tag,
                    "facebook onCancel. accessToken $accessToken, isLoggedIn $isLoggedIn."
                )
                listener?.onCancel(ThirdPartyProduct.FACEBOOK)
            }
        }
        
        override fun onError(exception: FacebookException) {
            KLog.e(
                tag,
                "facebook onError, version: ${
                    AppVersion.getVersionName(
                        "com.facebook.katana"
                    )
                }", exception
            )
            // A resultCode of 5 becomes a cancel. Any other positive value maps to 100060 plus it
            // (for example, 2 gives 100062), with extraKeys prepended to the message.
            if (resultCode > 0) {
                if (resultCode == 5) {
                    listener?.onCancel(ThirdPartyProduct.FACEBOOK)
                } else {
                    listener?.onTPLFailed(
                        ThirdPartyProduct.FACEBOOK,
                        ThirdPartyFailResult(
                            ThirdPartyFailResult.FailType.THIRDPARTY_SDK,
                            100060 + resultCode,
                            "facebook onError"
                        ),
                        Exception(extraKeys + exception.message, exception)
                    )
                }
            } else {
                listener?.onTPLFailed(
                    ThirdPartyProduct.FACEBOOK,
                    ThirdPartyFailResult(
                        ThirdPartyFailResult.FailType.THIRDPARTY_SDK,
                        100020,
                        "facebook onError"
                    ),
                    exception
                )
            }
        }
    }
    
    override fun getProduct(): ThirdPartyProduct {
        return product
    }
    
    override fun initSdk() {
        try {
            FacebookSdk.sdkInitialize(RuntimeContext.appContext)
        } catch (e: Exception) {
            KLog.i(tag, "init sdk fail", e)
        }
    }
    
    /**
     * Clearing loggedIn first keeps a pending tracker from reporting success; LoginManager
     * failures are only logged.
     */
    override fun logout() {
        KLog.i(tag, "logout")
        loggedIn = false
        profileTracker?.stopTracking()
        try {
            LoginManager.getInstance().logOut()
            KLog.i(tag, "facebook logout success.")
        } catch (e: Exception) {
            KLog.e(tag, "facebook logout fail. $e")
        }
    }
    
    /**
     * Callbacks after this reach no listener; login must run again to re-register.
     */
    override fun release() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
        profileTracker?.stopTracking()
        listener = null
    }
    
    override fun login(activity: AeFragmentActivity, listener: IThirdPartyListener) {
        this.listener = listener
        initSdk()
        try {
            val currentAccessToken = AccessToken.getCurrentAccessToken()
            // A still-valid session is kept, which lets onCancel report it as a success.
            if (currentAccessToken == null || currentAccessToken.isExpired) {
                LoginManager.getInstance().logOut()
            }
        } catch (e: Exception) {
            KLog.e(tag, "facebook logout fail, $e")
        }
        resultCode = -1
        extraKeys = "start"
        
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback)
        
        // public_profile is inserted at the front of the shared list itself, so the change
        // persists for later logins; an empty list requests only public_profile.
        if (FacebookPermissions.permissions.size > 0) {
            if (!FacebookPermissions.permissions.contains("public_profile")) {
                FacebookPermissions.permissions.add(0, "public_profile")
            }
            LoginManager.getInstance()
                .logInWithReadPermissions(activity, FacebookPermissions.permissions)
        } else {
            LoginManager.getInstance()
                .logInWithReadPermissions(activity, listOf("public_profile"))
        }
    }
    
    /**
     * 0 means nothing notable. With an unreadable FacebookResult, it gives 5 when canceled and
     * otherwise 2. With a readable one, RESULT_OK plus SUCCESS without a token gives 1, canceled
     * gives 0 and any other code gives 4. Without an intent, any code that isn't canceled gives 4.
     */
    fun resolveResultCode(requestCode: Int, code: Int, intent: Intent?): Int {
        var resultCode: Int = 0
        if (intent != null) {
            var facebookResult: FacebookResult? = null
            try {
                facebookResult = AthenaFacebookResultWrapper.convert(intent)
            } catch (e: Exception) {
                KLog.e(tag, "convert to FacebookResult fail", e)
            }
            if (facebookResult == null) {
                if (code != Activity.RESULT_CANCELED) {
                    resultCode = 0x02
                } else {
                    resultCode = 0x05
                }
            } else {
                when (code) {
                    Activity.RESULT_OK -> {
                        if (facebookResult.code == FacebookResult.Code.SUCCESS && facebookResult.token == null) {
                            resultCode = 0x01
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                    }
                    else -> {
                        resultCode = 0x04
                    }
                }
            }
        } else {
            if (code != Activity.RESULT_CANCELED) {
                resultCode = 0x04
            }
        }
        return resultCode
    }
    
    override fun onActivityResult(requestCode: Int, code: Int, data: Intent): Boolean {
        // Other request codes return false so the caller can route them elsewhere.
        if (CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() == requestCode) {
            val resultCode: Int = resolveResultCode(requestCode, code, data)
            // Only positive codes are stored, so a result of 0 leaves the field as it was.
            if (resultCode > 0) {
                this.resultCode = resultCode
                data.extras?.keySet()?.let {
                    it.forEach {
                        extraKeys += ",$it "
                    }
                }
            }
            // Must follow the classification above, because this can dispatch to onError, which
            // reads resultCode and extraKeys.
            return callbackManager.onActivityResult(requestCode, code, data)
        }
        return false
    }
}

package app.thirdparty

import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * Sign-in through one third-party provider.
 */
abstract class ThirdPartyLogin(private val thirdPartyProduct: ThirdPartyProduct) {

    open fun getProduct(): ThirdPartyProduct = thirdPartyProduct

    abstract fun initSdk()

    abstract fun login(activity: AeFragmentActivity, listener: IThirdPartyListener)

    abstract fun logout()

    /** Drops the listener and any SDK callbacks; the instance can log in again afterwards. */
    abstract fun release()

    /** True when the result belonged to this provider's sign-in. */
    abstract fun onActivityResult(requestCode: Int, code: Int, data: Intent): Boolean
}

// Stand-in for the athena SDK's device id lookup: the system's ANDROID_ID of this app's install.
package sdk.base.device

import android.annotation.SuppressLint
import android.provider.Settings
import sdk.common.util.AppContext

object AndroidIdProvider {
    /** Empty before the platform knows the app's context. */
    val androidId: String
        @SuppressLint("HardwareIds")
        get() = AppContext.current?.context?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: ""
}

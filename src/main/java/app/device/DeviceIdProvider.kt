package app.device

import app.evnelor.text.RuntimeContext
import com.yy.hiidostatis.api.WellatoSDK

/**
 * The device id (hdid) that requests and reports carry. The statistics SDK makes it once and keeps
 * it, so every call returns the same id on one install.
 */
object DeviceIdProvider {

    @JvmStatic
    fun getDeviceId(): String = WellatoSDK.g().a(RuntimeContext.appContext)
}

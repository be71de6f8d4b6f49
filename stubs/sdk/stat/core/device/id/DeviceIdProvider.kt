// Stand-in for the statistics SDK core's device ids: the system's Android id and Wi-Fi MAC address.
package sdk.stat.core.device.id

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings

object DeviceIdProvider {
    @JvmStatic
    fun getDeviceId(context: Context): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getMac(context: Context): String? =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo?.macAddress
}

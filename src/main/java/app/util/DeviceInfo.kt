/*
 * Attaches a JSON object holding the last login uid and the device id under the "deviceInfo" key,
 * either as a nested object or, for string maps, as its JSON text.
 */
package app.util

import app.device.DeviceIdProvider
import app.login.LoginUidStore
import org.json.JSONObject

object DeviceInfo {

    fun addDeviceInfo(jsonObject: JSONObject) {
        jsonObject.put("deviceInfo",getDeviceInfo())
    }

    fun addDeviceInfo(params: HashMap<String, String>) {
        params.put("deviceInfo",getDeviceInfo().toString())
    }

    fun getDeviceInfo():JSONObject{
        val json = JSONObject()
        json.put("uid", LoginUidStore.getLastUid())
        json.put("hdid", DeviceIdProvider.getDeviceId())
        return json
    }
}

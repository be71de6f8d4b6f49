// Stand-in for Xiaomi's GetApps install referrer library, which no registry serves here. The real client binds to the
// GetApps store's referrer service; this device has no GetApps store, so a connection ends unavailable, with no referrer.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {

    fun isReady(): Boolean = false

    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)

    fun endConnection() {
    }

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("not connected to the GetApps store")

    class Builder internal constructor() {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder()
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installVersion: String?,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long
)

/*
 * Asks the platform ConnectivityManager for the active network and reduces it to a
 * ConnectivityState, keeping the latest result in cachedState. The receiver reads the cache before
 * querying, so together the two calls give the state before and after a broadcast.
 */
package com.yy.evnelor.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import f.o.f.k1.network.NetworkConstants

object ConnectvityUtil {

    /**
     * Filled by a real query when the object is first used, so the cache always holds a state.
     */
    private var cachedState = getConnectivityState()

    fun getConnectivityState(): IConnectivityCore.ConnectivityState {
        val connectivityManager = RuntimeContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        if (connectivityManager == null) {
            Logger.error(NetworkConstants.getReceiverName()) {"unable to get ConnectivityManager"}

            cachedState = IConnectivityCore.ConnectivityState.NetworkUnavailable
            return cachedState
        }

        val networkInfo = connectivityManager.activeNetworkInfo

        // No active network, or one that is not connected, counts as unavailable.
        return if (networkInfo == null || !networkInfo.isConnected) {
            cachedState = IConnectivityCore.ConnectivityState.NetworkUnavailable
            cachedState
        } else {
            Logger.info(NetworkConstants.getReceiverName()) {"networt type ${networkInfo.type} state ${networkInfo.state} isAvailable ${networkInfo.isAvailable} isConnected ${networkInfo.isConnected}"}

            // Wifi and mobile map to their own states; every other network type, such as Ethernet,
            // becomes ConnectedViaOther.
            cachedState = when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI ->  IConnectivityCore.ConnectivityState.ConnectedViaWifi
                ConnectivityManager.TYPE_MOBILE -> IConnectivityCore.ConnectivityState.ConnectedViaMobile
                else -> IConnectivityCore.ConnectivityState.ConnectedViaOther
            }
            cachedState
        }
    }

    /**
     * Returns the result of the latest getConnectivityState call without querying again.
     */
    fun getCachedState(): IConnectivityCore.ConnectivityState {
        return cachedState
    }
}

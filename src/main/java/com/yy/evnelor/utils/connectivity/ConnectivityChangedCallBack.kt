/*
 * Told the previous and current connectivity state when the receiver finds that they differ.
 */
package com.yy.evnelor.utils.connectivity

interface ConnectivityChangedCallBack {
    fun onConnectivityChanged(preState: IConnectivityCore.ConnectivityState, curState: IConnectivityCore.ConnectivityState)
}

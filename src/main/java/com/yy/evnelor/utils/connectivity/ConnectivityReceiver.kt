/*
 * On each broadcast, compares the cached connectivity state with a freshly queried one. It
 * notifies every registered callback only when the two differ.
 */
package com.yy.evnelor.utils.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.evnelor.text.util.log.Logger
import f.o.f.k1.network.NetworkConstants

class ConnectivityReceiver : BroadcastReceiver() {
    val callbacks = ArrayList<ConnectivityChangedCallBack>()

    companion object {}

    override fun onReceive(context: Context?, intent: Intent?) {

        // Must be read before getConnectivityState, because that call overwrites the cached value
        // with the new result.
        val preState = ConnectvityUtil.getCachedState()
        val curState = ConnectvityUtil.getConnectivityState()

        Logger.info(NetworkConstants.getReceiverName()) {
            "ConnectivityReceiver onReceive preState = $preState curState = $curState"
        }

        if (preState.equals(curState)) { //两次的状态是一样的
            return
        }

        // Callbacks run in the order they were added to the public list.
        for (callback in callbacks) {
            callback.onConnectivityChanged(preState, curState)
        }
    }
}

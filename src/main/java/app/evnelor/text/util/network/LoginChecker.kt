/*
 * Reads the active network from ConnectivityManager and classifies it as none, Wi-Fi, mobile or
 * other. One connectivity broadcast receiver lives while any listener is registered: the first add
 * creates it and the removal that empties the list unregisters it. The receiver compares each
 * broadcast's type with the last one seen and notifies only on a real change.
 */
package app.evnelor.text.util.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.utils.network.NetworkChangeListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells whether the device can reach the network before a request is made, and tells listeners
 * when the kind of connection changes.
 */
object LoginChecker {
    const val NETWORK_NONE = 0
    const val NETWORK_WIFI = 1
    const val NETWORK_MOBILE = 2
    const val NETWORK_OTHER = 3

    /**
     * Copy-on-write, so the receiver can loop over listeners while add or remove runs on another
     * thread.
     */
    private val listeners = CopyOnWriteArrayList<NetworkChangeListener>()
    private var receiver: BroadcastReceiver? = null
    /**
     * Seeded when the receiver is registered, so a first broadcast reporting the same type
     * notifies nobody.
     */
    private var lastType = NETWORK_NONE

    /** A null context falls back to the application context. */
    fun isNetworkAvailable(context: Context?): Boolean = getNetworkType(context) != NETWORK_NONE

    /** One of NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_OTHER. */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context?): Int {
        val manager = (context ?: RuntimeContext.appContext).applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return NETWORK_NONE
        val info = manager.activeNetworkInfo
        // A network that exists but is not yet connected counts as none.
        if (info == null || !info.isConnected) {
            return NETWORK_NONE
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
            ConnectivityManager.TYPE_MOBILE -> NETWORK_MOBILE
            else -> NETWORK_OTHER
        }
    }

    /** The listener gets the new network type, on the main thread, each time it changes. */
    @Suppress("DEPRECATION")
    @Synchronized
    fun addNetworkChangeListener(listener: NetworkChangeListener) {
        // Adding the same listener twice keeps one entry, so it hears each change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        if (receiver == null) {
            val context = RuntimeContext.appContext
            lastType = getNetworkType(context)
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    val type = getNetworkType(context)
                    if (type == lastType) {
                        return
                    }
                    lastType = type
                    listeners.forEach { it.onChange(type) }
                }
            }.also { context.registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) }
        }
    }

    @Synchronized
    fun removeNetworkChangeListener(listener: NetworkChangeListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            // Removing an unknown listener while others remain leaves the receiver alone. Once the
            // list is empty, the receiver is dropped, and a later add registers a new one with a
            // freshly read type.
            receiver?.let { RuntimeContext.appContext.unregisterReceiver(it) }
            receiver = null
        }
    }
}

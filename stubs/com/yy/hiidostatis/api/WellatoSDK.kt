// Stand-in for the Wellato statistics SDK facade: keeps a device id and records reported events locally.
package com.yy.hiidostatis.api

import android.content.Context
import java.util.UUID

class WellatoSDK private constructor() {

    interface HdidReceiver {
        fun onHdidReceived(hdid: String)
    }

    class Event(val eventId: String, val label: String, val params: Map<String, String?>, val time: Long)

    private val events = ArrayList<Event>()

    @Volatile
    var pushToken: String? = null
        private set

    /** The device id: made once, then kept in the app's preferences. */
    @Synchronized
    fun a(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_HDID, null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString(KEY_HDID, it).apply()
        }
    }

    fun a(context: Context, receiver: HdidReceiver) {
        receiver.onHdidReceived(a(context))
    }

    /** Records the push token the app registered with. */
    fun a(token: String) {
        pushToken = token
    }

    @Synchronized
    fun reportEvent(eventId: String, label: String, params: Map<String, String?>) {
        if (events.size == MAX_EVENTS) events.removeAt(0)
        events.add(Event(eventId, label, LinkedHashMap(params), System.currentTimeMillis()))
    }

    /** The recorded events, oldest first. */
    @Synchronized
    fun events(): List<Event> = ArrayList(events)

    companion object {
        private const val PREFS = "wellato_sdk"
        private const val KEY_HDID = "hdid"
        private const val MAX_EVENTS = 1000
        private val instance = WellatoSDK()

        @JvmStatic
        fun g(): WellatoSDK = instance
    }
}

package f.o.f.net

import androidx.collection.ArrayMap
import j.s

internal object ClientCache {
    /**
     * Clients are keyed by timeout, and key 1 holds the default client.
     */
    private val clients = ArrayMap<Int, s>(3)


    internal fun putClient(timeout: Int, client: s) {
        clients.put(timeout, client)
    }

    /**
     * An unknown timeout falls back to the default client and never builds a new one.
     */
    internal fun getClient(timeout: Int): s {
        return clients.get(timeout) ?: getDefaultClient()
    }

    /**
     * Built on first use and then reused.
     */
    internal fun getDefaultClient(): s {
        var client: s? = clients.get(1)
        if (client == null) {
            client = s.b().a()
            clients.put(1, client)
        }
        return client!!
    }


}

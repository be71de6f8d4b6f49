/*
 * Keeps OkHttp clients keyed by timeout value. Key 1 is also the default slot: it is built lazily
 * and getClient falls back to it for any timeout with no stored client.
 */
package f.o.f.net

import androidx.collection.ArrayMap
import okhttp3.OkHttpClient

internal object ClientCache {
    private val clients = ArrayMap<Int, OkHttpClient>(3)


    internal fun putClient(timeout: Int, client: OkHttpClient) {
        clients.put(timeout, client)
    }

    internal fun getClient(timeout: Int): OkHttpClient {
        return clients.get(timeout) ?: getDefaultClient()
    }

    internal fun getDefaultClient(): OkHttpClient {
        var client: OkHttpClient? = clients.get(1)
        if (client == null) {
            client = OkHttpClient.Builder().build()
            clients.put(1, client)
        }
        return client!!
    }


}

// Stand-in for the athena SDK's remote config: no config server here, so each key answers the caller's default until a value is put; watchers of a key hear of each new value.
package tv.athena.config.manager

import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AppConfig private constructor() {
    private val values = ConcurrentHashMap<String, String>()
    private val watchers = ConcurrentHashMap<String, CopyOnWriteArrayList<ConfigKeyChangedCallBack>>()

    fun a(key: String, default: Int): Int = values[key]?.toIntOrNull() ?: default
    fun a(key: String, default: Long): Long = values[key]?.toLongOrNull() ?: default
    fun a(key: String, default: Boolean): Boolean = values[key]?.toBooleanStrictOrNull() ?: default
    fun a(key: String, default: String): String = values[key] ?: default

    /** Watches the key: the callback gets each new value. */
    fun a(key: String, callback: ConfigKeyChangedCallBack) {
        watchers.getOrPut(key) { CopyOnWriteArrayList() }.add(callback)
    }

    /** Sets the key's value (as config delivery would) and tells its watchers. */
    fun put(key: String, value: String) {
        if (values.put(key, value) != value) {
            watchers[key]?.forEach { it.keyChanged(value) }
        }
    }

    companion object {
        @JvmField
        val d = AppConfig()
    }
}

/*
 * Holds preferences in a HashMap loaded once from the JSON file by the constructor, and answers
 * every read from memory under a lock on that map. An Editor collects puts and removals in its own
 * map. commit or apply then merges them into memory, writes a JSON snapshot of the whole map and
 * tells listeners which keys changed. Each entry is stored as an object with a type tag and a
 * value, for example {"count":{"t":"i","v":5}}, which load turns back into the same Kotlin type.
 */
package app.util2

import android.content.SharedPreferences
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors

/**
 * SharedPreferences kept in memory and saved as JSON in one file. Every value is stored with its
 * type, so an Int read back is still an Int. commit writes at once; apply writes on a background
 * thread. mode is kept for the caller's reference only: the file is private to the app.
 */
class CacheSharedPreferences(private val file: File, val mode: Int) : SharedPreferences {

    /**
     * The only source the getters read; every access synchronizes on this map.
     */
    private val values = HashMap<String, Any?>()
    /**
     * Insertion ordered and free of duplicates, so each listener is called once per changed key,
     * in the order it registered.
     */
    private val listeners = LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener>()
    /**
     * Makes sure a commit and a background apply never write the file at the same time.
     */
    private val writeLock = Any()

    init {
        load()
    }

    private fun load() {
        if (!file.exists()) return
        // Keys read before a parse error stay in the map, and the error is only logged, so a
        // corrupt file gives partial or empty preferences rather than a crash.
        try {
            val root = JSONObject(file.readText())
            for (key in root.keys()) {
                val entry = root.getJSONObject(key)
                // An unknown type tag stores null, so contains reports the key while every getter
                // returns its default.
                values[key] = when (entry.getString(TYPE)) {
                    "s" -> entry.getString(VALUE)
                    "i" -> entry.getInt(VALUE)
                    "l" -> entry.getLong(VALUE)
                    "f" -> entry.getDouble(VALUE).toFloat()
                    "b" -> entry.getBoolean(VALUE)
                    "set" -> {
                        val array = entry.getJSONArray(VALUE)
                        (0 until array.length()).mapTo(HashSet()) { array.getString(it) }
                    }
                    else -> null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "unreadable preferences file ${file.path}", e)
        }
    }

    /**
     * The snapshot is built under the map lock, so the JSON matches one state of the map. Values
     * of other types, null included, are skipped and so are gone after the next load.
     */
    private fun snapshotJson(): String {
        val root = JSONObject()
        synchronized(values) {
            for ((key, value) in values) {
                val entry = JSONObject()
                when (value) {
                    is String -> entry.put(TYPE, "s").put(VALUE, value)
                    is Int -> entry.put(TYPE, "i").put(VALUE, value)
                    is Long -> entry.put(TYPE, "l").put(VALUE, value)
                    is Float -> entry.put(TYPE, "f").put(VALUE, value.toDouble())
                    is Boolean -> entry.put(TYPE, "b").put(VALUE, value)
                    is Set<*> -> entry.put(TYPE, "set").put(VALUE, JSONArray(value.filterIsInstance<String>()))
                    else -> continue
                }
                root.put(key, entry)
            }
        }
        return root.toString()
    }

    private fun write(json: String): Boolean {
        synchronized(writeLock) {
            return try {
                file.parentFile?.mkdirs()
                val tmp = File(file.path + ".tmp")
                tmp.writeText(json)
                // If the temp file cannot be renamed over the target, the JSON is written straight
                // into the target and the temp file is removed. Either path reports success.
                tmp.renameTo(file) || run {
                    file.writeText(json)
                    tmp.delete()
                    true
                }
            } catch (e: Exception) {
                Log.e(TAG, "cannot write preferences file ${file.path}", e)
                false
            }
        }
    }

    override fun getAll(): MutableMap<String, *> = synchronized(values) { HashMap(values) }

    override fun getString(key: String?, defValue: String?): String? =
        synchronized(values) { values[key] as? String ?: defValue }

    /**
     * Returns a new mutable set, so the caller's changes to it never reach the stored one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        synchronized(values) { (values[key] as? Set<String>)?.toMutableSet() ?: defValues }

    /**
     * Reads cast by exact type: after putInt("n", 5), getLong("n", 0L) returns 0L, because a boxed
     * Int is not a Long.
     */
    override fun getInt(key: String?, defValue: Int): Int =
        synchronized(values) { values[key] as? Int ?: defValue }

    override fun getLong(key: String?, defValue: Long): Long =
        synchronized(values) { values[key] as? Long ?: defValue }

    override fun getFloat(key: String?, defValue: Float): Float =
        synchronized(values) { values[key] as? Float ?: defValue }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        synchronized(values) { values[key] as? Boolean ?: defValue }

    override fun contains(key: String?): Boolean = synchronized(values) { values.containsKey(key) }

    override fun edit(): SharedPreferences.Editor = Editor()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        if (listener != null) synchronized(listeners) { listeners.add(listener) }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        if (listener != null) synchronized(listeners) { listeners.remove(listener) }
    }

    private inner class Editor : SharedPreferences.Editor {
        /**
         * Holds only this editor's pending edits; nothing reaches values until commit or apply.
         */
        private val changes = HashMap<String, Any?>()
        private var clear = false

        private fun put(key: String?, value: Any?): SharedPreferences.Editor {
            if (key != null) synchronized(changes) { changes[key] = value }
            return this
        }

        override fun putString(key: String?, value: String?) = put(key, value)

        /**
         * Stores a copy, so later changes to the caller's set do not alter the pending value.
         */
        override fun putStringSet(key: String?, values: MutableSet<String>?) = put(key, values?.toHashSet())

        override fun putInt(key: String?, value: Int) = put(key, value)

        override fun putLong(key: String?, value: Long) = put(key, value)

        override fun putFloat(key: String?, value: Float) = put(key, value)

        override fun putBoolean(key: String?, value: Boolean) = put(key, value)

        override fun remove(key: String?) = put(key, this)

        override fun clear(): SharedPreferences.Editor {
            clear = true
            return this
        }

        /**
         * Applies the edits in memory and returns the keys that changed.
         */
        private fun applyToMemory(): List<String> {
            val changed = ArrayList<String>()
            synchronized(values) {
                // clear is applied before the pending puts, so clear().putInt("a", 1) leaves only
                // a.
                if (clear) {
                    changed.addAll(values.keys)
                    values.clear()
                }
                synchronized(changes) {
                    for ((key, value) in changes) {
                        // The editor itself marks a removal, and a null value removes too.
                        if (value === this || value == null) {
                            if (values.remove(key) != null || values.containsKey(key)) changed.add(key)
                        } else if (values[key] != value) {
                            values[key] = value
                            changed.add(key)
                        }
                    }
                    changes.clear()
                }
                clear = false
            }
            return changed
        }

        private fun notifyListeners(keys: List<String>) {
            // The listeners are copied first, so a listener may unregister itself during its
            // callback. The calls run on the thread that called commit or apply.
            val current = synchronized(listeners) { ArrayList(listeners) }
            for (key in keys) {
                for (listener in current) {
                    listener.onSharedPreferenceChanged(this@CacheSharedPreferences, key)
                }
            }
        }

        override fun commit(): Boolean {
            // Memory is updated before the write, so a false return still leaves the new values
            // visible to readers.
            val keys = applyToMemory()
            val written = synchronized(writeLock) { write(snapshotJson()) }
            notifyListeners(keys)
            return written
        }

        override fun apply() {
            val keys = applyToMemory()
            // The snapshot is taken when the writer thread runs, so it also carries edits applied
            // after this one. Listeners are told before the file is written.
            writer.execute { synchronized(writeLock) { write(snapshotJson()) } }
            notifyListeners(keys)
        }
    }

    companion object {
        private const val TAG = "CacheSharedPreferences"
        private const val TYPE = "t"
        private const val VALUE = "v"

        /**
         * One thread for all apply writes, so they reach the files in the order they were made.
         */
        private val writer = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "prefs-write").apply { isDaemon = true }
        }
    }
}

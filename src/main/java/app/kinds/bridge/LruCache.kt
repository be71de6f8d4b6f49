/*
 * Keeps a bounded map and evicts least recently used entries once the summed entry sizes exceed
 * maxSize. The LinkedHashMap runs in access order, so each get or put moves its key to the end,
 * and the first entry in iteration is the eldest. put and get change the map, size and counters
 * under the instance lock. They then call trimToSize, which takes the lock again for each
 * eviction. entryRemoved is always called outside the lock.
 */
package app.kinds.bridge

class LruCache<K : Any, V : Any>(maxSize: Int) {

    private var maxSize: Int = 0
    private val map: LinkedHashMap<K, V>
    private var size: Int = 0
    private var putCount: Int = 0
    private var createCount: Int = 0
    private var evictionCount: Int = 0
    private var hitCount: Int = 0
    private var missCount: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        this.maxSize = maxSize
        // The true argument selects access order, which trimToSize relies on to find the least
        // recently used entry.
        this.map = LinkedHashMap(0, 0.75f, true)
    }

    fun put(key: K?, value: V?): V? {
        if (key == null || value == null) {
            throw NullPointerException("key == null || value == null")
        }
        var previous: V? = null
        synchronized(this) {
            putCount++
            size += safeSizeOf(key, value)
            // The new value's size is added before the put and any replaced value's size
            // subtracted after, so size stays the sum over the current entries.
            previous = map.put(key, value)
            if (previous != null) {
                size -= safeSizeOf(key, previous!!)
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous!!, value)
        }

        // With sizeOf returning 1 and maxSize 2, a third distinct key makes size 3, and the eldest
        // key is evicted.
        trimToSize(maxSize)
        return previous
    }

    protected fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {}

    operator fun get(key: K?): V? {
        if (key == null) {
            throw NullPointerException("key == null")
        }
        synchronized(this) {
            val mapValue = map[key]
            if (mapValue != null) {
                hitCount++
                return mapValue
            }
            missCount++
        }


        // The lock is released while create runs, so another thread may store a value for the same
        // key meanwhile; create here returns null, so a miss returns null.
        val createdValue = create(key) ?: return null

        run {
            val value = synchronized(this) {
                createCount++
                val mapValue = map.put(key, createdValue)
                if (mapValue != null) {
                    // Another thread stored a value while create ran, so that value is put back
                    // and the created one is reported as discarded; size is left unchanged.
                    map[key] = mapValue
                } else {
                    size += safeSizeOf(key, createdValue)
                }
                mapValue
            }
            if (value != null) {
                entryRemoved(false, key, createdValue, value)
                return value
            } else {
                trimToSize(maxSize)
                return createdValue
            }
        }

    }

    @Synchronized
    override fun toString(): String {
        val accesses = hitCount + missCount
        val hitPercent = if (accesses != 0)
            // Integer percentage: 3 hits and 1 miss give 100*3/4 = 75.
            100 * hitCount / accesses
        else
            0
        val formatArgs = arrayOf<Any>(maxSize, hitCount, missCount, hitPercent)
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", *formatArgs)
    }

    fun trimToSize(maxSize: Int) {

        while (true) {
            var evictedKey: K? = null
            var evictedValue: V? = null
            synchronized(this) {
                // A negative size, or a nonzero size with no entries, means sizeOf gave different
                // results for the same entry when it was added and when it was removed.
                if (size < 0 || map.isEmpty() && size != 0) {
                    throw IllegalStateException(javaClass.getName() + ".sizeOf() is reporting inconsistent results!")
                }
                if (size <= maxSize || map.isEmpty()) {
                    return
                }

                val toEvict = map.entries.iterator().next()
                evictedKey = toEvict.key
                evictedValue = toEvict.value
                map.remove(evictedKey)
                size -= safeSizeOf(evictedKey!!, evictedValue!!)
                evictionCount++
            }

            // The loop then rechecks size, evicting one entry per pass until it fits.
            entryRemoved(true, evictedKey!!, evictedValue!!, null)

        }

    }


    private fun safeSizeOf(key: K, value: V): Int {
        val entrySize = sizeOf(key, value)
        if (entrySize < 0) {
            throw IllegalStateException("Negative size: " + key + "=" + value)
        }
        return entrySize
    }

    fun sizeOf(key: K, value: V): Int {
        // Each entry counts as 1, so size is the entry count and maxSize caps the number of
        // entries.
        return 1
    }

    fun create(key: K): V? {
        return null
    }

}

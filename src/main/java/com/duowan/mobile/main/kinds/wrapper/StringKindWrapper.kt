/*
 * String-valued wrapper base that reports String as its type and reads and writes its value under
 * storageKey with KindStorage's string methods.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class StringKindWrapper<T : Kind>(
    storage: KindStorage,
    storageKey: String,
    dfValue: String,
    clz: Class<T>,
    featureCount: Int,
    alias: String,
    group: String,
) : MixedKindWrapper<T, String>(
    storage = storage,
    storageKey = storageKey,
    dfValue = dfValue,
    clz = clz,
    featureCount = featureCount,
    alias = alias,
    group = group
) {
    override fun type(): Class<*> {
        return String::class.java
    }

    override fun storageValue(): String {
        return storage.getString(storageKey(), dfValue)
    }

    /**
     * Writes go directly through putString, with no overridable step like storeInt in the integer
     * wrappers; reads fall back to dfValue.
     */
    override fun storeValue(value: String) {
        storage.putString(storageKey(), value)
    }
}

/*
 * Integer-valued wrapper base that reports the primitive int type and reads and writes its value
 * under storageKey through KindStorage.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class IntKindWrapper<T : Kind>(
    storage: KindStorage,
    storageKey: String,
    dfValue: Int,
    clz: Class<T>,
    featureCount: Int,
    alias: String,
    group: String,
) : MixedKindWrapper<T, Int>(
    storage = storage,
    storageKey = storageKey,
    dfValue = dfValue,
    clz = clz,
    featureCount = featureCount,
    alias = alias,
    group = group
) {
    override fun type() = Int::class.javaPrimitiveType!!

    override fun storageValue(): Int {
        // Unlike LayerKindWrapper, the param id here is fixed to "action" rather than passed in by
        // the subclass; dfValue is used as the default.
        return storage.getInt(storageKey(), dfValue, "action")
    }

    override fun storeValue(value: Int) {
        storeInt(value)
    }

    open fun storeInt(value: Int) {
        storage.putInt(storageKey(), value)
    }
}

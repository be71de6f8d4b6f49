/*
 * Integer-valued wrapper base that subclasses configure with a param id, which is forwarded to
 * KindStorage.getInt on every read.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class LayerKindWrapper<T : Kind>(
    storage: KindStorage,
    storageKey: String,
    dfValue: Int,
    clz: Class<T>,
    featureCount: Int,
    alias: String,
    group: String,
    private val mParamId:String
) : MixedKindWrapper<T, Int>(
    storage = storage,
    storageKey = storageKey,
    dfValue = dfValue,
    clz = clz,
    featureCount = featureCount,
    alias = alias,
    group = group
) {
    override fun type(): Class<*> {
        return Int::class.javaPrimitiveType!!
    }

    /**
     * Reads under storageKey with dfValue as the default; all four concrete experiment wrappers
     * here pass "action" as mParamId.
     */
    override fun storageValue(): Int {
        return storage.getInt(storageKey(), dfValue, mParamId)
    }

    override fun storeValue(value: Int) {
        storeInt(value)
    }

    /**
     * Writes go through putInt, which takes no param id, so mParamId affects reads only.
     */
    open fun storeInt(value: Int) {
        storage.putInt(storageKey(), value)
    }
}

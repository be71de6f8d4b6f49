/*
 * Common contract for an experiment wrapper: it exposes display data, converts a variant index
 * into a stored value of TYPE, and moves between a Kind instance and its stored value.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind

interface KindWrapper<T : Kind?, TYPE : Any?> {
    fun getAllFeaturesInstance(): List<Kind>
    fun alias(): String
    fun enableForDebug(): Boolean
    fun group(): String
    fun getValueByIndex(index: Int): TYPE
    fun type(): Class<*>
    fun storeInstance(instance: T)

    fun instance(): T

    fun store(feature: TYPE)
    fun storageKey(): String
    fun storageValue(): TYPE
}

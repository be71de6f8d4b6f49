/*
 * Persistence contract that the wrappers read and write experiment values through, keyed by
 * storage key; getInt also takes a param id, which the layer wrappers supply.
 */
package com.duowan.mobile.main.kinds

interface KindStorage {
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int, paramId: String): Int

    fun putString(key: String, value: String)
    fun getString(key: String, defaultValue: String): String

    fun isDebug(): Boolean
}

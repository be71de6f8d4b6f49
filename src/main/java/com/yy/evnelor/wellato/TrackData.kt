/*
 * Stores string key/value data for one tracked fragment class in a map created lazily on first
 * use; a missing key reads as an empty string.
 */
package com.yy.evnelor.wellato

import androidx.fragment.app.Fragment

class TrackData(val clazz: Class<Fragment>) {

    private val mData: Lazy<MutableMap<String, String>> = lazy {
        mutableMapOf()
    }

    fun putData(key: String, value: String) {
        dataMap[key] = value
    }

    fun getData(key: String): String {
        return dataMap[key] ?: ""
    }

    private val dataMap: MutableMap<String, String>
        get() = mData.value
}

package com.yy.hiidostatis.api

/**
 * The fields of one statistics record, kept in insertion order.
 */
class StatisContent {

    private val fields = LinkedHashMap<String, String>()

    fun put(key: String, value: String?) {
        fields[key] = value ?: ""
    }

    fun get(key: String): String? = fields[key]

    /** The record as a query string, for example "act=click&uid=42". */
    override fun toString(): String {
        return fields.entries.joinToString("&") { "${it.key}=${it.value}" }
    }
}

/*
 * Builds a lazily evaluated log message containing the backend history id.
 */
package com.yy.evnelor.search.result

class HistoryIdMessage(private val historyId: String) : () -> String {
    override fun invoke(): String {
        return "history id from backend:$historyId"
    }
}

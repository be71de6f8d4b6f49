// Stand-in for the crash SDK's record of recent screens, written into crash reports.
package com.yy.sdk.crashreport

class ActivityHistory private constructor() {
    private val records = ArrayDeque<String>()

    @Synchronized
    fun addRecord(record: String) {
        records.addLast(record)
        while (records.size > MAX_RECORDS) {
            records.removeFirst()
        }
    }

    @Synchronized
    fun records(): List<String> = records.toList()

    companion object {
        private const val MAX_RECORDS = 20

        @JvmField
        val INSTANCE = ActivityHistory()
    }
}

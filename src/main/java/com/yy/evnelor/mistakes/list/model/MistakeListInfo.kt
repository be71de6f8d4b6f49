/*
 * Formats a millisecond timestamp as a short label relative to today.
 */
package com.yy.evnelor.mistakes.list.model

import app.util2.DateUtils2
import app.evnelor.text.util.log.Logger
import java.text.SimpleDateFormat
import java.util.Date

fun Long.getReadableDate(): String {
    // dd/MM/yyyy
    // Today HH:mm
    // Yesterday HH:mm

    return try {

        val currentMillis = System.currentTimeMillis()

        // Yesterday means the same day as now minus 86,400,000 ms; for example, a 23:30 stamp from
        // the previous day gives "Yesterday 23:30". Older stamps use dd/MM/yyyy.
        if (DateUtils2.isSameDay(currentMillis, this)) {
            "Today " + SimpleDateFormat("HH:mm").format(Date(this))
        } else if (DateUtils2.isSameDay(currentMillis - 24 * 3600000, this)) {
            "Yesterday " + SimpleDateFormat("HH:mm").format(Date(this))
        } else {
            SimpleDateFormat("dd/MM/yyyy").format(Date(this))
        }

    } catch (e: Throwable) {
        // Any error is logged and yields an empty string.
        Logger.error("MistakeListInfo", e) { "getReadableDate exception" }
        ""
    }
}

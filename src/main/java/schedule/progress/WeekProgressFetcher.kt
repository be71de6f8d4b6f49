/*
 * Requests the weekly study progress for a timestamp and hands the caller one WeekDayProgress per
 * returned duration entry. The request body carries a microsecond log id, the device's GMT offset
 * from the companion formatter, and the timestamp. onSucc runs only when both the bean and its
 * result are non-null; failures and empty responses call nothing.
 */
package schedule.progress

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.schedule.RespWeekDayProgress
import java.util.TimeZone
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class WeekProgressFetcher {

    fun fetchWeekProgress(timestamp: Long, onSucc: (List<WeekDayProgress>) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("logId", MicrosClock.instance.currentMicros())
        jsonObject.put("timezone", TimeZoneFormatter.gmtOffset)
        jsonObject.put("timestamp", timestamp)

        KoHttp.postKoBean(ApiEndpoints.instance.getWeeklyProgressUrl(),
                jsonObject, RespWeekDayProgress::class.java, object : ICallBack<KoBean<RespWeekDayProgress>> {
            override fun onSuccess(bean: KoBean<RespWeekDayProgress>?) {
                bean?.result?.let {
                    val list = mutableListOf<WeekDayProgress>()
                    // Each duration becomes one entry in the server's order, and every entry is
                    // paired with the same standardStudyHour target.
                    it.duration.forEach { studyTime ->
                        list.add(WeekDayProgress(studyTime.toInt(), it.standardStudyHour))
                    }
                    onSucc(list)
                }
            }

            override fun onFailure(e: Throwable?) {
            }
        })
    }

    companion object TimeZoneFormatter {
        val gmtOffset: String?
            get() {
                val tz = TimeZone.getDefault()
                // rawOffset excludes daylight saving, so during summer time the zone's standard
                // offset is sent.
                return formatOffset(true, true, tz.rawOffset)
            }

        // Formats an offset in milliseconds as e.g. "GMT+08:00"
        fun formatOffset(prefix: Boolean, colon: Boolean, offset: Int): String {
            // Converts milliseconds to whole minutes, then splits the absolute value into hours
            // and minutes. For example, -19,800,000 ms gives -330 minutes, which formats as
            // "GMT-05:30".
            var offset = offset / (60 * 1000)
            val positive = offset >= 0
            if (!positive) offset = -offset
            val hours = offset / 60
            val minutes = offset % 60
            // A capacity of 9 fits the longest form, "GMT+hh:mm".
            val builder = StringBuilder(9)
            if (prefix) {
                builder.append("GMT")
            }
            builder.append(if (positive) '+' else '-')
            appendPadded(builder, 2, hours)
            if (colon) {
                builder.append(':')
            }
            appendPadded(builder, 2, minutes)
            return builder.toString()
        }

        /**
         * Left-pads the value with zeros to length digits, so 5 becomes "05"; a value that already
         * has length digits or more is appended unchanged.
         */
        fun appendPadded(builder: StringBuilder, length: Int, value: Int) {
            var str = value.toString()
            val padding = length - str.length
            for (i in 0 until padding) {
                builder.append('0')
            }
            builder.append(str)
        }
    }
}

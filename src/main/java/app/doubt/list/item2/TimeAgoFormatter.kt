/*
 * Turns an epoch-millisecond creation time into a relative label by its age on the device clock,
 * or into a dated string once it is over a day old.
 */
package app.doubt.list.item2

import app.evnelor.text.RuntimeContext
import app.util2.DateUtils
import com.yy.evnelor.R
import java.util.Date

/**
 * 时间格式化
 */
object TimeAgoFormatter {

  /**
   * 按距今时长格式化创建时间：刚刚、几分钟前、几小时前或日期
   */
  fun formatTimeAgo(createTime: Long): String {
    val now = System.currentTimeMillis()
    val passedMillis = now - createTime
    val minute = 60000L
    val hour = 3600000L
    return when {
      // The ranges share their ends and when takes the first match, so exactly 60000 ms reads as
      // now, and so does a future createTime.
      passedMillis in 0L..minute || passedMillis < 0 -> {
        RuntimeContext.appContext.getString(R.string.now)
      }

      passedMillis in minute..hour -> {
        // E.g. 150000 ms: 150000 / 60000 = 2, so the minutes string receives 2; integer division
        // drops the remainder.
        String.format(RuntimeContext.appContext.getString(R.string.m_ago), passedMillis / minute)
      }

      passedMillis in hour..86400000L -> {
        String.format(RuntimeContext.appContext.getString(R.string.h_ago), passedMillis / hour)
      }

      else -> {
        DateUtils.formatDate(Date(createTime), "dd/MM/yyyy HH:mm")
      }
    }
  }
}

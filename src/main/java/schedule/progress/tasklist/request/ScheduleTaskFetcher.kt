/*
 * Requests the task list for a given moment from the server and hands the parsed ScheduleTaskData
 * to onSucc. The body combines a microsecond logId, the caller's timestamp and a timezone value
 * taken from WeekProgressFetcher. Each callback path invokes exactly one of onSucc or onError.
 */
package schedule.progress.tasklist.request

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.schedule.tasklist.model.ScheduleTaskData
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import schedule.progress.WeekProgressFetcher

class ScheduleTaskFetcher {

    /**
     * 拉取任务列表
     */
    fun fetchScheduleTasks(
        timestamp: Long,
        onSucc: (ScheduleTaskData) -> Unit,
        onError: (isServerError: Boolean) -> Unit
    ) {
        val reqJson = JSONObject()
        reqJson.put("logId", MicrosClock.instance.currentMicros())
        reqJson.put("timestamp", timestamp)
        reqJson.put("timezone", WeekProgressFetcher.gmtOffset)
        KoHttp.postKoBean(ApiEndpoints.instance.getEventModulesUrl(), reqJson, ScheduleTaskData::class.java,
            object : ICallBack<KoBean<ScheduleTaskData>> {
                override fun onSuccess(result: KoBean<ScheduleTaskData>?) {
                    // A reply with a null envelope or without a parsed result is treated as a
                    // server error (true).
                    if (result?.result != null) {
                        onSucc.invoke(result.result)
                    } else {
                        onError.invoke(true)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // Failures reported by KoHttp pass false, which separates them from the
                    // server-error case above.
                    onError.invoke(false)
                }
            })
    }
}

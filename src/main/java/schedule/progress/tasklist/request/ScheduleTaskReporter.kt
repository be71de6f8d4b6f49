/*
 * Turns finished study activities into statistics reports. Each public method derives a start
 * time, a count and a completion flag for one task kind, then hands them to sendReport. sendReport
 * serializes a ScheduleTaskReportRequest with Gson, posts it and ignores the response. It retries
 * failed posts from a counter that every report of one instance shares. Times are epoch
 * milliseconds, and secondsSpent arguments are seconds that get scaled by 1000.
 */
package schedule.progress.tasklist.request

import com.google.gson.Gson
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.schedule.tasklist.model.ScheduleTask
import com.yy.evnelor.schedule.tasklist.model.ScheduleTaskReportRequest
import com.yy.evnelor.search.result.model.QAItem
import mockreport.model.QuestionItem2
import practice.answer.UserAnswer
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class ScheduleTaskReporter {

    /**
     * Never reset, so one instance retries at most three failed posts in total across all its
     * reports; once it reaches zero, later failures are dropped.
     */
    private var retryCount = 3

    /**
     * 上报做题数
     */
    fun reportItemCount(secondsSpent: Long, itemIds: Set<String>?) {
        val endTime = System.currentTimeMillis()
        // A null set counts as zero items and is reported as not completed, while one item is
        // enough to complete. For example, secondsSpent 30 puts the start 30000 ms before now.
        val count = itemIds?.size ?: 0
        val isCompleted = count >= 1
        sendReport(
            ScheduleTask.TaskKind.ChallengeKind(), endTime - secondsSpent * 1000, endTime, count, isCompleted, ""
        )
    }

    /**
     * 上报时长
     */
    fun reportElapsed(timeElapsed: Long) {
        val endTime = System.currentTimeMillis()
        // Unlike the other methods, timeElapsed is already in milliseconds. The check below is
        // strict: exactly 5000 ms is not completed, but 5001 is.
        val startTime = endTime - timeElapsed
        // 是否达标：停留时长满足 5 秒。
        val isCompleted = timeElapsed > 5 * 1000
        sendReport(ScheduleTask.TaskKind.ReviewKind(), startTime, endTime, 0, isCompleted, "")
    }

    /**
     * 上报智能推荐任务
     */
    fun reportSubmitted(
        secondsSpent: Long,
        submitQuesIds: Set<String>,
        practiceQuesList: List<QAItem>?,
        practiceId: String
    ) {
        // 1. 是否达标：用户是否完成所有智能推荐题的回答。
        val isCompleted =
            practiceQuesList != null && submitQuesIds.size == practiceQuesList.size
        // The completion check above compares only sizes, so any three submitted ids against a
        // three-item list count as completed, and a null list never does.
        val endTime = System.currentTimeMillis()
        sendReport(
            ScheduleTask.TaskKind.PersonalizedKind(),
            endTime - secondsSpent * 1000,
            endTime,
            submitQuesIds.size,
            isCompleted,
            practiceId
        )
    }

    /**
     * 上报团队任务
     */
    fun reportFinished(secondsSpent: Long) {
        val endTime = System.currentTimeMillis()
        // 2. 是否达标：只要完成了一次参与即可视为达标。
        val isCompleted = true
        // Team reports always send a count of 1 and completed, whatever the time spent.
        sendReport(
            ScheduleTask.TaskKind.TeamKind(),
            endTime - secondsSpent * 1000,
            endTime,
            // 3. 上报逻辑：只能记为一次完成记录。
            1,
            isCompleted,
            ""
        )
    }

    /**
     * 上报基础任务
     */
    fun reportAnswered(
        secondsSpent: Long,
        userAnswers: List<UserAnswer>,
        allQues: List<QuestionItem2>,
        practiceId: String
    ) {
        // 1. 是否达标：用户是否完成所有基础任务题的回答。
        val submitQuesNum = userAnswers.count { it.userSelectOptions?.isNotEmpty() == true }
        // Answers with null or empty selections are not counted. With no questions at all, 0
        // equals 0, so an empty practice is reported as completed.
        val isCompleted = submitQuesNum == allQues.size
        val endTime = System.currentTimeMillis()
        sendReport(
            ScheduleTask.TaskKind.BasicKind(),
            endTime - secondsSpent * 1000,
            endTime,
            submitQuesNum,
            isCompleted,
            practiceId
        )
    }

    /**
     *  上报数据
     */
    private fun sendReport(
        taskKind: ScheduleTask.TaskKind,
        startTime: Long,
        endTime: Long,
        submitQuesSize: Int,
        isCompleted: Boolean?,
        practiceId: String
    ) {
        // Integer division truncates, so 5999 ms gives 5 s.
        val timeSpent = (endTime - startTime) / 1000 // 用户耗时：单位秒。
        val url = ApiEndpoints.instance.getReportStatsUrl()
        // Built inside sendReport, so each retry gets a fresh logId but keeps the original times;
        // a null isCompleted is sent as 0.
        val requestStr = Gson().toJson(
            ScheduleTaskReportRequest(
                MicrosClock.instance.currentMicros(),
                taskKind.typeId,
                submitQuesSize,
                timeSpent,
                startTime,
                endTime,
                if (isCompleted == true) 1 else 0,
                practiceId
            )
        )
        KoHttp.postBaseBean(url, requestStr, object : ICallBack<BaseBean> {
            override fun onSuccess(result: BaseBean?) {
                // 埋点上报，结果不需要处理
            }

            override fun onFailure(e: Throwable?) {
                // Only failed posts retry, because a response carrying an error code lands in
                // onSuccess and is ignored. Each retry recurses through this same callback.
                if (retryCount > 0) {
                    retryCount--
                    sendReport(
                        taskKind,
                        startTime,
                        endTime,
                        submitQuesSize,
                        isCompleted,
                        practiceId
                    )
                }
            }
        })
    }
}

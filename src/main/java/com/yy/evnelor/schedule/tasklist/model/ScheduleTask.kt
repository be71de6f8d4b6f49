/*
 * Models one scheduled task parsed from JSON and derives display values from it: the completion
 * link, a shortened participant count and a rotating window of avatar URLs. The window position is
 * kept per weekday and task id as JSON in shared preferences. getShowAvatarList checks whether a
 * refresh is due and, if so, advances the stored index. It then reads the index back and picks the
 * avatars at that offset, wrapping around the list.
 */
package com.yy.evnelor.schedule.tasklist.model

import android.net.Uri

import app.evnelor.text.util.log.Logger
import app.util2.DateUtils2
import app.util2.SharedPrefsManager

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.yy.evnelor.utils.DontProguardClass

import kotlin.random.Random

/**
 * description: One item of ScheduleTasks.
 *
 */
@DontProguardClass
data class ScheduleTask(
    val name: String,
    val participants: Int,
    val content: String,
    //人头像
    @SerializedName("avatarUrl") val avatarList: List<String>? = null,
    @SerializedName("jumpTo") val action: String,
    @SerializedName("doneJumpTo") val finishAction: String,
    val finished: Int,
    val practiceId: String,
    val id: Long
) {

    /**
     * Of these kinds, only PersonalizedKind's typeId is read in this file, where it is compared
     * with the task id.
     */
    sealed class TaskKind(val typeId: Long) {
        class BasicKind : TaskKind(1)
        class TeamKind : TaskKind(2)
        class PersonalizedKind : TaskKind(5)
        class ChallengeKind : TaskKind(3)
        class ReviewKind : TaskKind(4)
    }

    val doneJumpUrl: String
        get() {
            return if (practiceId.isEmpty()) {
                finishAction
            } else {
                // Adds practiceId as a query parameter to finishAction, keeping any query it
                // already has.
                return Uri.parse(finishAction).buildUpon().appendQueryParameter("practiceId", practiceId).toString()
            }
        }

    val personCntString: String
        get() {
            // Division truncates: 12345 gives "12K", 999999 gives "999K" and 2500000 gives "2M".
            return if (participants < 10000) {
                participants.toString()
            } else if (participants < 1000000) {
                "${participants / 1000}K"
            } else {
                "${participants / 1000000}M"
            }
        }

    companion object {

        const val SHOW_AVATAR_CNT = 3

        const val SP_NAME = "AVATAR_REFRESH_TIME"

        const val TAG = "ScheduleTask"

        /**
         * Starts from a random index in 0..89 when no valid record exists, then saves index plus 3
         * with the current time, so each refresh moves the window by three avatars.
         */
        private fun writeRefreshIndex(weekDay: Int, taskId: Long) {
            val curIndex = readRefreshIndex(weekDay, taskId)?.index ?: Random.nextInt(90)
            val edit = SharedPrefsManager.getScheduleSp().edit()
            edit
                .putString(SP_NAME + weekDay + taskId, Gson().toJson(AvatarRefreshIndex(System.currentTimeMillis(), curIndex + SHOW_AVATAR_CNT)))
                .apply()
        }

        /**
         * Due whenever no valid record exists, whatever allowRefresh is; otherwise only when
         * allowRefresh is true and at least five minutes have passed since the last write.
         */
        private fun isRefreshDue(weekDay: Int, taskId: Long, allowRefresh: Boolean): Boolean {
            return readRefreshIndex(weekDay, taskId)?.run {
                //Avatar change interval: 5 min
                System.currentTimeMillis() - timeMs >= 5 * 60 * 1000 && allowRefresh
            } ?: true
        }

        /**
         * Returns null for a missing, empty or unparsable entry; parse failures are logged.
         */
        private fun readRefreshIndex(weekDay: Int, taskId: Long): AvatarRefreshIndex? {
            SharedPrefsManager.getScheduleSp().getString(SP_NAME + weekDay + taskId, "")?.run {
                return if (isNotEmpty()) {
                    try {
                        Gson().fromJson(this, AvatarRefreshIndex::class.java)
                    } catch (e: Exception) {
                        Logger.error(TAG, e)
                        null
                    }
                } else {
                    null
                }
            } ?: return null
        }
    }

    private fun getWeekDay(time: Long) = DateUtils2.getDayOfWeek(time)

    fun getShowAvatarList(allowRefresh: Boolean, time: Long, taskId: Long): List<String>? {
        val weekDay = getWeekDay(time)
        if (isRefreshDue(weekDay, taskId, allowRefresh)) {
            writeRefreshIndex(weekDay, taskId)
        }
        // Reads after the possible write so a new record's index is used; falls back to 0.
        val index = readRefreshIndex(weekDay, taskId)?.run { index } ?: 0
        return avatarList?.run {
            mutableListOf<String>().apply {
                this@run.forEachIndexed { position, url ->
                    val offset = (position - index % this@run.size)
                    if ((offset in 0 until SHOW_AVATAR_CNT) or (offset in -this@run.size + 1 until -this@run.size + SHOW_AVATAR_CNT)) {
                        add(url)
                    }
                }
            }
        }
    }

    val isContentTimeRange: Boolean
        get() = content.contains("min")

    fun hasEnoughAvatars(): Boolean = (avatarList?.size ?: 0) >= SHOW_AVATAR_CNT

    /**
     * True only when the task id equals 5, PersonalizedKind's typeId.
     */
    val isPersonalizePractice: Boolean
        get() = id == TaskKind.PersonalizedKind().typeId

    val isComplete: Boolean
        get() = finished > 0
}

/*
 * Maps one ScheduleTask to its row colors and indicator image by matching task.id against the
 * typeId of each of four TaskKind variants, with any other id taking a fallback value. The task
 * and timestamp are kept for TaskViewHolder, which createView builds and which reads these colors
 * while binding.
 */
package app.schedule.tasklist.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.schedule.tasklist.model.ScheduleTask
import com.yy.evnelor.ui.adapter.CommonRenderItem

class TaskRenderItem(val task: ScheduleTask, val timestamp: Long) : CommonRenderItem {
//它提供通用的渲染项接口，TaskRenderItem 通过实现该接口来表明自己是一种可以在列表中渲染的项
    val fillColor: Int
        get() = if (task.id == ScheduleTask.TaskKind.BasicKind().typeId) {
            // Each color getter builds fresh TaskKind instances and rechecks the id on every
            // access; the values are ARGB ints, and these literals already fit in Int.
            0x4CECE3FF
        } else if (task.id == ScheduleTask.TaskKind.TeamKind().typeId) {
            0x4CFFEED7
        } else if (task.id == ScheduleTask.TaskKind.ChallengeKind().typeId) {
            0x4CE2F8EF
        } else if (task.id == ScheduleTask.TaskKind.ReviewKind().typeId) {
            0x4CE4E7FF
        } else {
            0x4CDAEFFF
        }

    val activeColor: Int
        get() = (if (task.id == ScheduleTask.TaskKind.BasicKind().typeId) {
            // These literals exceed Int.MAX_VALUE, so they are Long and toInt keeps the low 32
            // bits, e.g. 0xFFB089FF becomes a negative Int with the same bits.
            0xFFB089FF
        } else if (task.id == ScheduleTask.TaskKind.TeamKind().typeId) {
            0xFFFF922B
        } else if (task.id == ScheduleTask.TaskKind.ChallengeKind().typeId) {
            0xFF3BD7AE
        } else if (task.id == ScheduleTask.TaskKind.ReviewKind().typeId) {
            0xFF7082FF
        } else {
            0xFF3EA6FF
        }).toInt()

    val inactiveColor: Int
        get() = (if (task.id == ScheduleTask.TaskKind.BasicKind().typeId) {
            // Same RGB per kind as activeColor but with a different leading alpha byte; the holder
            // uses it when the item's day is not today.
            0x80B089FF
        } else if (task.id == ScheduleTask.TaskKind.TeamKind().typeId) {
            0x80FF922B
        } else if (task.id == ScheduleTask.TaskKind.ChallengeKind().typeId) {
            0x803BD7AE
        } else if (task.id == ScheduleTask.TaskKind.ReviewKind().typeId) {
            0x807082FF
        } else {
            0x803EA6FF
        }).toInt()


    val strokeColor: Int
        get() {
            val tid = task.id

            // A when without a subject tests each condition in order; since its branches are Long
            // literals, the whole expression is Long before toInt.
            return when {
                tid == ScheduleTask.TaskKind.BasicKind().typeId -> 0xFFE6DAFF
                tid == ScheduleTask.TaskKind.TeamKind().typeId -> 0xFFFFD7B3
                tid == ScheduleTask.TaskKind.ChallengeKind().typeId -> 0xFFC1EDDB
                tid == ScheduleTask.TaskKind.ReviewKind().typeId -> 0xFFD2D8FF
                else -> 0x4DDAEFFFL
            }.toInt()
        }


    val titleColor: Int
        get() = (if (task.id == ScheduleTask.TaskKind.BasicKind().typeId) {
            0xFFECE3FF
        } else if (task.id == ScheduleTask.TaskKind.TeamKind().typeId) {
            0xFFFFEED7
        } else if (task.id == ScheduleTask.TaskKind.ChallengeKind().typeId) {
            0xFFE2F8EF
        } else if (task.id == ScheduleTask.TaskKind.ReviewKind().typeId) {
            0xFFE4E7FF
        } else {
            0xFFDAEFFF
        }).toInt()


    override fun createView(parent: ViewGroup): FooterHolder<TaskRenderItem> {
       //它创建一个 TaskViewHolder 来展示这个 item
        return TaskViewHolder(parent)
    }

    fun getIndicatorResId(): Int {
        //通过根据 task.id 来选择不同的指示器图片（Drawable 资源 ID），以便展示不同类型的任务时使用不同的视觉指示。
        return when (task.id) {
            ScheduleTask.TaskKind.BasicKind().typeId -> R.drawable.img_task_daily_quiz_indicator
            ScheduleTask.TaskKind.TeamKind().typeId -> R.drawable.img_task_pass_practice_indicator
            ScheduleTask.TaskKind.ChallengeKind().typeId -> R.drawable.img_task_prev_papers_indicator
            ScheduleTask.TaskKind.ReviewKind().typeId -> R.drawable.img_task_video_indicator
            else -> R.drawable.img_task_personalize_practice_indicator
        }
    }
}

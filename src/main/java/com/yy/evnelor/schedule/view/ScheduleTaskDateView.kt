/*
 * Fills a horizontal LinearLayout with one status item per day, with equal-weight spacers between
 * items, and rebuilds the row on each render call. render waits until the fragment is resumed,
 * clears the row, then inflates each item and passes it to renderItem. renderItem sets the
 * selection indicator, an icon or progress bar from the day's progress, and a background that
 * depends on the calendar index. Tapping an item writes its position to the fragment's
 * SchedulePagerViewModel.
 */
package com.yy.evnelor.schedule.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import schedule.progress.TaskDayItem
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.schedule.SchedulePagerViewModel

class ScheduleTaskDateView(val fragment: Fragment, val rootView: LinearLayout) {
    // 添加占位分隔 View
    private fun addSpacerView(context: Context, fillSize: Float) {
        val view = View(context)
        // Zero width with a weight makes the spacers share the leftover width equally; the 1dp
        // height keeps them from adding vertical room.
        rootView.addView(view, LinearLayout.LayoutParams(0, 1.dpToPx(), fillSize))
    }

    fun render(dayList: List<TaskDayItem>, currentIndex: Int, currentDayIndex: Int) {
        // This runs once the fragment is at least resumed. removeAllViews comes first so a
        // repeated render replaces the items instead of appending to them.
        fragment.lifecycleScope.launchWhenResumed {
        rootView.removeAllViews()

        val context = rootView.context
        dayList.forEachIndexed { index, taskDay ->
            if (index > 0) {
                addSpacer(context, 1f)
            }

            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_schedule_task_date_state, null)

            renderItem(
                itemView,
                currentIndex,
                index,
                currentDayIndex,
                taskDay
            )

            rootView.addView(itemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        }
    }

    private fun addSpacer(context: Context, fillSize: Float) {
        addSpacerView(context, fillSize)
    }

    private fun renderItem(
        itemView: View,
        weekTaskIndex: Int,
        index: Int,
        calenderIndex: Int,
        taskDay: TaskDayItem,
    ) {
        val indicatorView: ImageView = itemView.findViewById(R.id.mScheduleWeekDayIndicator)
        if (weekTaskIndex == index) {
            if (indicatorView.visibility != View.VISIBLE) {
                indicatorView.visibility = View.VISIBLE
            }
        } else {
            indicatorView.visibility = View.INVISIBLE
        }

        val dayNameTxt: TextView = itemView.findViewById(R.id.mScheduleWeekDayName)
        dayNameTxt.text = taskDay.getDayName()

        val progressBar: ProgressBar =
            itemView.findViewById(R.id.mScheduleWeekDayProgress)
        val dayStateImg = itemView.findViewById<ImageView>(R.id.mScheduleWeekDayStateImg)

        val progress = taskDay.progress
        // At 100 or more the complete icon shows. At 0 the image is cleared but stays visible so
        // its oval background still shows. Between those, for example 45, the image is hidden and
        // the bar shows 45.
        if (progress >= 100) {
            dayStateImg.setImageResource(R.drawable.ic_shedule_task_date_state_complete)

            if (dayStateImg.visibility != View.VISIBLE) {
                dayStateImg.visibility = View.VISIBLE
            }

            progressBar.visibility = View.INVISIBLE
        } else if (progress == 0) {
            dayStateImg.setImageResource(0)

            if (dayStateImg.visibility != View.VISIBLE) {
                dayStateImg.visibility = View.VISIBLE
            }

            progressBar.visibility = View.INVISIBLE
        } else {
            dayStateImg.visibility = View.INVISIBLE

            if (progressBar.visibility != View.VISIBLE) {
                progressBar.visibility = View.VISIBLE
            }
            progressBar.progress = progress
        }

        // 根据 calenderIndex 设置背景样式
        val stateBackground = GradientDrawable()
        // Days at or after calenderIndex get one fill color and earlier days get another; the
        // shape and stroke are the same for both.
        if (index >= calenderIndex) {
            stateBackground.shape = GradientDrawable.OVAL
            stateBackground.setStroke(2.dpToPx(), 0xFFE7E9EA.toInt())
            stateBackground.setColor(0xFFFFFFFF.toInt())
        } else {
            stateBackground.shape = GradientDrawable.OVAL
            stateBackground.setStroke(2.dpToPx(), 0xFFE7E9EA.toInt())
            stateBackground.setColor(0x66E7E9EA.toInt())
        }
        dayStateImg.background = stateBackground

        itemView.setOnClickListener {
            // viewModels() resolves the instance scoped to the fragment's own store; index is the
            // position captured for this item.
            val pagerViewModel: SchedulePagerViewModel by fragment.viewModels()
            pagerViewModel.setPageIndex(index)
        }
    }
}

/*
 * Opens the study tab's schedule for a signed-in user and checks the week strip and the day's task
 * list. openSchedule accepts the one-time reminder dialog and waits until the push setting is
 * stored, so each test starts on the schedule with that dialog gone. Study reports are put in the
 * store before the schedule opens so the strip loads them. Day lookups rely on the strip starting
 * on Sunday, matching Calendar's DAY_OF_WEEK order.
 */
package com.yy.evnelor.schedule

import android.graphics.Rect
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.oldpractice.dailyexercises.DailyExercisesFragemnt
import com.yy.evnelor.schedule.pushsetting.ScheduleTaskFirstSettingPushDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScheduleTaskPagerFragmentTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /**
     * Every fragment under fm, depth first with each parent before its children. The reminder
     * dialog may sit below the current fragment's direct children.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * The view of the first reminder dialog found, or null while none has a view.
     */
    private fun pushDialog() = all(app.currentFragment!!.childFragmentManager).filterIsInstance<ScheduleTaskFirstSettingPushDialog>().firstOrNull()?.view

    private fun openSchedule() {
        steps.startSignedIn()
        // The study tab opens on the schedule; on the first visit it asks about reminders once.
        app.waitUntil { app.main.findViewById<View>(R.id.libraryLayout) != null }
        app.main.findViewById<View>(R.id.libraryLayout).performClick()
        app.waitUntil { pushDialog() != null }
        pushDialog()!!.findViewById<View>(R.id.mSchedulePushSettingOkBtn).performClick()
        // Waiting for the stored push setting makes sure the OK tap has finished before the test
        // goes on.
        app.waitUntil { app.backend.store().findBy("push_settings", "uid", 10001L) != null }
    }

    @Test
    fun theWeekStripShowsItsSevenDaysEachWithItsStudy() {
        // Another day of this week: 15 of the day's 30 minutes studied.
        val other = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 1 else -1) }
        app.backend.store().insert("study_reports", JsonObject().apply {
            // A duration of 900 is 15 of the day's 30 goal minutes, so the bar is expected at 50.
            addProperty("uid", 10001); addProperty("eventId", 1); addProperty("duration", 900); addProperty("status", 1); addProperty("endTimestamp", other.timeInMillis)
        })
        openSchedule()
        val days = { steps.all(app.main.findViewById(R.id.mScheduleTaskDateView), { it.id == R.id.mScheduleWeekDayName }).map { it as TextView } }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the strip
        // index; Monday (2) is index 1. The progress bar is found through the day name's parent.
        val studied = { (days()[other.get(Calendar.DAY_OF_WEEK) - 1].parent as View).findViewById<ProgressBar>(R.id.mScheduleWeekDayProgress) }
        app.waitUntil { days().size == 7 && studied().isShown }
        assertEquals(50, studied().progress)
        assertEquals(listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), days().map { it.text.toString() })
        // Each day wholly on screen.
        assertTrue(days().all { val r = Rect(); it.getGlobalVisibleRect(r) && r.width() == it.width })
        app.screenshot("schedule-week")
    }

    @Test
    fun theDaysTasksAreListedAndATaskOpensItsPractice() {
        openSchedule()

        app.waitUntil { steps.textShown("Daily practice") && steps.textShown("Today's goal: 30 minutes") }
        app.screenshot("schedule")
        // Each task is a card of its own: two show at once, the list scrolls to the fourth.
        assertTrue(steps.textShown("Pass a level"))
        // The task list is the on-screen RecyclerView that contains "Daily practice". Requiring
        // global visibility leaves out the pages of other days, which is why single() can hold.
        val list = steps.all(app.main.window.decorView, { it is RecyclerView && it.getGlobalVisibleRect(Rect()) && steps.find(it) { v -> v is TextView && v.text.toString() == "Daily practice" } != null })
            .single() as RecyclerView
        // Scrolling to the last item must bring "Personalised practice" into view.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.waitUntil { steps.textShown("Personalised practice") }
        list.scrollToPosition(0)
        app.settle()
        // Today's page is the one on screen.
        var row = steps.find(app.main.window.decorView) { it is TextView && it.text.toString() == "Daily practice" && it.getGlobalVisibleRect(Rect()) }!!
        // Walks up from the label to the nearest ancestor that holds the action button, which is
        // the task's card.
        while (row.findViewById<View>(R.id.mScheduleTaskItemActionBtn) == null) row = row.parent as View
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.mScheduleTaskItemActionBtn).visibility)
        row.findViewById<View>(R.id.mScheduleTaskItemActionBtn).performClick()
        app.waitUntil { app.currentFragment is DailyExercisesFragemnt }
    }
}

/*
 * Follows the daily practice from its push link through to the next day's entry. The path runs
 * from the entry page with its count of people who took it, through four questions answered with
 * Next, to the daily report, the coin tips dialog and the stored study report. openDaily waits on
 * both the fragment and the exact count text, so the second call shows that the finished practice
 * was counted. Coins and study reports are checked in the backend store as well as on screen.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.gold.tips.GoldTipsDialog
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.oldpractice.PracticeFragment
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyPracticeTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /** The daily practice push opens this link; waits for today's practice and how many have taken it. */
    private fun openDaily(people: String) {
        // Opens through the app's link handler, as a tap on the push would.
        UriHandler.handleUri("app://evnelor/start/pelleRel?from=push")
        app.waitUntil {
            app.currentFragment is DailyExercisesFragemnt
                && app.main.findViewById<TextView>(R.id.dailyExciserCalendarTip)?.text?.toString() == "$people people have taken the challenge"
        }
    }

    private fun answer(question: String, label: String) {
        val practice = app.currentFragment as PracticeFragment
        steps.choose(practice.requireView(), question, label)
        // Next is pressed on every question, including the last.
        practice.requireView().findViewById<View>(R.id.nextButton).performClick()
        app.settle()
    }

    @Test
    fun todaysPracticeIsMarkedOnTheDeviceSubmittedAndReported() {
        steps.startSignedIn()
        openDaily("0")
        app.screenshot("daily")
        app.main.findViewById<View>(R.id.dailyExciserStartPractice).performClick()
        app.waitUntil { app.currentFragment is PracticeFragment }
        answer("What is the HCF of 96 and 404?", "B")
        app.screenshot("daily-question")
        answer("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?", "A")
        answer("The HCF of 135 and 225 is", "C")
        // Next on the last question submits the practice.
        answer("Any positive odd integer is of the form (q an integer)", "B")
        app.waitUntil { app.currentFragment is DailyReportFragment }
        // Worked example: three right answers at two coins each give the 6 points checked below.
        app.waitUntil { app.main.findViewById<TextView>(R.id.dailyQuizeProgressRightTv)?.text?.toString() == "3" }
        app.screenshot("daily-report")
        // The day's first daily practice earns two coins a right answer, told once the challenge card has drawn its score.
        val tips = { app.currentFragment!!.childFragmentManager.fragments.filterIsInstance<GoldTipsDialog>().firstOrNull() }
        // Each poll idles 100 ms so that the delayed dialog can appear. Its view exists only once
        // it is shown.
        app.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tips()?.view != null }
        assertEquals("6 points earned", tips()!!.requireView().findViewById<TextView>(R.id.mShowGoldTipsTitleTxt).text.toString())
        // Exactly one coin record of 6 must exist for this user.
        assertEquals(listOf(6), app.backend.store().select("coin_records") { it["uid"].asLong == 10001L }.map { it["coins"].asInt })
        // The balance is read from the store, because the starting coins are not fixed here.
        val coins = app.backend.store().findBy("users", "uid", 10001L)["coins"].asInt
        assertEquals("You have $coins coins now. Tomorrow's first daily practice earns more.",
            tips()!!.requireView().findViewById<TextView>(R.id.mShowGoldTipsContentTxt).text.toString())
        // Lets half a second pass before the screenshot of the dialog's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        app.screenshot("daily-report-gold", tips()!!.requireDialog().window!!.decorView)
        tips()!!.requireView().findViewById<View>(R.id.mShowGoldTipsConfirmBtn).performClick()
        // The schedule's basic task counts it as done: every question answered.
        val reports = { app.backend.store().select("study_reports") { it.get("eventId").asLong == 1L } }
        app.waitUntil { reports().isNotEmpty() }
        // A single report row for event 1 is expected, with finishNum 4 and status 1.
        assertEquals(listOf(4 to 1), reports().map { it.get("finishNum").asInt to it.get("status").asInt })

        // The next daily practice counts this one.
        app.main.onBackPressed()
        openDaily("1")
    }
}

/*
 * Exercises the mock exam end to end against the in-process backend. It rewrites the stored mock's
 * start, end and award times so that the entry screen moves through its booking, joining and
 * report states. openEntry opens the entry through the app's own link handler. shows then waits
 * until exactly one of the four status buttons is visible, which is how each test knows the new
 * time window has been picked up. The tests cover booking, answering, submitting and scoring;
 * submission with no tap near the end; and the winners page, whose order is read from the HTML the
 * backend serves.
 */
package com.yy.evnelor.practice.mock

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.google.gson.JsonObject
import com.yy.evnelor.community.gold.web.CommunityWebFragment
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.mock.entry.MockModeEntryFragment
import com.yy.evnelor.report.mock.MockReportFragment
import com.yy.evnelor.review.singlerequest.SingleReqReviewQuesFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MockExamTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /** The stored mock exam starts [startIn] ms from now (3 hours long, results 2 hours after its end). */
    private fun schedule(startIn: Long) {
        val store = app.backend.store()
        // The edits are made while holding the store's lock, so the three times change together
        // for any reader that takes the same lock.
        synchronized(store) {
            val mock = store.findBy("mocks", "id", 1L)!!
            // Worked example: startIn = -60 000 puts the start a minute ago, the end 2 h 59 min
            // ahead and the award 4 h 59 min ahead, so the test is running.
            val start = System.currentTimeMillis() + startIn
            mock.addProperty("startTime", start)
            mock.addProperty("endTime", start + 3 * 3600_000L)
            mock.addProperty("awardTime", start + 5 * 3600_000L)
        }
    }

    /** The home feed's mock card opens this link. */
    private fun openEntry(button: Int): View {
        UriHandler.handleUri("app://evnelor/start/mockExam?from=home")
        return shows(button)
    }

    /** Waits until the stored status leaves only [button] of the entry's four shown. */
    private fun shows(button: Int): View {
        // The other three buttons must be present and not shown. A missing view gives null, which
        // is not equal to false, so it fails the check.
        val buttons = listOf(R.id.mBookGameText, R.id.mJoinGameText, R.id.mViewTestText, R.id.mCountDownText)
        app.waitUntil {
            app.currentFragment is MockModeEntryFragment && buttons.all { app.main.findViewById<View>(it)?.isShown == (it == button) }
        }
        return app.main.findViewById(button)
    }

    private fun choose(question: String, label: String) {
        // The cast throws unless the current fragment is the mock exam.
        val fragment = app.currentFragment as MockModeFragment
        steps.choose(fragment.requireView(), question, label)
        fragment.requireView().findViewById<View>(R.id.nextButton).performClick()
        app.settle()
    }

    private fun confirm() {
        // Settles first so that the confirmation dialog exists before ShadowDialog fetches the
        // latest one.
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
    }

    @Test
    fun aBookedMockIsAnsweredSubmittedAndItsReportScoresTheStoredAnswers() {
        steps.startSignedIn()
        // Twenty-four hours ahead, the test has not started, so the entry offers booking.
        schedule(startIn = 24 * 3600_000L)
        openEntry(R.id.mBookGameText).performClick()
        shows(R.id.mCountDownText)
        assertEquals("3", app.main.findViewById<TextView>(R.id.countMainTitle).text.toString())
        app.screenshot("mock-booked")

        // The test has started: the booked user joins it.
        schedule(startIn = -60_000L)
        // Back leaves the entry, so reopening it reads the new times.
        app.main.onBackPressed()
        openEntry(R.id.mJoinGameText).performClick()
        app.waitUntil { app.currentFragment is MockModeFragment }
        val exam = app.currentFragment as MockModeFragment
        choose("Solve 2x + 3 = 11.", "B")
        // A second more on the test, so that its time (2 s or more) is not read as the rank.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.screenshot("mock-question")
        choose("If the distance between two point charges is doubled, the force between them becomes", "A")
        app.main.findViewById<View>(R.id.practiceMockSubmit).performClick()
        confirm()
        // Submitted before the results are out: the celebration tells when they come.
        val celebration = { exam.childFragmentManager.findFragmentByTag("MockCelebrateDialog")?.view }
        app.waitUntil { celebration()?.findViewById<TextView>(R.id.passLevelGotoTv)?.isShown == true }
        celebration()!!.findViewById<View>(R.id.passLevelGotoTv).performClick()
        app.settle()

        // Results announced: the entry shows the report, 4 for the right answer, -1 for the wrong one.
        schedule(startIn = -6 * 3600_000L)
        openEntry(R.id.mViewTestText).performClick()
        app.waitUntil { app.currentFragment is MockReportFragment }
        app.waitUntil { app.main.findViewById<TextView>(R.id.mockScoreTv)?.text?.toString() == "3" }
        assertEquals("1", app.main.findViewById<TextView>(R.id.mockRankTv).text.toString())
        app.screenshot("mock-report")
        // A question of the answer sheet opens its review.
        steps.all(app.main.findViewById(R.id.dailyReportRecy), { it.hasOnClickListeners() && it.id != R.id.mockRankTv })
            .last { steps.find(it) { v -> v is TextView && v.text.toString() == "1" } != null }.performClick()
        app.waitUntil { app.currentFragment is SingleReqReviewQuesFragment }
        app.waitUntil { steps.textShown("Solve 2x + 3 = 11.") }
        app.screenshot("mock-review")
    }
    @Test
    fun theAnswersAreSubmittedByThemselvesFiveMinutesBeforeTheEnd() {
        steps.startSignedIn()
        schedule(startIn = 24 * 3600_000L)
        openEntry(R.id.mBookGameText).performClick()
        shows(R.id.mCountDownText)
        // Joins right after booking, with the start moved a minute into the past.
        schedule(startIn = -60_000L)
        app.main.onBackPressed()
        openEntry(R.id.mJoinGameText).performClick()
        // The test ends two seconds past the five minutes' mark.
        synchronized(app.backend.store()) {
            app.backend.store().findBy("mocks", "id", 1L)!!.addProperty("endTime", System.currentTimeMillis() + 5 * 60_000L + 2_000L)
        }
        app.waitUntil { app.currentFragment is MockModeFragment }
        choose("Solve 2x + 3 = 11.", "B")
        // The attempt is closed with its answer stored, with no tap on submit.
        val submitted = { app.backend.store().select("practices") { it.get("kind").asString == "mock" && it.has("isEnd") && it.get("isEnd").asInt == 1 } }
        app.waitUntil {
            // Each poll advances the main looper's clock by a second, which lets time-based work
            // in the app run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            submitted().isNotEmpty()
        }
        // single() also requires exactly one submitted attempt, whose stored answers must be just
        // B.
        assertEquals(listOf("B"), app.backend.store().select("practice_answers") { it.get("practiceId").asString == submitted().single().get("practiceId").asString }
            .map { it.get("choice").asString })
    }

    @Test
    fun theWinnersPageListsTheSubmittedAttemptsByScoreOnceAnnounced() {
        // Asha (one right, one wrong: 3) and Meera (two right: 8) submitted; the results are out.
        val store = app.backend.store()
        // Each user's choices are (option, right) pairs, stored as answers to questions 306 and
        // 307 in that order.
        for ((uid, choices) in listOf(10001L to listOf("B" to true, "C" to false), 10003L to listOf("B" to true, "A" to true))) {
            store.insert("practices", JsonObject().apply {
                // isEnd 1 marks the attempt as submitted, which is the field the previous test's
                // query reads.
                addProperty("practiceId", "mock-$uid"); addProperty("uid", uid); addProperty("kind", "mock"); addProperty("mockId", 1); addProperty("isEnd", 1)
            })
            choices.forEachIndexed { i, (choice, right) ->
                store.insert("practice_answers", JsonObject().apply {
                    addProperty("practiceId", "mock-$uid"); addProperty("uid", uid); addProperty("questionId", 306 + i); addProperty("choice", choice); addProperty("right", right)
                })
            }
        }
        steps.startSignedIn()
        // The results are already out, since the award time passed an hour ago.
        schedule(startIn = -6 * 3600_000L)
        // Only waits for the View state. The winner-list button is then clicked directly.
        openEntry(R.id.mViewTestText)
        app.main.findViewById<View>(R.id.mViewWinnerListText).performClick()
        app.waitUntil { app.currentFragment is CommunityWebFragment }
        // Robolectric's WebView shadow records the last loaded URL. The URL is then fetched
        // directly below.
        val url = shadowOf(app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        assertEquals(app.backend.baseUrl() + "/game/getWinnerList", url)
        // Fetches the page with URL.readText and takes each list item's text in order, so Meera's
        // 8 must come before Asha's 3.
        assertEquals(listOf("Meera 8", "Asha 3"), Regex("<li>(.*?)</li>").findAll(URL(url).readText()).map { it.groupValues[1] }.toList())
        app.screenshot("mock-winners")
    }
}

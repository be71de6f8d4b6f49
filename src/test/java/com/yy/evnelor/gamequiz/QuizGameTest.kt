package com.yy.evnelor.gamequiz

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.render.TitleDescRenderItem
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.homepage.HomePageFragment
import com.yy.evnelor.home.homepage.HomePageListViewModel
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.game.GameModeFragment
import com.yy.evnelor.practice.game.GameReportFragment
import f.o.f.z0.levelup.PassReachedSummitDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuizGameTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /** A class's current game (Class 8's, id 5, unless told) starts [startIn] ms from now and runs 30 minutes. */
    private fun schedule(startIn: Long, id: Long = 5L) {
        val store = app.backend.store()
        synchronized(store) {
            val game = store.findBy("games", "id", id)!!
            val start = System.currentTimeMillis() + startIn
            game.addProperty("startTime", start)
            game.addProperty("endTime", start + 30 * 60_000L)
            game.addProperty("announceTime", start + 90 * 60_000L)
        }
    }

    /** The home page's quiz game pop-up opens this link. */
    private fun openGame(button: Int): View {
        UriHandler.handleUri("app://evnelor/start/quizGame?from=home")
        return shows(button)
    }

    /** Waits, the clock running (the page asks for the status again a second after booking), until the game's status leaves only [button] of the four shown. */
    private fun shows(button: Int): View {
        val buttons = listOf(R.id.mBookGameText, R.id.mJoinGameText, R.id.mViewTestText, R.id.mCountDownText)
        app.waitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            app.currentFragment is BookGameFragment && buttons.all { app.main.findViewById<View>(it)?.isShown == (it == button) }
        }
        return app.main.findViewById(button)
    }

    /** Taps a view the user sees and may tap. */
    private fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
    }

    private fun answer(question: String, label: String) {
        val game = app.currentFragment as GameModeFragment
        steps.choose(game.requireView(), question, label)
        // Next, or Submit on the last question.
        tap(listOf(R.id.nextButton, R.id.submitButton).map { game.requireView().findViewById<View>(it) }.single { it.isShown })
        app.settle()
    }

    @Test
    fun aBookedGameIsPlayedWhenItStartsAndItsReportCountsTheRightAnswers() {
        steps.startSignedIn(10002)
        schedule(startIn = 24 * 3600_000L)
        openGame(R.id.mBookGameText).let(::tap)
        // Booked: the page counts down to the start.
        shows(R.id.mCountDownText)
        app.screenshot("game-booked")

        schedule(startIn = -60_000L)
        openGame(R.id.mJoinGameText).let(::tap)
        app.waitUntil { app.currentFragment is GameModeFragment }
        answer("Solve 2x + 3 = 11.", "B")
        app.screenshot("game-question")
        // Submit on the last question sends the game.
        answer("Which is the greatest: 4536, 4653, 3546, 6543?", "A")
        app.waitUntil { app.currentFragment is GameReportFragment }
        app.waitUntil { app.main.findViewById<TextView>(R.id.dailyQuizeProgressRightTv)?.text?.toString() == "1" }
        app.screenshot("game-report")

        // Played: the game page waits for the results, after the end too.
        app.main.onBackPressed()
        openGame(R.id.mViewTestText)
        schedule(startIn = -40 * 60_000L)
        openGame(R.id.mViewTestText).let(::tap)
        assertEquals("The results are not ready yet", ShadowToast.getTextOfLatestToast())
        // Announced: one answer of two right wins nothing; Meera, with both right, is the one winner, listed above
        // the player's own row, and the report opens.
        app.backend.store().insert("practices", JsonObject().apply {
            addProperty("practiceId", "game-10003"); addProperty("uid", 10003L); addProperty("kind", "game")
            addProperty("gameId", 5L); addProperty("counted", 1); addProperty("rights", 2); addProperty("score", 20)
        })
        schedule(startIn = -2 * 3600_000L)
        openGame(R.id.mViewTestText)
        assertEquals("You missed the bonus this time", app.main.findViewById<TextView>(R.id.mBonusText).text.toString())
        assertTrue(app.main.findViewById<View>(R.id.mWinnerListContainer).isShown)
        val shownTexts = { id: Int -> steps.all(app.main.findViewById(R.id.mWinnerListContainer), { it.id == id && it.isShown }).map { (it as TextView).text.toString() } }
        app.waitUntil { shownTexts(R.id.mWinnerName) == listOf("Meera", "Ravi") }
        assertEquals(listOf("\u20B9 100", "Missed "), shownTexts(R.id.mWinnerBonus))
        // Both rows lie whole on the screen, the winner's above the player's own.
        val rows = steps.all(app.main.findViewById(R.id.mWinnerListContainer), { it.id == R.id.mWinnerName && it.isShown }).map { it.parent as View }
        val bounds = rows.map { row -> Rect().also { assertTrue(row.getGlobalVisibleRect(it) && it.height() == row.height) } }
        assertTrue(bounds[0].bottom <= bounds[1].top)
        app.screenshot("game-winners")
        app.main.findViewById<View>(R.id.mViewTestText).let(::tap)
        app.waitUntil { app.currentFragment is GameReportFragment }
        // The class's games, latest first, count the two plays; the played one opens its report, the others offer joining.
        app.main.onBackPressed()
        shows(R.id.mViewTestText)
        app.main.findViewById<View>(R.id.mGameHistoryText).let(::tap)
        app.waitUntil { app.currentFragment is GameHistoryFragment }
        val shown = { id: Int -> steps.all(app.main.window.decorView, { it.id == id && it.isShown }) }
        app.waitUntil { shown(R.id.mParticiantsText).map { (it as TextView).text.toString() } == listOf("2", "0", "0") }
        assertEquals(listOf(1, 2), listOf(shown(R.id.mViewTest).size, shown(R.id.mJoinGame).size))
        app.screenshot("game-history")
        shown(R.id.mViewTest).single().let(::tap)
        app.waitUntil { app.currentFragment is GameReportFragment }
    }

    @Test
    fun aClass10UserReachesTheGameFromTheHomeCard() {
        schedule(startIn = 24 * 3600_000L, id = 7L)
        steps.startSignedIn(10001)
        // The home feed offers Classes 9 to 12 the quiz game card; its button opens the class's game, open for booking.
        val page = { (app.currentFragment as? HomeFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomePageFragment>()?.firstOrNull() }
        val feed = { page()?.let { ViewModelProvider(it)[HomePageListViewModel::class.java].getRenderList().value?.renderList }.orEmpty() }
        app.waitUntil {
            app.main.findViewById<RecyclerView>(R.id.homeStudyRecy).scrollToPosition(feed().indexOfFirst { it is TitleDescRenderItem })
            app.main.findViewById<View>(R.id.mHomeGameItemStart)?.isShown == true
        }
        app.main.findViewById<View>(R.id.mHomeGameItemStart).let(::tap)
        shows(R.id.mBookGameText)
        app.screenshot("game-class10")
    }

    @Test
    fun anUnbookedPlayerWaitsForTheStartAndAfterTheEndOnlyPractises() {
        steps.startSignedIn(10002)
        // Booking closes ten minutes before the start; joining then only tells to come back.
        schedule(startIn = 5 * 60_000L)
        openGame(R.id.mJoinGameText).let(::tap)
        assertEquals("The game hasn't started yet, come back later", ShadowToast.getTextOfLatestToast())
        // After the end the game is practice: it is stored but not counted.
        schedule(startIn = -40 * 60_000L)
        openGame(R.id.mJoinGameText).let(::tap)
        app.waitUntil { app.currentFragment is GameModeFragment }
        answer("Solve 2x + 3 = 11.", "B")
        answer("Which is the greatest: 4536, 4653, 3546, 6543?", "D")
        app.waitUntil { app.currentFragment?.childFragmentManager?.fragments?.any { it is PassReachedSummitDialogFragment } == true }
        val plays = app.backend.store().select("practices") { it.get("kind").asString == "game" }
        assertEquals(listOf(0L), plays.map { it.get("counted").asLong })
    }

    @Test
    fun aMissedGameOfAnEarlierDayIsPlayedFromTheHistory() {
        steps.startSignedIn(10002)
        schedule(startIn = 24 * 3600_000L)
        openGame(R.id.mBookGameText)
        tap(app.main.findViewById(R.id.mGameHistoryText))
        app.waitUntil { app.currentFragment is GameHistoryFragment }
        // Class 8's started games, latest first: game 4 of 12 Dec, then game 3; Join on the first plays game 4's questions.
        val joins = { steps.all(app.main.window.decorView, { it.id == R.id.mJoinGame && it.isShown }) }
        app.waitUntil { joins().size == 2 }
        tap(joins().first())
        app.waitUntil { app.currentFragment is GameModeFragment }
        answer("Which is the greatest: 4536, 4653, 3546, 6543?", "D")
        answer("Solve 2x + 3 = 11.", "B")
        app.waitUntil { app.currentFragment?.childFragmentManager?.fragments?.any { it is PassReachedSummitDialogFragment } == true }
        val plays = app.backend.store().select("practices") { it.get("kind").asString == "game" }
        assertEquals(listOf(4L to 0L), plays.map { it.get("gameId").asLong to it.get("counted").asLong })
    }
}

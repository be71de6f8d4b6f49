/*
 * Drives the app from sign-in through the Practice tab into a chapter's exam in browse mode, where
 * every page shows a question together with its solution. The shared path browseToSecondQuestion
 * opens Maths, then Real Numbers, starts the first test row and steps once with Next. Each test
 * goes on from that point. Checks poll the live view tree through AppRule.waitUntil, because each
 * page's content is fetched when it is reached. The tests cover saving and resuming the position,
 * the Previous and Next bounds, and playing a solution's video from the backend's file.
 */
package com.yy.evnelor.practice.browsemode

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.solbevio.player.video.VideoFragment
import com.solbevio.player.video.VideoPlayerView
import com.solbevio.player.video.VideoWrapperView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.section.SectionPracticeFragment
import com.yy.evnelor.video.runUntil
import com.yy.evnelor.video.shownViews
import com.yy.evnelor.video.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PracticeBrowseModeFragmentTest {

    @get:Rule
    val app = AppRule()
    /**
     * The steps share the rule, so they act on the same running app.
     */
    private val steps = PracticeSteps(app)

    /**
     * Passes only when the current fragment is browse mode and its view shows the question. Any
     * other fragment, or a missing view, gives null, which is not true.
     */
    private fun showing(question: String) =
        app.waitUntil { (app.currentFragment as? PracticeBrowseModeFragment)?.view?.let { steps.textShown(question, it) } == true }

    /** Waits until the page showing [question] shows its solution too. */
    private fun solutionShown(question: String) = app.waitUntil {
        // ViewPager2's first child is its internal RecyclerView, whose children are the pages that
        // are laid out. Every page is checked, so the wait passes whichever page holds the
        // question.
        val pages = app.main.findViewById<ViewPager2>(R.id.browseModeViewPager).getChildAt(0) as ViewGroup
        (0 until pages.childCount).map { pages.getChildAt(it) }
            .any { steps.textShown(question, it) && it.findViewById<View>(R.id.mReviewQASolutionView)?.isShown == true }
    }

    /** From the start to the second of Real Numbers' exam questions. */
    private fun browseToSecondQuestion() {
        steps.startSignedIn()
        steps.openPracticeTab()
        steps.tapRow(R.id.mHomePracticeRecyclerView, "Maths")
        steps.tapRow(R.id.mChaptersRecyclerView, "Real Numbers")
        // Row 0 is the chapter's first test, and its status button opens it.
        steps.testRow(0).findViewById<View>(R.id.statusBtn).performClick()
        showing("What is the HCF of 96 and 404?")
        // The page it opens on shows its solution, as every page of browse mode does.
        solutionShown("What is the HCF of 96 and 404?")
        steps.tap(app.main.findViewById(R.id.nextButton))
        // The next page's question is fetched when it is reached.
        showing("Which of these numbers is irrational?")
    }

    @Test
    fun aChaptersExamQuestionsAreBrowsedLeftAndResumedAtTheSavedQuestion() {
        browseToSecondQuestion()
        app.screenshot("browse-question")
        // Leaving asks for confirmation. Here the negative button is the one that leads back to
        // the section list.
        app.main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitUntil { app.currentFragment is SectionPracticeFragment }

        // The saved progress 2/6 records that the second of the six questions was reached. The
        // same button then reads Resume.
        app.waitUntil { steps.testRow(0).findViewById<TextView>(R.id.progress)?.text?.toString() == "2/6" }
        val resume = steps.testRow(0).findViewById<TextView>(R.id.statusBtn)
        assertEquals("Resume", resume.text.toString())
        resume.performClick()
        showing("Which of these numbers is irrational?")
    }

    /** A page gone back to shows its solution; the last page's Next is disabled, as the first page's Previous is. */
    @Test
    fun aPageGoneBackToShowsItsSolutionAndTheLastPageHasNoNext() {
        browseToSecondQuestion()
        // Going back from the second page lands on the first, where Previous is disabled.
        steps.tap(app.main.findViewById(R.id.previousButton))
        showing("What is the HCF of 96 and 404?")
        solutionShown("What is the HCF of 96 and 404?")
        assertFalse(app.main.findViewById<View>(R.id.previousButton).isEnabled)
        // Steps through the remaining five questions in order, waiting for each, so that the last
        // of the six is reached.
        listOf("Which of these numbers is irrational?", "By Euclid's division lemma, 17 = 5 x 3 + r. What is r?", "The HCF of 135 and 225 is",
            "Any positive odd integer is of the form (q an integer)", "Which of these is rational?").forEach {
            steps.tap(app.main.findViewById(R.id.nextButton))
            showing(it)
        }
        solutionShown("Which of these is rational?")
        app.screenshot("browse-last-page")
        assertFalse(app.main.findViewById<View>(R.id.nextButton).isEnabled)
        // Previous stays enabled on the last page because earlier pages exist.
        assertTrue(app.main.findViewById<View>(R.id.previousButton).isEnabled)
    }

    /** A question's solution offers its section's direct videos (from videos.json); tapping one plays the backend's file. */
    @Test
    fun aSolutionsVideoPlaysTheBackendsFile() {
        browseToSecondQuestion()
        // The third question's solution is the one that offers section videos.
        steps.tap(app.main.findViewById(R.id.nextButton))
        showing("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?")
        // A lambda, so each call looks up the views shown at that moment rather than a list taken
        // once.
        val videos = { app.main.window.decorView.shownViews<VideoWrapperView>() }
        // Waits until both video cards are shown before reading their ids.
        app.runUntil { videos().size == 2 }
        app.screenshot("browse-solution-videos")
        // Section 201's videos with a file: 401 and 410 (405 and 409 are YouTube lessons).
        assertEquals(listOf("401", "410"), videos().map { it.videoInfo!!.videoId })
        videos().first().findViewById<View>(R.id.mVideoPlayBtn).performClick()

        app.runUntil { app.currentFragment is VideoFragment }
        val screen = app.main.window.decorView
        val player = { screen.findViewById<VideoPlayerView>(R.id.mPlayerView).player }
        // A longer limit is given here. READY and ENDED both show that the player got past loading
        // the item.
        app.runUntil(20_000) { player()?.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }
        // The media URI must point at the test backend's own file, compared as a string.
        assertEquals(app.backend.baseUrl() + "/media/lesson.wav", player()!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        // The player screen shows the lesson's title and the text 00:30.
        assertTrue(screen.shows("Euclid's Division Lemma in 5 minutes") && screen.shows("00:30"))
        app.screenshot("browse-solution-video-playing")
    }
}

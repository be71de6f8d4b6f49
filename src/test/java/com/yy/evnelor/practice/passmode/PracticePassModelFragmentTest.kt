/*
 * Plays the pass mode of one section end to end against the stub backend, and checks that a failed
 * first load recovers after try again. answer() picks an option by its label and submits it. The
 * backend's verdict comes back in a hint dialog that closes itself, so watchHints() records each
 * dialog's text when its view is created. hint() then hands those texts out in order through a
 * read cursor. Between steps the test reads the level counter, level-up dialogs, achievement medal
 * and stored answers, and each step waits on the screen.
 */
package com.yy.evnelor.practice.passmode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import backend.BackendServer
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.medal.GainMedalDialogFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.achivement.AchievementFragment
import com.yy.evnelor.practice.dialog.PassWeakHintDialogFragment
import com.yy.evnelor.ui.qa.PracticeSelectableOptionView
import f.o.f.z0.levelup.PassLevelUpDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PracticePassModelFragmentTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /**
     * Read on each use, so it casts the fragment current at that moment and fails if another page
     * is on top.
     */
    private val pass: PracticePassModelFragment get() = app.currentFragment as PracticePassModelFragment
    private fun text(id: Int) = pass.requireView().findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = pass.requireView().findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Waits for the question inside this fragment, clicks the first shown option view holding a
     * TextView that reads exactly the label, then submits.
     */
    private fun answer(question: String, label: String) {
        app.waitUntil { steps.textShown(question, pass.requireView()) }
        val option = steps.all(pass.requireView(), { it is PracticeSelectableOptionView && it.isShown })
            .first { steps.find(it) { v -> v is TextView && v.text.toString() == label } != null }
        option.performClick()
        pass.requireView().findViewById<View>(R.id.submitButton).performClick()
    }

    /** The texts of the hint dialogs shown so far (each closes itself when its animation ends). */
    private val hints = mutableListOf<String>()
    /**
     * Index of the next hint to hand out; it only grows, so each recorded hint is returned once.
     */
    private var hintsRead = 0

    private fun watchHints() {
        // Registered on the pass fragment's child manager with recursive false, so only dialogs it
        // adds directly are seen; the callback stays for the rest of the test.
        pass.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                // All TextViews of the dialog's view, joined with the default comma separator,
                // make one string for the contains checks.
                if (f is PassWeakHintDialogFragment) hints.add(steps.all(v, { it is TextView }).joinToString { (it as TextView).text })
            }
        }, false)
    }

    private fun hint(): String {
        // Blocks until a hint beyond those already read has been recorded, then returns it and
        // moves the cursor.
        app.waitUntil { hints.size > hintsRead }
        return hints[hintsRead++]
    }

    private fun next() {
        app.waitUntil { shown(R.id.nextButton) }
        pass.requireView().findViewById<View>(R.id.nextButton).performClick()
    }

    @Test
    fun aLevelIsPassedByRightAnswersAndTheSectionEndsOnTheAchievementPage() {
        steps.startSignedIn()
        steps.openPracticeTab()
        app.screenshot("practice-tab")
        steps.tapRow(R.id.mHomePracticeRecyclerView, "Maths")
        steps.tapRow(R.id.mChaptersRecyclerView, "Real Numbers")
        app.waitUntil { steps.textShown("Euclid's Division Lemma") }
        steps.find(steps.rowWith(R.id.mSectionRecyclerView, "Euclid's Division Lemma")!!) { it.id == R.id.mStatusBtn }!!.performClick()

        app.waitUntil { app.currentFragment is PracticePassModelFragment }
        // Must run once the fragment is current and before the first answer, or the first hint
        // dialog would be created unseen.
        watchHints()
        // Level 1 holds two questions; a wrong answer is marked by the backend and the level does not move.
        answer("What is the HCF of 96 and 404?", "A")
        assertTrue(hint().contains("the answer is B"))
        // The counter reads right answers over the level's two questions: 0/2 after the wrong
        // first answer, 1/2 after the right second one; the level passes when the wrong one
        // returns and is answered right.
        assertEquals("0/2", text(R.id.practicePassLevelTopTv))
        next()
        answer("By Euclid's division lemma, 17 = 5 x 3 + r. What is r?", "B")
        assertTrue(hint().contains("Correct"))
        assertEquals("1/2", text(R.id.practicePassLevelTopTv))
        next()
        // The question answered wrongly comes back; answered right, the level is passed.
        answer("What is the HCF of 96 and 404?", "B")
        app.waitUntil { pass.childFragmentManager.fragments.any { it is PassLevelUpDialogFragment && it.view != null } }
        assertEquals("L2", text(R.id.practicePassLevelCurTv))
        app.screenshot("pass-level-up")
        (pass.childFragmentManager.fragments.first { it is PassLevelUpDialogFragment }.requireView()
            .findViewById<View>(R.id.passLevelGotoTv)).performClick()
        // After the level-up dialog is left, Next leads to level 2's first question.
        next()
        answer("The HCF of 135 and 225 is", "C")
        // The hint is waited for before Next, but its text is not checked.
        hint()
        next()
        answer("Any positive odd integer is of the form (q an integer)", "B")
        app.waitUntil { shown(R.id.completeButton) }
        assertEquals("2/2", text(R.id.practicePassLevelTopTv))
        app.screenshot("pass-question")
        // Complete shows only once level 2 reads 2/2; tapping it brings a second level-up dialog,
        // whose go-on button leads to the achievement page.
        pass.requireView().findViewById<View>(R.id.completeButton).performClick()
        app.waitUntil { pass.childFragmentManager.fragments.any { it is PassLevelUpDialogFragment && it.view != null } }
        (pass.childFragmentManager.fragments.first { it is PassLevelUpDialogFragment }.requireView()
            .findViewById<View>(R.id.passLevelGotoTv)).performClick()
        app.waitUntil { app.currentFragment is AchievementFragment }
        // The medal the backend gave for the finished section is shown on the achievement page.
        val page = app.currentFragment as AchievementFragment
        app.waitUntil { page.childFragmentManager.fragments.any { it is GainMedalDialogFragment && it.view != null } }
        val medal = page.childFragmentManager.fragments.first { it is GainMedalDialogFragment }.requireView()
        assertEquals("Completed Euclid's Division Lemma", medal.findViewById<TextView>(R.id.tv_badge_congratulation).text.toString())
        app.screenshot("achievement")
        // Five answers stored; back on the chapter, the section reads as completed.
        assertEquals(5, app.backend.store().table("practice_answers").size())
        app.main.onBackPressed()
        app.waitUntil {
            steps.rowWith(R.id.mSectionRecyclerView, "Euclid's Division Lemma")
                ?.findViewById<TextView>(R.id.mStatusBtn)?.text?.toString() == "Complete"
        }
    }

    @Test
    fun tryAgainAfterTheFirstQuestionFailedToLoadAsksForItAgain() {
        steps.startSignedIn()
        steps.openPracticeTab()
        steps.tapRow(R.id.mHomePracticeRecyclerView, "Maths")
        steps.tapRow(R.id.mChaptersRecyclerView, "Real Numbers")
        app.waitUntil { steps.textShown("Euclid's Division Lemma") }
        // Stopping the stub server before the section button is tapped makes the first question's
        // request fail, so the page shows the network error tip.
        BackendServer.stop()
        app.tap(steps.find(steps.rowWith(R.id.mSectionRecyclerView, "Euclid's Division Lemma")!!) { it.id == R.id.mStatusBtn }!!)
        app.waitUntil { app.currentFragment is PracticePassModelFragment && steps.textShown(app.main.getString(R.string.net_error_tip), pass.requireView()) }
        // The server must be back on its default port before try again is tapped, or the retry
        // would fail too.
        BackendServer.start(BackendServer.DEFAULT_PORT)
        app.tap(steps.find(pass.requireView()) { it is TextView && it.isShown && it.text.toString() == app.main.getString(R.string.net_try_again) }!!)
        app.waitUntil { steps.textShown("What is the HCF of 96 and 404?", pass.requireView()) }
    }
}

/*
 * Tests which bottom button PracticeModeVpWrapper.updateBottomStatus picks. Each wrapper is built
 * on its own fragment with questions q0, q1 and so on of the given types. Buttons records the last
 * button call as a string. shownAt resets that string to "unchanged", sets the current index and
 * runs the update, so a case that calls no button reads "unchanged".
 */
package com.yy.evnelor.practice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.browsemode.render.BrowseModeVpItem
import com.yy.evnelor.search.result.model.QAItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** PracticeModeVpWrapper.updateBottomStatus: which bottom button shows, by mode, question type and answer state. */
@RunWith(RobolectricTestRunner::class)
class PracticeModeVpWrapperTest {

    /**
     * Only the next, solution, complete and submit calls are recorded, and the other calls are
     * ignored.
     */
    private class Buttons : VpControlBottomLinImpl {
        var shown = ""
        override fun showNextButton(show: Boolean) { shown = if (show) "next" else "" }
        override fun showSimilarSolution(show: Boolean) {}
        override fun mistakeIsAdded(added: Boolean) {}
        override fun showViewSolutionButton() { shown = "solution" }
        override fun showNextAndPrevious(nextVisible: Boolean, previousVisible: Boolean) {}
        override fun showmPreviousButton() {}
        override fun showCompleteButton() { shown = "complete" }
        override fun showAndEnableSubmit(enable: Boolean) { shown = if (enable) "submit" else "submit-disabled" }
    }

    /**
     * A set-up activity that hosts the fragments the wrappers are built on.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Each wrapper on its own page, so that each has its own choices. */
    private fun page() = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, null).commitNow() }

    private fun wrapper(mode: Int, vararg types: String, autoAdvance: Boolean = false): Pair<PracticeModeVpWrapper, Buttons> {
        // An anonymous subclass, so that the wrapper can be built directly.
        val w = object : PracticeModeVpWrapper(page(), mode, autoAdvance) {}
        types.forEachIndexed { i, t ->
            w.questionList.add(BrowseModeVpItem().apply {
                qaItem = QAItem().apply { questionId = "q$i"; questionType = t }
                title = "q$i"
            })
        }
        val b = Buttons()
        w.bottomControl = b
        return w to b
    }

    private fun shownAt(w: PracticeModeVpWrapper, b: Buttons, index: Int): String {
        b.shown = "unchanged"
        w.currentIndex = index
        w.updateBottomStatus()
        return b.shown
    }

    @Test
    fun choiceQuestionGoesSubmitDisabledThenSubmitThenNextOrCompleteOnTheLastInMode1() {
        // Modes 1 and 0 follow the same steps and differ only on the last question once it is
        // answered.
        for (mode in listOf(1, 0)) {
            val (w, b) = wrapper(mode, "1", "1")
            assertEquals("submit-disabled", shownAt(w, b, 1))
            w.choiceViewModel.selectChoice("q1", "A", "A")
            assertEquals("submit", shownAt(w, b, 1))
            w.choiceViewModel.submitChoice("q1")
            // After submitting the last question, mode 1 shows complete and mode 0 shows next.
            assertEquals(if (mode == 1) "complete" else "next", shownAt(w, b, 1))
            w.choiceViewModel.selectChoice("q0", "A", "B")
            w.choiceViewModel.submitChoice("q0")
            // An earlier question that has been answered shows next in both modes.
            assertEquals("next", shownAt(w, b, 0))
        }
    }

    @Test
    fun mode2AlwaysShowsNextAndMode3SubmitsOnTheLastQuestion() {
        val (quiz, qb) = wrapper(2, "1", "1")
        // Mode 2 shows next even on a last question that has not been answered.
        assertEquals("next", shownAt(quiz, qb, 1))
        val (game, gb) = wrapper(3, "1", "1")
        assertEquals("next", shownAt(game, gb, 0))
        // Mode 3 shows next before the last question and submit on it.
        assertEquals("submit", shownAt(game, gb, 1))
    }

    @Test
    fun solutionQuestionOffersTheSolutionUntilSubmitted() {
        val (w, b) = wrapper(1, "2")
        // A question of type "2" offers the solution until it is submitted, and then shows
        // complete as the last question.
        assertEquals("solution", shownAt(w, b, 0))
        w.choiceViewModel.selectChoice("q0", "", "")
        w.choiceViewModel.submitChoice("q0")
        assertEquals("complete", shownAt(w, b, 0))
    }

    @Test
    fun autoAdvanceUsesTheSameRulesInEveryModeAndOtherTypesOrPagesChangeNothing() {
        val (w, b) = wrapper(2, "1", "1", autoAdvance = true)
        assertEquals("submit-disabled", shownAt(w, b, 1))
        w.choiceViewModel.selectChoice("q1", "A", "A")
        w.choiceViewModel.submitChoice("q1")
        // With auto-advance on, mode 2 follows mode 1's path: submit-disabled, then complete after
        // submitting.
        assertEquals("complete", shownAt(w, b, 1))
        val (other, ob) = wrapper(1, "3")
        assertEquals("unchanged", shownAt(other, ob, 0))
        // Both type "3" and an index past the end of the list leave the buttons untouched.
        assertEquals("unchanged", shownAt(other, ob, 1))
        other.questionList.add(BrowseModeVpItem())
        // An added item with no question data at index 1 shows submit-disabled.
        assertEquals("submit-disabled", shownAt(other, ob, 1))
    }
}

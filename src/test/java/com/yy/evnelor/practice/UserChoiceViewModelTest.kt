/*
 * Checks how UserChoiceViewModel keeps per-question picks and submissions. Each test drives the
 * model through selectChoice, submitChoice and clear, then reads the results back by question id.
 */
package com.yy.evnelor.practice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserChoiceViewModelTest {

    /**
     * JUnit makes a new instance of the test class for each test method, so every test starts from
     * an empty model.
     */
    private val model = UserChoiceViewModel()

    @Test
    fun firstPickIsMarkedRightOrWrongAndAChangedWrongPickScoresZero() {
        // The arguments are the question id, the picked option, then the right option. B against B
        // is a right first pick, marked 1.
        model.selectChoice("q1", "B", "B")
        assertEquals(1, model.getUserChoice("q1")!!.isRight)
        // A wrong first pick is marked -1, not 0.
        model.selectChoice("q2", "A", "B")
        assertEquals(-1, model.getUserChoice("q2")!!.isRight)
        // Another option replaces the pick: right gives 1, wrong gives 0.
        model.selectChoice("q2", "B", "B")
        assertEquals("B", model.getUserChoice("q2")!!.choice)
        assertEquals(1, model.getUserChoice("q2")!!.isRight)
        model.selectChoice("q2", "C", "B")
        assertEquals(0, model.getUserChoice("q2")!!.isRight)
    }

    @Test
    fun pickingTheSameOptionAgainDeselectsAndASkipIsStoredAsPass() {
        // Picking the same option twice in a row toggles it off, leaving no entry for q1.
        model.selectChoice("q1", "C", "B")
        model.selectChoice("q1", "C", "B")
        assertFalse(model.hasUserChoice("q1"))
        // A skip, passed with no option and no answer, is stored with the answer "pass" and scored
        // 0.
        model.selectChoice("q3", "", "")
        assertEquals("pass", model.getUserChoice("q3")!!.answer)
        assertEquals(0, model.getUserChoice("q3")!!.isRight)
    }

    @Test
    fun submitKeepsTheCurrentPickAndNothingWithoutOne() {
        // With no current pick, submit stores nothing.
        model.submitChoice("q1")
        assertFalse(model.hasSubmittedAnswer("q1"))
        model.selectChoice("q1", "D", "D")
        model.submitChoice("q1")
        assertTrue(model.hasSubmittedAnswer("q1"))
        assertEquals(1, model.getSubmittedAnswer("q1")!!.isRight)
        // clear wipes both the submitted answers and the current picks.
        model.clear()
        assertNull(model.getSubmittedAnswer("q1"))
        assertFalse(model.hasUserChoice("q1"))
    }
}

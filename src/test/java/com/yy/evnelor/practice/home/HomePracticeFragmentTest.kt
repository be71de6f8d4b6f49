package com.yy.evnelor.practice.home

import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.practice.PracticeSteps
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePracticeFragmentTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    @Test
    fun classEightAndBelowGetTheEmptyPageWithoutAsking() {
        // Ravi is in Class 8.
        steps.startSignedIn(10002)
        steps.swipeToPractice()
        app.waitUntil { steps.textShown(app.main.getString(R.string.no_practice)) }
        app.settle()
        assertEquals(0, steps.list(R.id.mHomePracticeRecyclerView)!!.childCount)
    }
}

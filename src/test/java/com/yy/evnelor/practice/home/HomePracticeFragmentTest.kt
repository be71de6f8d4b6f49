/*
 * Checks what the Practice tab shows for signed-in users from the test backend's data. One user
 * gets an empty page and no list rows. The other gets four subjects in a fixed order, and Physics
 * opens onto its one chapter. startSignedIn takes the user id, and the comments name the user.
 */
package com.yy.evnelor.practice.home

import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.practice.PracticeSteps
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        // settle lets pending work finish, so rows that would arrive late would be counted. The
        // list must exist but hold no rows.
        app.settle()
        assertEquals(0, steps.list(R.id.mHomePracticeRecyclerView)!!.childCount)
    }

    @Test
    fun classTwelveSeesTheSubjectsByNameWithPhysicsHoldingItsChapter() {
        // Meera is in Class 12, whose one chapter is Physics'.
        steps.startSignedIn(10003)
        val list = steps.openPracticeTab()
        // Reads each row's subject label and skips rows that have none.
        val names = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.subject)?.text?.toString() } }
        app.waitUntil { names() == listOf("Maths", "Physics", "Chemistry", "Biology") }
        app.screenshot("practice_class_12")
        steps.tapRow(R.id.mHomePracticeRecyclerView, "Physics")
        // Passes once the chapter list holds a row with this text.
        app.waitUntil { steps.rowWith(R.id.mChaptersRecyclerView, "Electric Charges and Fields") != null }
    }
}

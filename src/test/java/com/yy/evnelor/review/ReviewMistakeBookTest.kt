/*
 * Drives a signed-in user through a two-question mistake-book practice and then the review of the
 * first question. The test checks both the screen and the backend store's "mistakes" rows. AppRule
 * supplies the activity, the backend store and the waiting helpers, and PracticeSteps supplies
 * sign-in and view lookups. Fixtures go into the store after sign-in and before the mistake list
 * opens, so the practice loads them. In the review, the save icon's resource and user 10001's
 * stored question ids are compared after each tap on save.
 */
package com.yy.evnelor.review

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.mistakes.list.MistakeListFragment
import com.yy.evnelor.noteedit.view.NoteEditFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.oldpractice.PracticeFragment
import com.yy.evnelor.report.ui.ReportFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The review of a retried mistake book: the save button takes a question out of the book and puts it back; its note shows and opens in the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReviewMistakeBookTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /**
     * Question ids of user 10001's mistake rows, in the order the store returns them; the save
     * toggle is judged by this list.
     */
    private fun saved() = app.backend.store().select("mistakes") { it.get("uid").asLong == 10001L }.map { it.get("questionId").asString }

    @Test
    fun theReviewsSaveButtonRemovesAQuestionFromTheMistakeBookAndAddsItBack() {
        steps.startSignedIn()
        val store = app.backend.store()
        // Mistake 324 is stored two minutes old and 302 one minute old (now minus 60,000 ms). The
        // later save check shows 302 is the question reviewed first.
        for ((id, age) in listOf(324L to 2L, 302L to 1L)) {
            store.insert("mistakes", JsonObject().apply { addProperty("uid", 10001L); addProperty("questionId", id); addProperty("time", System.currentTimeMillis() - age * 60_000L) })
        }
        // Only question 302 gets a note, with one image; the editor later counts that photo plus
        // its add tile as two items.
        store.insert("notes", JsonObject().apply {
            addProperty("uid", 10001L); addProperty("questionId", "302")
            add("imgUrls", JsonArray().apply { add("http://127.0.0.1:18080/files/note-302.png") })
        })
        // The listener is invoked directly with the decor view as its argument, instead of tapping
        // a view on screen.
        MistakeListFragment.NavClickListener.onClick(app.main.window.decorView)
        app.waitUntil { app.currentFragment is PracticeFragment }
        // Each triple holds the question text, the option label to choose, and the button tapped
        // after Submit. That is Next after the first question and Complete after the second, which
        // leads to the report.
        for ((question, label, then) in listOf(Triple("Which of these numbers is irrational?", "C", R.id.nextButton), Triple("Which of these is rational?", "A", R.id.completeButton))) {
            steps.choose(app.currentFragment!!.requireView(), question, label)
            for (button in listOf(R.id.submitButton, then)) {
                app.currentFragment!!.requireView().findViewById<View>(button).performClick()
                // Settling after each click lets the next button appear before it is looked up.
                app.settle()
            }
        }
        app.waitUntil { app.currentFragment is ReportFragment }
        // The answer card's first question: still in the book, with its note.
        app.waitUntil { steps.all(app.main.window.decorView, { it.hasOnClickListeners() && steps.find(it) { v -> v is TextView && v.text.toString() == "1" } != null }).isNotEmpty() }
        // Several clickable views may contain the "1" text, and the last one found is tapped.
        steps.all(app.main.window.decorView, { it.hasOnClickListeners() && steps.find(it) { v -> v is TextView && v.text.toString() == "1" } != null }).last().performClick()
        app.waitUntil { app.currentFragment is ReViewQuestionFragment && steps.textShown("Which of these numbers is irrational?") }
        val save = app.main.findViewById<ImageView>(R.id.practiceSaveImg)
        // Reads the resource id the icon's drawable was created from, so the assertions compare
        // which icon is shown, not pixels.
        val icon = { shadowOf(save.drawable).createdFromResId }
        assertEquals(R.drawable.icon_select_save, icon())
        app.waitUntil { steps.all(app.main.window.decorView, { it.id == R.id.ll_notes_grid_container && it.isShown }).isNotEmpty() }
        app.screenshot("review-mistake-note")
        // Its add-note action opens the note editor on the shown question's note: the plus tile and the note's photo.
        app.main.findViewById<View>(R.id.practiceAddNoteTv).performClick()
        // Two items in the editor's list: the add tile and the note's one photo from the stored
        // imgUrls.
        app.waitUntil { (app.currentFragment as? NoteEditFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_note)?.adapter?.itemCount == 2 }
        app.main.onBackPressed()
        app.waitUntil { app.currentFragment is ReViewQuestionFragment && steps.textShown("Which of these numbers is irrational?") }

        // The first tap must remove only 302 from the store; the second must store it again.
        save.performClick()
        app.waitUntil { saved() == listOf("324") }
        assertEquals(R.drawable.icon_unselect_save, icon())
        save.performClick()
        // Sorted, because the re-added row's position relative to 324 is not part of what is
        // checked.
        app.waitUntil { saved().sorted() == listOf("302", "324") }
        assertEquals(R.drawable.icon_select_save, icon())
    }
}

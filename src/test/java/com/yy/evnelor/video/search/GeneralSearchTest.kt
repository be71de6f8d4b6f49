/*
 * Drives the general video search page opened through the navigation service. It covers blank
 * input, keyword results, history kept across reopening, and the load-more footer's end state.
 * search types into the edit box and sends Enter down and up, as a keyboard's submit does.
 * historyWords reads the history rows currently shown. The second test seeds the backend store
 * with extra videos before launch and removes one of them mid-test.
 */
package com.yy.evnelor.video.search

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnelor.recyclerview.widget.DefaultLoadMoreView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GeneralSearchTest {

    @get:Rule
    val app = AppRule()

    private val screen get() = app.main.window.decorView

    private fun search(word: String) {
        val edit = screen.findViewById<EditText>(R.id.searchEdit)
        edit.setText(word)
        // Both the down and the up key events are sent, so the search fires whichever of the two
        // the listener reacts to.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * Only shown rows count, so history rows from a hidden list are ignored.
     */
    private fun historyWords() = screen.shownViews<TextView>()
        .filter { it.id == R.id.historyListInputTv }.map { it.text.toString() }

    /** A keyword lists the grade's videos whose titles hold it; the keyword is kept in Room and listed when the search opens again. */
    @Test
    fun aSearchListsMatchingVideosAndIsKeptInHistoryAfterReopening() {
        app.launch()
        EvneLorManager.navService.startGeneralSearch(10, "")
        app.runUntil { app.currentFragment is GeneralSearchFragment }

        // Whitespace alone counts as empty input and must produce the input_search_content toast.
        search("  ")
        // The message is read from the toast's own view, through its tv_message TextView.
        app.runUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text == app.main.getString(R.string.input_search_content) }

        search("euclid")
        app.runUntil { screen.shows("Euclid's Division Lemma in 5 minutes") && screen.shows("Euclid's lemma: practice problems") }
        assertTrue(screen.shows("Euclid's algorithm for the HCF"))
        // A video whose title lacks the keyword must not be listed.
        assertFalse(screen.shows("Coulomb's law"))
        app.screenshot("video_search")

        screen.findViewById<android.view.View>(R.id.searchBack).performClick()
        // Leaves the page before reopening, so the new page has to load its history again.
        app.runUntil { app.currentFragment !is GeneralSearchFragment }
        EvneLorManager.navService.startGeneralSearch(10, "")
        app.runUntil { app.currentFragment is GeneralSearchFragment && historyWords().isNotEmpty() }
        // Exactly one entry is listed, holding the keyword as it was typed.
        assertEquals(listOf("euclid"), historyWords())

        app.screenshot("video_search_history")
        // Tapping the history word runs that search again.
        screen.shownViews<TextView>().first { it.id == R.id.historyListInputTv }.performClick()
        app.runUntil { screen.shows("Euclid's lemma: practice problems") }
    }

    /** A later page that comes back empty (a listed video left the catalogue meanwhile) ends the list with "No more". */
    @Test
    fun aLaterPageThatComesBackEmptyEndsTheList() {
        val store = app.backend.store()
        val lesson = store.findBy("videos", "id", 401L)
        // Makes eleven copies of video 401 with ids 901 to 911 and numbered circle titles.
        // deepCopy gives each insert its own object.
        for (i in 1..11) store.insert("videos", lesson.deepCopy().apply { addProperty("id", 900L + i); addProperty("title", "Circle theorems part $i") })
        app.launch()
        EvneLorManager.navService.startGeneralSearch(10, "")
        app.runUntil { app.currentFragment is GeneralSearchFragment }
        search("circle")
        val list = screen.findViewById<RecyclerView>(R.id.searchVideoRecycler)
        // Waits until the adapter holds 11 items.
        app.runUntil { list.adapter?.itemCount == 11 }
        // Removes video 911 after the list has loaded, so the next page request finds nothing.
        store.remove("videos") { it.get("id").asLong == 911L }
        // Scrolls to the end so that the footer comes into view.
        list.scrollToPosition(10)
        app.runUntil { screen.shows("Load more") }
        // single() also requires exactly one footer on screen.
        app.tap(screen.shownViews<DefaultLoadMoreView>().single())
        app.runUntil { screen.shows("No more") }
    }
}

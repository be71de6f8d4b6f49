package com.yy.evnelor.noteedit

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.evnelor.login.login.LoginFragment
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.mistakes.list.view.ClickTouchPointLayout
import com.yy.evnelor.noteedit.view.NoteEditFragment
import com.yy.evnelor.notebook.NoteListFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.review.vote.VotePracticeReviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Notes on a question: added from its review with a photo from the album, listed in the Me tab's note book, deleted there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoteTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    private fun photo(name: String, color: Int): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Home -> the Me tab -> its note book entry. */
    private fun tapNoteBookEntry() {
        app.waitUntil { app.currentFragment is HomeFragment }
        app.main.findViewById<View>(R.id.profileLayout).performClick()
        app.settle()
        app.main.findViewById<View>(R.id.mTvMyNoteBook).performClick()
    }

    private fun noteBook(): RecyclerView {
        app.waitUntil { (app.currentFragment as? NoteListFragment)?.view != null }
        return (app.currentFragment as NoteListFragment).requireView().findViewById(R.id.mistake_list_recycleview)
    }

    @Test
    fun aNoteAddedFromAReviewIsListedInTheNoteBookAndStaysDeleted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.returningUser(10001)
        val question = steps.tapVoteSolution()
        app.waitUntil { app.currentFragment is VotePracticeReviewFragment && steps.textShown(question) }
        app.main.findViewById<View>(R.id.mSingleReqQAAddNote).performClick()
        app.waitUntil { (app.currentFragment as? NoteEditFragment)?.view != null }
        val page = app.currentFragment as NoteEditFragment
        val submit = page.requireView().findViewById<Button>(R.id.btn_note_submit)
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycler_note)
        app.settle()
        // Nothing to save yet.
        assertFalse(submit.isEnabled)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_note).performClick()
        app.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linear_album).performClick()
        val pick = shadowOf(app.main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(app.main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo("board.jpg", Color.rgb(30, 120, 200))))
        app.waitUntil { grid.adapter?.itemCount == 2 }
        assertTrue(submit.isEnabled)
        app.screenshot("note_edit")

        submit.performClick()
        val store = app.backend.store()
        val notes = { store.select("notes") { it.get("uid").asLong == 10001L } }
        app.waitUntil(20_000) { notes().isNotEmpty() }
        // The upload is kept by the backend, compressed to JPEG.
        val url = notes().single().getAsJsonArray("imgUrls").single().asString
        assertTrue(store.getFile(url.substringAfter(app.backend.baseUrl()))!!.data.size > 0)
        // Back on the review, its note grid shows the note.
        app.waitUntil { app.currentFragment is VotePracticeReviewFragment && app.main.findViewById<View>(R.id.ll_notes_grid_container)?.isShown == true }
        app.screenshot("review_note")

        app.main.onBackPressed()
        tapNoteBookEntry()
        val list = noteBook()
        // The count header, the question with its note tag and the list's footer.
        app.waitUntil { list.adapter?.itemCount == 3 }
        app.settle()
        app.screenshot("note_list")
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as ClickTouchPointLayout
        assertTrue(row.findViewById<View>(R.id.tv_mistake_list_notes_tag).isShown)

        // A long press on it offers to delete it.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        row.performLongClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.mTvMistakeListPopupDelete).performClick()
        app.waitUntil { notes().isEmpty() && list.adapter?.itemCount != 3 }

        // Opened again, the note book is empty.
        app.main.onBackPressed()
        tapNoteBookEntry()
        noteBook()
        app.waitUntil { steps.textShown("Oops! Nothing added yet~") }
    }

    @Test
    fun aGuestSignsInFromTheNoteBookEntryAndReachesTheNoteBook() {
        app.launch()
        tapNoteBookEntry()
        app.waitUntil { app.currentFragment is LoginFragment }
        // The device's Google account is what the Google flow yields.
        shadowOf(AccountManager.get(app.main)).addAccount(Account("asha.k@gmail.com", "com.google"))
        app.main.findViewById<View>(R.id.phone_login_google_login).performClick()
        noteBook()
        app.waitUntil { steps.textShown("Oops! Nothing added yet~") }
    }
}

/*
 * Covers notes on questions end to end with the local backend. A signed-in user adds a note with
 * an album photo from a vote review, then sees it in the review, in the Me tab's note book and in
 * the question detail, and deletes it. Two guest flows go through login, one from the note book
 * entry and one from the add-note button of a paged review. They check that sign-in leads on to
 * the page asked for and, for the review, to one editor tied to the question on screen.
 * PracticeSteps provides practice navigation and text lookups, while the helpers here make photos,
 * tap views and move through the album and note book.
 */
package com.yy.evnelor.noteedit

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evnelor.login.login.LoginFragment
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.mistakes.detail.QuestionDetailFragment
import com.yy.evnelor.mistakes.list.view.ClickTouchPointLayout
import com.yy.evnelor.noteedit.view.NoteEditFragment
import com.yy.evnelor.notebook.NoteListFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.practice.personalize.PersonalizePracticeFragment
import com.yy.evnelor.practice.personalize.report.PersonalizePracticeReportFragment
import com.yy.evnelor.review.singlerequest.SingleReqQAFragment
import com.yy.evnelor.review.singlerequest.SingleReqReviewQuesFragment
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
    /**
     * Built on the same rule, so its steps act on the app this test launches.
     */
    private val steps = PracticeSteps(app)

    /**
     * Writes a 600 by 400 bitmap in a single colour to the app's cache directory as a JPEG at
     * quality 90. It returns a file Uri, so the album pick hands back a real, readable image.
     */
    private fun photo(name: String, color: Int): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Taps a view the user sees and can use. */
    private fun tap(v: View) {
        // Guards against a tap on a hidden or disabled view, which performClick alone would still
        // accept.
        assertTrue(v.isShown && v.isEnabled)
        v.performClick()
        // Settling after each tap lets the work posted by the click finish before the next step.
        app.settle()
    }

    /** Adds a photo from the album to the note editor's grid. */
    private fun addAlbumPhoto(grid: RecyclerView, photo: Uri) {
        // The grid's first cell carries the add image. Tapping it raises a dialog whose album row
        // starts a content pick.
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.img_note))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.linear_album))
        // The pick is caught as the activity's next started-for-result intent. It is answered with
        // RESULT_OK and the photo's Uri as data.
        val pick = shadowOf(app.main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(app.main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        // The grid grows from one item to two once the photo is taken in.
        app.waitUntil { grid.adapter?.itemCount == 2 }
    }

    /** Home -> the Me tab -> its note book entry. */
    private fun tapNoteBookEntry() {
        app.waitUntil { app.currentFragment is HomeFragment }
        // Switches to the Me tab, then settles so the note book entry is laid out before it is
        // clicked.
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
        // The storage permission is granted before the flow starts, so the album pick and upload
        // meet no grant request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.returningUser(10001)
        // Opens the vote review and returns the question's text, used below to wait until that
        // question is shown.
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

        addAlbumPhoto(grid, photo("board.jpg", Color.rgb(30, 120, 200)))
        assertTrue(submit.isEnabled)
        app.screenshot("note_edit")

        submit.performClick()
        val store = app.backend.store()
        val notes = { store.select("notes") { it.get("uid").asLong == 10001L } }
        // The upload and save are given a longer wait of 20000 ms.
        app.waitUntil(20_000) { notes().isNotEmpty() }
        // The upload is kept by the backend, compressed to JPEG.
        val url = notes().single().getAsJsonArray("imgUrls").single().asString
        // The file key is the URL with the backend's base removed. The store must hold that file
        // with some bytes in it.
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
        // Position 1 is the question row after the count header.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as ClickTouchPointLayout
        assertTrue(row.findViewById<View>(R.id.tv_mistake_list_notes_tag).isShown)

        // Tapped, the row opens the question's detail, which shows the note.
        tap(row)
        app.waitUntil { app.currentFragment is QuestionDetailFragment && steps.textShown(question) && app.main.findViewById<View>(R.id.ll_notes_grid_container)?.isShown == true }
        app.settle()
        app.screenshot("note_question_detail")
        app.main.onBackPressed()
        // The list has to be visible again after returning from the detail before the long press
        // is sent.
        app.waitUntil { app.currentFragment is NoteListFragment && list.isShown }

        // A long press on it offers to delete it.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        row.performLongClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.mTvMistakeListPopupDelete).performClick()
        // Waits for both the note rows to be gone from the store and the list to change from its
        // three items.
        app.waitUntil { notes().isEmpty() && list.adapter?.itemCount != 3 }

        // Opened again, the note book is empty.
        app.main.onBackPressed()
        tapNoteBookEntry()
        noteBook()
        // The empty state text shows that the reopened note book loaded no notes.
        app.waitUntil { steps.textShown("Oops! Nothing added yet~") }
    }

    @Test
    fun aGuestSignsInFromTheNoteBookEntryAndReachesTheNoteBook() {
        app.launch()
        tapNoteBookEntry()
        app.waitUntil { app.currentFragment is LoginFragment }
        // The device's Google account is what the Google flow yields.
        shadowOf(AccountManager.get(app.main)).addAccount(Account("asha.k@gmail.com", "com.google"))
        // After sign-in the app is expected to go on to the note book the guest asked for, which
        // noteBook() waits for.
        app.main.findViewById<View>(R.id.phone_login_google_login).performClick()
        noteBook()
        app.waitUntil { steps.textShown("Oops! Nothing added yet~") }
    }

    @Test
    fun aGuestSigningInFromAddNoteOnAMultiPageReviewGetsOneEditorForTheQuestionShown() {
        // A guest's personalised practice (its push link), two questions answered, quit: the report's answer card.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.launch()
        // The link is handled directly, as from a push, starting practice p-1 with no signed-in
        // user.
        UriHandler.handleUri("app://evnelor/start/personalizePractice?from=push&practiceId=p-1")
        // Each pair is a question's text and the option label to choose. Submit then next moves on
        // to the following question.
        for ((question, label) in listOf("What is the HCF of 96 and 404?" to "B", "Which of these numbers is irrational?" to "A")) {
            app.waitUntil { app.currentFragment is PersonalizePracticeFragment && steps.textShown(question) }
            val root = app.currentFragment!!.requireView()
            steps.choose(root, question, label)
            tap(root.findViewById(R.id.submitButton))
            tap(root.findViewById(R.id.nextButton))
        }
        // Back raises a dialog, and its negative button is the choice after which the report page
        // is expected.
        app.main.onBackPressed()
        app.settle()
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        app.waitUntil { app.currentFragment is PersonalizePracticeReportFragment && steps.textShown("1") }
        // The answer card entry is the last shown, clickable view that holds a TextView reading
        // "1".
        tap(steps.all(app.main.window.decorView, { it.hasOnClickListeners() && it.isShown })
            .last { steps.find(it) { v -> v is TextView && v.text.toString() == "1" } != null })

        // The review opens at the first question; the guest looks at the next one and comes back.
        app.waitUntil { app.currentFragment is SingleReqReviewQuesFragment && steps.textShown("What is the HCF of 96 and 404?") }
        val pager = app.main.findViewById<ViewPager>(R.id.mSingleRequestReviewViewPager)
        // Paging to the second question and back can leave both pages attached in the child
        // fragment manager. That is why the page showing the first question is picked by its text
        // below.
        pager.currentItem = 1
        app.waitUntil { steps.textShown("Which of these numbers is irrational?") }
        pager.currentItem = 0
        app.settle()
        // Of the attached SingleReqQAFragment pages, first picks the one whose own view shows the
        // HCF question.
        val first = (app.currentFragment as SingleReqReviewQuesFragment).childFragmentManager.fragments.filterIsInstance<SingleReqQAFragment>()
            .first { steps.textShown("What is the HCF of 96 and 404?", it.requireView()) }
        tap(first.requireView().findViewById(R.id.mSingleReqQAAddNote))

        // Signed in with Google, the guest is on the editor of the question shown, and only on it.
        app.waitUntil { app.currentFragment is LoginFragment }
        shadowOf(AccountManager.get(app.main)).addAccount(Account("asha.k@gmail.com", "com.google"))
        tap(app.main.findViewById(R.id.phone_login_google_login))
        app.waitUntil { (app.currentFragment as? NoteEditFragment)?.view != null }
        val editor = app.currentFragment as NoteEditFragment
        addAlbumPhoto(editor.requireView().findViewById(R.id.recycler_note), photo("hcf.jpg", Color.rgb(200, 60, 30)))
        tap(editor.requireView().findViewById(R.id.btn_note_submit))
        val store = app.backend.store()
        app.waitUntil(20_000) { store.select("notes") { true }.isNotEmpty() }
        // The HCF question's id is looked up from the questions table. The single stored note must
        // carry exactly that questionId.
        val hcf = store.select("questions") { it.get("content").asString == "What is the HCF of 96 and 404?" }.single().get("id").asString
        assertEquals(listOf(hcf), store.select("notes") { true }.map { it.get("questionId").asString })
        // Saved, the editor leaves for the review: no other editor was opened behind it.
        app.waitUntil { app.currentFragment is SingleReqReviewQuesFragment && first.view?.findViewById<View>(R.id.ll_notes_grid_container)?.isShown == true }
        app.settle()
        assertTrue(app.currentFragment is SingleReqReviewQuesFragment)
    }
}

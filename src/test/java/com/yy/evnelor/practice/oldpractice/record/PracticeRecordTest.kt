/*
 * Seeds practice books straight into the stub backend's store, then checks what the practice
 * record shows for uid 10001: answer totals, accuracy, rank, leaderboard and book rows, followed
 * by View all offline and online. A second test goes from a recorded book's row to its report,
 * answer card and question review. There it adds a note with an album photo and expects the note
 * to show on the review. Every practised() call runs before MeTab.open, so the rows exist when the
 * screens load.
 */
package com.yy.evnelor.practice.oldpractice.record

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.noteedit.view.NoteEditFragment
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.report.ui.ReportFragment
import com.yy.evnelor.review.ReViewQuestionFragment
import com.yy.evnelor.video.shownTexts
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PracticeRecordTest {

    @get:Rule
    val app = AppRule()
    private val steps = PracticeSteps(app)

    /** A practice book of [uid] as the backend keeps a submitted one: its questions, and the marks of the answers given. */
    private fun practised(uid: Long, type: Int, isEnd: Int, useTime: Int, questions: Int, marks: List<Boolean>) {
        // Each book gets its own id from the store's counter, so two books of the same uid never
        // share practice_answers rows.
        val store = app.backend.store()
        val id = "book-${store.newId()}"
        store.insert("practices", JsonObject().apply {
            addProperty("practiceId", id); addProperty("uid", uid); addProperty("type", type); addProperty("isEnd", isEnd)
            // Adding the number of books already stored makes every later call sort as newer, even
            // within one millisecond: the first seeded book gets now + 0, the second now + 1.
            addProperty("useTime", useTime); addProperty("createTime", System.currentTimeMillis() + store.table("practices").size())
            add("questionIds", JsonArray().apply { (1..questions).forEach { add(300 + it) } })
        })
        // Answers take question ids from 301 in order and may be fewer than the questions; marks
        // of one item on a three-question book store an answer for 301 only.
        marks.forEachIndexed { i, right ->
            store.insert("practice_answers", JsonObject().apply {
                addProperty("practiceId", id); addProperty("uid", uid); addProperty("questionId", 301 + i); addProperty("right", right)
            })
        }
    }

    /**
     * Only the children the RecyclerView has laid out are read, not the whole adapter, and a list
     * not found in the activity gives an empty list.
     */
    private fun rows(list: Int) = app.main.findViewById<RecyclerView>(list)?.let { l -> (0 until l.childCount).map { l.getChildAt(it).shownTexts() } }.orEmpty()

    @Test
    fun theMeTabsPracticeOpensTheRecordWithItsTotalsRankAndBooks() {
        // For 10001 the first two books give three answers, two right, over 95 + 40 = 135 s; 10003
        // has three right and 10002 one, which sets the order of the board.
        practised(10001, type = 2, isEnd = 1, useTime = 95, questions = 2, marks = listOf(true, false))
        practised(10001, type = 1, isEnd = 0, useTime = 40, questions = 3, marks = listOf(true))
        practised(10003, type = 0, isEnd = 1, useTime = 60, questions = 3, marks = listOf(true, true, true))
        practised(10002, type = 2, isEnd = 1, useTime = 30, questions = 2, marks = listOf(true, false))
        val me = MeTab.open(app)
        app.waitUntil { me.requireView().findViewById<View>(R.id.constrain_practice).isShown }
        me.requireView().findViewById<View>(R.id.constrain_practice).performClick()
        app.waitUntil { app.currentFragment is PracticeRecordFragment }

        // Asha's three answers, two right, over 135 s; second of three by right answers.
        app.waitUntil { app.main.findViewById<TextView>(R.id.countMainTitle)?.text?.toString() == "3" && rows(R.id.mMyPracticeRecordList).size == 3 }
        // Two right of three is 66.7 %, shown as 66, so the figure is cut off rather than rounded.
        assertEquals("66", app.main.findViewById<TextView>(R.id.accuracyMainTitle).text.toString())
        assertEquals("3", app.main.findViewById<TextView>(R.id.mTimeTitle).text.toString())
        assertEquals("2", app.main.findViewById<TextView>(R.id.mSelfScore).text.toString())
        // Each board row is reduced to its first text holding a letter, the name, so ranks and
        // scores in the row do not affect the check.
        assertEquals(listOf("Meera", "Asha", "Ravi"), rows(R.id.mLeaderBoardList).map { it.first { t -> t.any(Char::isLetter) } })
        // Newest first under today's date: the similar questions (1 of 3 right), then the daily quiz.
        assertEquals(listOf("Correct: 1", "Total: 3"), rows(R.id.mMyPracticeRecordList)[1].filter { it.startsWith("Correct") || it.startsWith("Total") })
        app.screenshot("practice-record")

        // With no network, View all tells so and stays.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // The current network is kept so it can be put back after the offline click; without it
        // the second View all would toast again.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        app.main.findViewById<View>(R.id.mViewAllLayout).performClick()
        app.waitUntil { MeTab.lastToast() == app.main.getString(R.string.no_net_error) }
        connectivity.setActiveNetworkInfo(network)
        app.main.findViewById<View>(R.id.mViewAllLayout).performClick()
        app.waitUntil { app.currentFragment is PracticeRecordOverallFragment && rows(R.id.mRefreshLoadingView).size == 3 }
    }

    @Test
    fun aNoteSavedFromTheReviewOfARecordedBookShowsOnThatReview() {
        // Granted before the flow starts, for the album photo picked further down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        practised(10001, type = 1, isEnd = 1, useTime = 40, questions = 2, marks = listOf(true, false))
        val me = MeTab.open(app)
        app.waitUntil { me.requireView().findViewById<View>(R.id.constrain_practice).isShown }
        app.tap(me.requireView().findViewById(R.id.constrain_practice))
        // The book's row opens its report, whose answer card opens the review of its first question.
        val list = { app.main.findViewById<RecyclerView>(R.id.mMyPracticeRecordList) }
        // Kept as lambdas so each poll looks up the list and its children anew; the book is the
        // row whose texts include Total: 2, its two questions.
        val row = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Total: 2" in it.shownTexts() } } }
        app.waitUntil { app.currentFragment is PracticeRecordFragment && row() != null }
        app.tap(row()!!)
        // A clickable, shown view holding a TextView reading 1 is the first answer card item; a
        // clickable parent of it can match too, and the last match is tapped.
        val card = { steps.all(app.main.window.decorView, { it.hasOnClickListeners() && it.isShown && steps.find(it) { v -> v is TextView && v.text.toString() == "1" } != null }) }
        app.waitUntil { app.currentFragment is ReportFragment && card().isNotEmpty() }
        app.tap(card().last())
        app.waitUntil { app.currentFragment is ReViewQuestionFragment && steps.textShown("What is the HCF of 96 and 404?") }

        // A note with a photo from the album, saved: back on the review, the question shows it.
        app.tap(app.main.findViewById(R.id.practiceAddNoteTv))
        app.waitUntil { (app.currentFragment as? NoteEditFragment)?.view != null }
        val editor = (app.currentFragment as NoteEditFragment).requireView()
        val grid = editor.findViewById<RecyclerView>(R.id.recycler_note)
        app.settle()
        app.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.img_note))
        app.settle()
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linear_album))
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "hcf.jpg")
        // The JPEG is written before the result is delivered, so the file exists when the result
        // hands its Uri to the activity.
        photo.outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The album tap is expected to have started an activity for result; its intent is answered
        // with RESULT_OK and the photo's file Uri.
        val pick = shadowOf(app.main).nextStartedActivityForResult
        shadowOf(app.main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.waitUntil { grid.adapter?.itemCount == 2 }
        app.tap(editor.findViewById(R.id.btn_note_submit))
        // Submission is checked in the backend store as a notes row of uid 10001, with a longer
        // wait than the other steps.
        app.waitUntil(20_000) { app.backend.store().select("notes") { it.get("uid").asLong == 10001L }.isNotEmpty() }
        app.waitUntil { app.currentFragment is ReViewQuestionFragment && steps.all(app.main.window.decorView, { it.id == R.id.ll_notes_grid_container && it.isShown }).isNotEmpty() }
    }
}

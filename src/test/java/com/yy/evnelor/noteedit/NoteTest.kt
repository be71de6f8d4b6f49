package com.yy.evnelor.noteedit

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.noteedit.view.NoteEditFragment
import com.yy.evnelor.notebook.NoteListFragment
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

/** A note on a question: photos picked from the album, compressed, uploaded and saved; the note book lists it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoteTest {

    @get:Rule
    val app = AppRule()

    private fun photo(name: String, color: Int): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aNoteWithPhotosIsSavedAndListed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.returningUser(10001)
        app.launch()
        // Opened as the answer review opens it, for question 303.
        EvneLorManager.navService.startNoteEdit(null, "303")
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
        val picked = Intent().apply {
            clipData = ClipData.newRawUri("", photo("board.jpg", Color.rgb(30, 120, 200))).apply {
                addItem(ClipData.Item(photo("page.jpg", Color.rgb(240, 200, 40))))
            }
        }
        shadowOf(app.main).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        app.waitUntil { grid.adapter?.itemCount == 3 }
        assertTrue(submit.isEnabled)
        app.settle()
        app.screenshot("note_edit")

        submit.performClick()
        val store = app.backend.store()
        app.waitUntil(20_000) { store.select("notes") { it.get("questionId").asString == "303" }.isNotEmpty() }
        val urls = store.select("notes") { it.get("questionId").asString == "303" }.single().getAsJsonArray("imgUrls")
        assertEquals(2, urls.size())
        // The uploads are kept by the backend, compressed to JPEG.
        urls.forEach { assertTrue(store.getFile(it.asString.substringAfter(app.backend.baseUrl()))!!.data.size > 0) }

        // The note book, as the Me tab opens it, lists the question.
        EvneLorManager.navService.startNoteBookList()
        app.waitUntil { (app.currentFragment as? NoteListFragment)?.view != null }
        val list = (app.currentFragment as NoteListFragment).requireView().findViewById<RecyclerView>(R.id.mistake_list_recycleview)
        // The count header, the question and the list's footer.
        app.waitUntil { list.adapter?.itemCount == 3 }
        app.settle()
        app.screenshot("note_list")
    }
}

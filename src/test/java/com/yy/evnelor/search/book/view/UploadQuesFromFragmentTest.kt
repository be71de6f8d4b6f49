/*
 * Searches a one-colour photo for which the result page shows its error view, then follows that
 * page's paths. These are the full-screen photo, the ISBN help page, and a book upload with two
 * gallery pages and an ISBN. The gallery pick is answered by sending a result intent through the
 * activity's shadow, carrying two file URIs. The stored book_feedback row is then checked against
 * the search id and the typed ISBN. The uploaded bytes are fetched back over their URLs for the
 * same check.
 */
package com.yy.evnelor.search.book.view

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.book.upload.isbn.IsbnUploadFragment
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.takephoto.shootAndSearch
import com.yy.evnelor.ui.PhotoViewDialogFragment
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class UploadQuesFromFragmentTest {

    @get:Rule
    val app = AppRule()

    /**
     * Encodes a 400x300 bitmap of one colour as lossless PNG. Different colours give different
     * bytes, which lets the final check tell the pages apart.
     */
    private fun png(color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Depth-first text of every TextView under view, used to read the toast's custom view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anUnknownPhotosBookIsUploadedWithItsPagesAndIsbn() {
        // Grants storage permission up front so the gallery and upload steps do not wait on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result = app.shootAndSearch(app.openCamera(), png(Color.rgb(250, 200, 40)))
        app.waitUntil { result.requireView().findViewById<View>(R.id.mSearchErrorView).visibility == View.VISIBLE }
        val search = app.backend.store().select("search_history") { true }.last().get("historyId").asString

        // The searched photo opens full screen.
        result.requireView().findViewById<View>(R.id.search_img).performClick()
        app.waitUntil { result.childFragmentManager.findFragmentByTag("PhotoViewDialogFragment")?.view != null }
        app.settle()
        val photo = result.childFragmentManager.findFragmentByTag("PhotoViewDialogFragment") as PhotoViewDialogFragment
        // One page in the viewer: the single searched photo.
        assertEquals(1, photo.requireView().findViewById<ViewPager>(R.id.mPhotoDialogVp).adapter!!.count)
        app.screenshot("photo_full_screen", photo.dialog!!.window!!.decorView)
        photo.dismiss()

        result.requireView().findViewById<View>(R.id.mSearchBook).performClick()
        app.waitUntil { app.currentFragment is UploadQuesFromFragment }
        val upload = app.currentFragment as UploadQuesFromFragment
        // The ISBN page that has a view. singleOrNull returns null when no such page exists, and
        // also when more than one does.
        fun bookPage() = upload.childFragmentManager.fragments.filterIsInstance<IsbnUploadFragment>().singleOrNull { it.view != null }
        app.waitUntil { bookPage() != null }
        app.settle()

        // The help page tells where the ISBN is printed.
        bookPage()!!.requireView().findViewById<View>(R.id.mTvHow).performClick()
        app.waitUntil { app.currentFragment is FindISBNFragment }
        app.settle()
        app.screenshot("find_isbn")
        app.main.onBackPressed()
        // After back, the same upload fragment instance must be on top again with its ISBN page
        // rebuilt.
        app.waitUntil { app.currentFragment === upload && bookPage() != null }
        app.settle()
        val book = bookPage()!!
        val submit = upload.requireView().findViewById<View>(R.id.uploadBtn)
        // Submit starts disabled, before any page is picked.
        assertTrue(!submit.isEnabled)

        // Two pages picked from the gallery.
        val pages = listOf(Color.rgb(20, 120, 200), Color.rgb(200, 40, 60)).mapIndexed { i, color ->
            File(app.main.cacheDir, "book_page_$i.png").apply { writeBytes(png(color)) }
        }
        val grid = book.requireView().findViewById<RecyclerView>(R.id.recycler_ISBN)
        // The grid's first cell opens a choice dialog, and its album entry starts the picker.
        grid.getChildAt(0).findViewById<View>(R.id.img_book).performClick()
        app.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linear_album).performClick()
        // The recorded start-for-result gives the picker intent and request code that
        // receiveResult needs to route the answer back.
        val picker = shadowOf(app.main).nextStartedActivityForResult
        val picked = Intent().apply {
            // Both files go in one ClipData, as a multi-select result does.
            clipData = ClipData.newRawUri("pages", Uri.fromFile(pages[0])).apply { addItem(ClipData.Item(Uri.fromFile(pages[1]))) }
        }
        shadowOf(app.main).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // Waits for three items in the grid together with an enabled submit button.
        app.waitUntil { book.adapter!!.itemCount == 3 && submit.isEnabled }
        app.settle()
        app.screenshot("book_upload")

        // A mistyped ISBN is refused and nothing is sent.
        val isbn = book.requireView().findViewById<EditText>(R.id.mEditISBN)
        // Differs only in the last digit. By the ISBN-13 weights 1,3,1,3 the first twelve digits
        // sum to 93, so the check digit must be 10 - 3 = 7.
        isbn.setText("9780306406158")
        submit.performClick()
        app.settle()
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains(app.main.getString(R.string.isbn_code_error)))
        assertEquals(0, app.backend.store().select("book_feedback") { true }.size)

        isbn.setText("9780306406157")
        submit.performClick()
        app.waitUntil { app.backend.store().select("book_feedback") { true }.isNotEmpty() }
        val row = app.backend.store().select("book_feedback") { true }.single()
        assertEquals(search, row.get("historyId").asString)
        assertEquals("9780306406157", row.get("isbn").asString)
        // Both pages went up and are served back.
        val urls = row.get("urls").asString.split(",").map { URLDecoder.decode(it, "UTF-8") }
        assertEquals(2, urls.size)
        // Compared as sets of byte lists, so upload order does not matter and bytes are compared
        // by content.
        assertEquals(pages.map { it.readBytes().toList() }.toSet(), urls.map { URL(it).readBytes().toList() }.toSet())
        // A successful submit closes the upload page.
        app.waitUntil { app.currentFragment !is UploadQuesFromFragment }
    }
}

/*
 * Tests the camera search page end to end: shooting a stored page, a picture nothing matches, the
 * guest's daily search quota, album picks, and a camera permission refused for good. Pictures
 * enter either through the FilmCamera shadow, via openCamera and shootAndSearch, or through a
 * gallery activity that pickFromAlbum registers on Robolectric's package manager. Each test then
 * waits on the result adapter, a view's visibility, or the latest dialog. texts collects every
 * TextView string under a dialog so its message can be matched against a string resource.
 */
package com.yy.evnelor.takephoto

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.result.ResultPagerAdapter
import app.takephoto.tracking.SearchLimiter
import app.util2.SharedPrefsManager
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.search.result.ResultFragment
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
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class TakePhotoSearchTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aStoredQuestionsPhotoShowsItsQuestionsAndAnswers() {
        val page = app.openCamera()
        app.screenshot("takephoto_camera")
        val result = app.shootAndSearch(page, File("../stubs/backend/search/page_red.png").readBytes())
        val adapter = result.viewPager!!.adapter as ResultPagerAdapter
        app.waitUntil { adapter.quesItems.isNotEmpty() }
        app.settle()
        // The questions must come back in the order of the ids listed here.
        assertEquals(listOf("301", "302"), adapter.quesItems.map { it.questionId })
        // single() also requires exactly one answer on the first question.
        assertEquals("B", adapter.quesItems[0].answers.single().label)
        app.screenshot("takephoto_result")
    }

    @Test
    fun anUnknownPhotoShowsTheNoResultView() {
        val page = app.openCamera()
        // A plain yellow 400x300 bitmap, compressed to PNG in memory, gives a picture whose search
        // is expected to find nothing.
        val yellow = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(250, 200, 40)) }
        val result = app.shootAndSearch(page, ByteArrayOutputStream().also { yellow.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        app.waitUntil { result.requireView().findViewById<View>(R.id.mSearchErrorView).visibility == View.VISIBLE }
        app.screenshot("takephoto_no_result")
    }

    @Test
    fun theGuestQuotaStopsTheSearchPastItsLimit() {
        val page = app.openCamera()
        // Nine searches were made today; the tenth is the guest's last.
        SharedPrefsManager.getDefaultPrefs().edit().putInt("KEY_SEARCH_LIMITS_DATE", SearchLimiter.getDateKey())
            .putInt("KEY_SEARCH_LIMITS_TIMES", 9).apply()
        // The tenth search still goes through to a result page.
        app.shootAndSearch(page, File("../stubs/backend/search/page_green.png").readBytes())
        app.main.onBackPressed()
        // Back on the very same camera page instance, which is reused for the next shot.
        app.waitUntil { app.currentFragment === page }

        page.requireView().findViewById<View>(R.id.mTakePhotoTakeIv).performClick()
        app.settle()
        // On the eleventh shot the crop view stays GONE, so the picture never reaches cropping.
        assertEquals(View.GONE, page.getCropContainerView()!!.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's texts must include the over-limit tip string.
        assertTrue(texts(dialog.window!!.decorView).contains(app.main.getString(R.string.more_than_10_tip)))
    }

    @Test
    fun anAlbumPickReachesTheCropView() {
        val page = app.openCamera()
        pickFromAlbum(page, File("../stubs/backend/search/page_blue.png").readBytes())
        app.screenshot("takephoto_album_crop")
    }

    @Test
    fun aOneLineStripFromTheAlbumIsCroppedAndSearched() {
        val page = app.openCamera()
        // A picture of a single line of text: far wider than it is tall.
        val strip = Bitmap.createBitmap(2000, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 90, 200)) }
        pickFromAlbum(page, ByteArrayOutputStream().also { strip.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        app.settle()
        // The finger takes the crop frame in the middle of the picture and drags it.
        val crop = page.requireView().findViewById<View>(R.id.mCropImageView)
        // getLocationInWindow gives window coordinates, which are what touch events sent to the
        // decor view use.
        val at = IntArray(2).also { crop.getLocationInWindow(it) }
        val x = at[0] + crop.width / 2f
        val y = at[1] + crop.height / 2f
        // The three events share one down time and are 50 ms apart, and the drag moves 30 px right
        // and 30 px down.
        val down = SystemClock.uptimeMillis()
        val window = app.main.window.decorView
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x + 30, y + 30, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x + 30, y + 30, 0))
        app.settle()
        app.tap(page.requireView().findViewById<View>(R.id.mSureCrop))
        // The search must still start from the dragged crop.
        app.waitUntil { app.currentFragment is ResultFragment }
    }

    /** Picks [picture] in the device's gallery from the camera page's album button; the crop view shows it. */
    private fun pickFromAlbum(page: TakePhotoFragment, picture: ByteArray) {
        // Storage is granted first so that the album button does not stop to request it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The device's gallery, which answers the app's picker.
        val gallery = ComponentName("gallery.app", "gallery.app.Pick")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(gallery)
            addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("image/*")
            })
        }
        page.requireView().findViewById<View>(R.id.mTakePhotoSelectPic).performClick()
        // The picker's own intent is used below to route the result back to this request.
        val picker = shadowOf(app.main).nextStartedActivityForResult
        val picked = File(app.main.cacheDir, "album_page.png")
        picked.writeBytes(picture)
        // The result carries a file Uri to the bytes written in the cache directory, as a
        // gallery's pick would.
        shadowOf(app.main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        app.waitUntil { page.getCropContainerView()?.visibility == View.VISIBLE }
    }

    @Test
    fun aCameraRefusedForGoodShowsTheSettingsTip() {
        app.launch()
        // Unlike openCamera, no permission is granted here, so the page has to request it.
        app.main.findViewById<View>(R.id.takephoto).performClick()
        app.waitUntil { app.currentFragment is TakePhotoFragment }
        app.settle()
        // single() requires that the camera is the only permission requested.
        assertEquals(Manifest.permission.CAMERA, shadowOf(app.main).lastRequestedPermission.requestedPermissions.single())

        // The system answers: refused, and not to be asked again.
        app.main.onRequestPermissionsResult(20001, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Lets the page react to the refusal before the dialog is read.
        app.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.main.getString(R.string.go_setting_tip)))
    }

    /**
     * Unlike shownTexts in VideoScreens, this also collects the text of hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

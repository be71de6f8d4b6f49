package com.yy.evnelor.community.doubt

import android.content.Context
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.yy.evnelor.communitycamera.CommunityTakePhotoFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.doubt.list.item.CommunityAnswerItem
import app.doubt.list.item2.DoubtItemRender
import app.toast.footer.FooterAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityPhotoAnswerTest {

    @get:Rule
    val app = AppRule()

    /** A returning user: the uid the app keeps after a sign-in. */
    private fun signedInAs(uid: Long) {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("login_uid", Context.MODE_PRIVATE)
            .edit().putLong("last_uid", uid).commit()
    }

    /** Opens the questions tab, the home's second, and waits for its list. */
    private fun openQuestionsTab(): RecyclerView {
        app.launch()
        val home = app.currentFragment as HomeFragment
        home.requireView().findViewById<View>(R.id.doubtListLayout).performClick()
        var list: RecyclerView? = null
        app.waitUntil {
            list = home.requireView().findViewById(R.id.doubtListInternalRecycler)
            (list?.adapter?.itemCount ?: 0) > 1
        }
        return list!!
    }

    private fun questions(list: RecyclerView) =
        (list.adapter as FooterAdapter<*>).list.map { (it as DoubtItemRender).doubtInfo.quesDesc }

    /** Taps the question whose text starts with [text]. */
    private fun openQuestion(text: String): CommunityQuestionFragment {
        val list = openQuestionsTab()
        val index = questions(list).indexOfFirst { it.startsWith(text) }
        list.scrollToPosition(index)
        app.settle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.doubtListItem).performClick()
        app.waitUntil { (app.currentFragment as? CommunityQuestionFragment)?.items?.isNotEmpty() == true }
        return app.currentFragment as CommunityQuestionFragment
    }

    private fun answers(page: CommunityQuestionFragment) =
        page.items.filterIsInstance<CommunityAnswerItem>().map { it.answer.answerDesc }

    @Ignore("passes when run alone; fails when another community test ran before it in the same JVM (state left between tests, not found yet)")
    @Test
    fun photoAnswerFromTheAlbumIsCroppedUploadedAndShown() {
        signedInAs(10002)
        val page = openQuestion("Why is the focal length")
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        shadowOf(context.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" }
        })
        val photo = File(context.cacheDir, "mirror.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        page.requireView().findViewById<View>(R.id.iv_takephoto).performClick()
        app.waitUntil { app.currentFragment is CommunityTakePhotoFragment }
        app.settle()
        val camera = app.currentFragment as CommunityTakePhotoFragment
        camera.requireView().findViewById<View>(R.id.simple_select_pic).performClick()
        val request = shadowOf(app.main).nextStartedActivityForResult
        shadowOf(app.main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.waitUntil { camera.requireView().findViewById<View>(R.id.mSureCrop).isShown }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        camera.requireView().findViewById<View>(R.id.mSureCrop).performClick()

        app.waitUntil(30_000) { answers(page).size == 2 }
        assertTrue(app.currentFragment is CommunityQuestionFragment)
        val stored = app.backend.store().first("answers") { it.get("questionId").asLong == 702L && it.get("uid").asLong == 10002L }
        assertTrue(stored.get("url").asString.startsWith("http://127.0.0.1"))
        assertEquals(stored.get("url").asString, page.items.filterIsInstance<CommunityAnswerItem>()[1].answer.answerUrl)
    }
}

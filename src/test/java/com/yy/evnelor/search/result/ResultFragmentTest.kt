/*
 * Searches a photo and works on the first answer's result page: a helpful vote and its withdrawal,
 * sharing to WhatsApp, and asking the community with the searched photo. Votes are read from the
 * backend store's "question_votes" rows. The share is checked through the intent the activity
 * starts. WhatsApp's package is registered with the package manager shadow only after the refusal
 * toast has been seen. The system clock is moved on one second before the share retry and before
 * the ask tap.
 */
package com.yy.evnelor.search.result

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ask.choice.AskChoiceDialog
import app.search.result.ResultPagerAdapter
import com.example.share.view.AutoSplitLayout
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.AskFragment
import com.yy.evnelor.community.doubt.ask.model.Result2AskViewModel
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.takephoto.shootAndSearch
import evnelor.config.ApiEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class ResultFragmentTest {

    @get:Rule
    val app = AppRule()

    /**
     * Depth-first text of every TextView under view, used to read the toast's custom view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anAnswerIsPraisedWithdrawnAndSharedToWhatsApp() {
        val result = app.shootAndSearch(app.openCamera(), File("../stubs/backend/search/page_red.png").readBytes())
        val adapter = result.viewPager!!.adapter as ResultPagerAdapter
        app.waitUntil { adapter.quesItems.isNotEmpty() }
        app.settle()
        val search = app.backend.store().select("search_history") { true }.last().get("historyId").asString
        // Every stored vote row, read fresh on each call.
        fun votes() = app.backend.store().select("question_votes") { true }

        // Helpful: the praise is stored; a second tap withdraws it.
        val helpful = result.viewPager!!.findViewById<View>(R.id.mSolutionFeedbackYes)
        helpful.performClick()
        app.waitUntil { votes().isNotEmpty() }
        val vote = votes().single()
        assertEquals("praise", vote.get("vote").asString)
        assertEquals("301", vote.get("questionId").asString)
        assertEquals(search, vote.get("historyId").asString)
        // A second tap must delete the row rather than store another vote.
        helpful.performClick()
        app.waitUntil { votes().isEmpty() }

        // Without WhatsApp the share is refused.
        val share = result.viewPager!!.findViewById<View>(R.id.iv_whatsapp)
        share.performClick()
        app.settle()
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains(app.main.getString(R.string.whatsapp_not_installed)))

        // Registering a package named com.whatsapp is what turns the toast into the share dialog.
        shadowOf(app.main.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        share.performClick()
        app.waitUntil { result.childFragmentManager.findFragmentByTag("MultipleShareDialogFragment")?.view != null }
        app.settle()
        val dialog = result.childFragmentManager.findFragmentByTag("MultipleShareDialogFragment") as MultipleShareDialogFragment
        app.screenshot("result_share", dialog.dialog!!.window!!.decorView)
        // Taps the first target in the share dialog's layout; the intent checks below expect
        // WhatsApp.
        dialog.requireView().findViewById<AutoSplitLayout>(com.example.share.R.id.mAutoSplitLayout).getChildAt(0).performClick()
        var sent: Intent? = null
        // nextStartedActivity removes the entry it returns, so the first non-null intent is kept
        // in sent.
        app.waitUntil { shadowOf(app.main).nextStartedActivity?.also { sent = it } != null }
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        assertEquals("com.whatsapp", sent!!.`package`)
        assertTrue(sent!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(ApiEndpoints.instance.shareUrl))
        // The question card goes as a picture the app's file provider hands out.
        val card = sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI must be readable through the content resolver and hold some bytes.
        assertTrue(app.main.contentResolver.openInputStream(card)!!.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun askingTheCommunityOpensTheAskPageWithThePhoto() {
        // Runs as returning user 10001 instead of a guest.
        app.returningUser(10001)
        val result = app.shootAndSearch(app.openCamera(), File("../stubs/backend/search/page_red.png").readBytes())
        val adapter = result.viewPager!!.adapter as ResultPagerAdapter
        app.waitUntil { adapter.quesItems.isNotEmpty() }
        app.settle()

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        result.viewPager!!.findViewById<View>(R.id.communityItemToAsk).performClick()
        app.waitUntil { result.childFragmentManager.findFragmentByTag("AskChoiceBottomDialog")?.view != null }
        app.settle()
        // The dialog's tag differs from its class name.
        val choice = result.childFragmentManager.findFragmentByTag("AskChoiceBottomDialog") as AskChoiceDialog
        app.screenshot("result_ask_choice", choice.dialog!!.window!!.decorView)
        choice.requireView().findViewById<View>(R.id.mTvAskUser).performClick()
        app.waitUntil { app.currentFragment is AskFragment }
        val ask = app.currentFragment as AskFragment
        app.waitUntil { ask.view?.findViewById<ImageView>(R.id.askQuestImg)?.drawable != null }
        app.settle()
        app.screenshot("result_ask_page")
        // The photo handed over is the searched one, saved by the result page.
        val photo = ViewModelProvider(app.main).get(Result2AskViewModel::class.java).picData.value!!
        assertTrue(File(photo).length() > 0)
    }
}

package com.yy.evnelor.share

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.AppRule
import com.yy.evnelor.LauncherActivity
import com.yy.evnelor.community.doubt.CommunityQuestionFragment
import evnelor.config.ApiEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Share links: the id goes in XOR-ed with the link's timestamp and encoded; the link opens its page again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareLinkTest {

    @get:Rule
    val app = AppRule()

    /** The link tapped while the app runs: the system starts LauncherActivity, which hands it to the running MainActivity. */
    private fun tap(link: String) {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.main, shadowOf(launcher).nextStartedActivity)
        app.settle()
    }

    @Test
    fun aSharedQuestionLinkOpensTheQuestion() {
        app.returningUser(10001)
        app.launch()
        val before = app.currentFragment
        // A link without its id opens nothing.
        tap(ApiEndpoints.instance.shareUrl + "?destination=community_question&timestamp=1")
        assertEquals(before, app.currentFragment)

        val timestamp = 1765830000123456L
        tap(ApiEndpoints.instance.shareUrl + "?destination=community_question&qid=" +
            SharePreProcessUtil.encryptString("704", timestamp.toString().toByteArray()) + "&timestamp=" + timestamp)
        app.waitUntil { (app.currentFragment as? CommunityQuestionFragment)?.items?.isNotEmpty() == true }
        app.screenshot("share_link_question")
    }

    @Test
    fun idsSurviveTheLinkEncodingWhateverTheirBytes() {
        app.launch()
        val key = "1765830000123456".toByteArray()
        // "1" XOR "1" is a zero byte: leading zero bytes must come back too.
        for (id in listOf("1", "17", "704", "9007199254740993", "0")) {
            val encoded = SharePreProcessUtil.encryptString(id, key)!!
            assertTrue(encoded, encoded.all { it.isDigit() })
            assertEquals(id, SharePreProcessUtil.decryptString(encoded, key))
        }
    }
}

/*
 * Follows a push from delivery to the screen it names. The app is started through
 * LauncherActivity, and a payload is handed to NotificationDispatcher as the push channel would
 * hand it. The single notification posted is checked for its channel, a mutable PendingIntent and
 * the extras it carries. Its saved intent is then replayed into LauncherActivity, whose next
 * started intent reaches the already running MainActivity through newIntent. The payload's action
 * then lands on the past paper page.
 */
package com.yy.evnelor.module.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Looper
import com.yy.evnelor.AppRule
import com.yy.evnelor.LauncherActivity
import com.yy.evnelor.MainActivity
import com.yy.evnelor.previouspaper.PreviousPaperFragment
import com.yy.pushsvc.model.NotificationDispatcher
import org.json.JSONObject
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aPushedPayloadShowsANotificationWhoseTapOpensItsScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // MainActivity is built from the intent the launcher started, as on a normal app start.
        val mainController = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        app.settle()

        // The push channel hands a message to the callback PushManager registered at the app's start.
        val payload = JSONObject().put("title", "Past papers").put("desc", "New papers are in")
                .put("action", "app://evnelor/start/prevPaper").put("pushId", 7).toString()
        val context = mainController.get().applicationContext
        // The message carries the payload as a JSON string next to msgid, and the notification's
        // intent must return both unchanged.
        NotificationDispatcher.dispacthMsg(context, "yypush", JSONObject().put("payload", payload).put("msgid", 42).toString())

        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("push", shown[0].channelId)
        val tap = shadowOf(shown[0].contentIntent)
        // A bitwise and is used because the PendingIntent can carry other flags as well.
        assertTrue(tap.flags and PendingIntent.FLAG_MUTABLE != 0)
        val tapIntent = tap.savedIntent
        assertEquals(LauncherActivity::class.java.name, tapIntent.component?.className)
        assertEquals(payload, tapIntent.getStringExtra("payload"))
        assertEquals(42L, tapIntent.getLongExtra("msgId", 0))
        assertEquals("yypush", tapIntent.getStringExtra("channelType"))

        // The tap: LauncherActivity hands the extras to the running MainActivity, which routes the action.
        val tapped = Robolectric.buildActivity(LauncherActivity::class.java, tapIntent).setup().get()
        mainController.newIntent(shadowOf(tapped).nextStartedActivity)
        // Routing of the new intent is posted to the main looper, so the looper is drained before
        // waiting for the page.
        shadowOf(Looper.getMainLooper()).idle()
        app.waitUntil { app.currentFragment is PreviousPaperFragment }
        app.settle(1000)
        app.screenshot("push_tap", mainController.get().window.decorView)
    }
}

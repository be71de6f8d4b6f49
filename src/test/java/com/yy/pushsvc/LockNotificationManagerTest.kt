/*
 * Drives push message handling end to end under Robolectric. A message sent while the screen is
 * off raises no notification. One sent with the keyguard locked and the screen on is posted under
 * tag "push" with its msgid. A screen-on broadcast must then start LockActivity, whose list holds
 * only that second message, and tapping its row must open LauncherActivity carrying the id. The
 * shadow setters called before each dispatch decide which case it takes.
 */
package com.yy.pushsvc

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.view.ViewGroup
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.LauncherActivity
import com.yy.pushsvc.locknotification.LockActivity
import com.yy.pushsvc.model.NotificationDispatcher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class LockNotificationManagerTest {

    @get:Rule
    val app = AppRule()

    /**
     * The payload is a JSON string nested inside the message, not an object; for "Quizzes" its
     * desc becomes "Quizzes are in".
     */
    private fun message(msgId: Long, title: String) = JSONObject()
            .put("payload", JSONObject().put("title", title).put("desc", "$title are in").put("action", "app://evnelor/start/prevPaper").toString())
            .put("msgid", msgId).toString()

    @Test
    fun aMessageWhileTheScreenIsOffIsHeldAndOneWhileLockedShowsOnTheLockScreen() {
        val context = app.launch().applicationContext
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val power = shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)

        power.setIsInteractive(false)
        NotificationDispatcher.dispacthMsg(context, "yypush", message(1, "Quizzes"))
        assertEquals(0, shown.allNotifications.size)

        shadowOf(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        power.setIsInteractive(true)
        NotificationDispatcher.dispacthMsg(context, "yypush", message(2, "Past papers"))
        // A message arriving while locked is still shown as a notification, and kept for the lock screen.
        assertNotNull(shown.getNotification("push", 2))
        // Idling the main looper runs the work the broadcast queued, so the activity it starts can
        // be found below.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()

        // Other activities started earlier, such as those from app.launch(), are skipped; null
        // means LockActivity never started.
        var started = shadowOf(app.main.application).nextStartedActivity
        while (started != null && started.component?.className != LockActivity::class.java.name) {
            started = shadowOf(app.main.application).nextStartedActivity
        }
        assertNotNull("the lock screen did not open", started)
        val lock = Robolectric.buildActivity(LockActivity::class.java, started).setup().get()
        val list = lock.findViewById<ViewGroup>(com.yy.pushsvc.lock.R.id.push_lock_list)
        // Exactly one row: the message sent with the screen off is not listed.
        assertEquals(1, list.childCount)
        assertEquals("Past papers", list.getChildAt(0).findViewById<TextView>(com.yy.pushsvc.lock.R.id.push_item_title).text.toString())
        app.settle()
        app.screenshot("push_lock", lock.window.decorView)

        list.getChildAt(0).performClick()
        val tap = shadowOf(lock).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, tap.component?.className)
        // The extra carries the dispatched msgid, 2, so 0 would mean it was lost.
        assertEquals(2L, tap.getLongExtra("msgId", 0))
    }
}

package com.yy.evnelor

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.widget.EvnelorLoadingDialogProvider
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.LoginUidStore
import app.util2.SharedPrefsManager
import backend.BackendServer
import com.example.share.SharePreProcessUtil
import com.google.gson.JsonObject
import com.yy.evnelor.manager.NavManager
import org.junit.Assert.assertTrue
import schedule.progress.DialogQueue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The local backend (stubs/backend on 127.0.0.1:18080) for one test, and the app started the way users start it:
 * LauncherActivity, then the MainActivity it opens, whose graph starts at MainFragment.
 */
class AppRule : ExternalResource() {

    lateinit var main: MainActivity
        private set

    val backend: BackendServer
        get() = BackendServer.current()

    override fun before() {
        // One process, one uptime: Robolectric restarts the clock for each test while the app's statics (the dialogs'
        // last show times) keep the earlier tests' values, so the clock goes on from where the last test left it.
        val ahead = uptime + 1000 - SystemClock.uptimeMillis()
        if (ahead > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(ahead))
        BackendServer.start(BackendServer.DEFAULT_PORT)
    }

    override fun after() {
        uptime = SystemClock.uptimeMillis()
        // LoginUidStore keeps the preferences of the first test's application (one application a process on a
        // device): the next test starts with no signed-in user.
        LoginUidStore.saveLoginUid(0)
        // The loading dialog that screens share is bound to this test's activity, which the next test does not have.
        EvnelorLoadingDialogProvider::class.java.getDeclaredField("mEvnelorLoadingDialog").apply { isAccessible = true }.set(null, null)
        // A new install for the next test: the app keeps the first test's preference objects and database.
        for (field in SharedPrefsManager::class.java.declaredFields) {
            field.isAccessible = true
            when (val value = field.get(null)) {
                is SharedPreferences -> value.edit().clear().commit()
                is MutableMap<*, *> -> value.values.forEach { (it as? SharedPreferences)?.edit()?.clear()?.commit() }
            }
        }
        thread { EvnelorRoom.instance.clearAllTables() }.join()
        // ... and, as a new process would, no dialogs waiting in the queue and no file roots of the last test's folders.
        DialogQueue.queue.clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        BackendServer.stop()
    }

    /**
     * A user who signed in on this device before: the sign-in server (LoginEndpoints) keeps the account's session
     * token and the device keeps the last uid and that token, so the app's start signs the user in again.
     */
    fun returningUser(uid: Long) {
        val token = "session-$uid"
        val store = backend.store()
        synchronized(store) {
            val account = store.findBy("accounts", "uid", uid) ?: JsonObject().also { store.insert("accounts", it) }
            account.addProperty("uid", uid)
            account.addProperty("identity", "phone:$uid")
            account.addProperty("token", token)
        }
        val context = RuntimeEnvironment.getApplication()
        LoginUidStore.saveLoginUid(uid)
        context.getSharedPreferences("athena_auth", Context.MODE_PRIVATE).edit().putLong("uid", uid)
            .putString("token", token).putString("loginType", "phone").putBoolean("autoLogin", true).commit()
    }

    /** Starts the app from LauncherActivity and runs it until its first requests are answered. */
    fun launch(): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // Share pictures go to the folder read once from the first activity (an earlier test's): this test's files folder.
        SharePreProcessUtil::class.java.getDeclaredField("storageDir").apply { isAccessible = true }.set(null, main.filesDir.absolutePath)
        settle()
        return main
    }

    /** The page on top of the navigation stack. */
    val currentFragment: Fragment?
        get() = NavManager.instance.getCurrentFragment()

    /** Runs the main looper, letting the requests on other threads post their answers, until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            assertTrue("condition not reached in $timeoutMs ms", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Taps [view] as a finger does: it must be shown and enabled. */
    fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
    }

    /** Pulls [refresh] down as a finger does, then lets its spinner start the refresh. */
    fun pullToRefresh(refresh: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 200f, 0))
        for (i in 1..10) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 300f, 200f + i * 60, 0))
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, 300f, 800f, 0))
        assertTrue(refresh.isRefreshing)
        // What the spinner calls once it has settled.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Runs the main looper for a while, so that answers that are on their way arrive. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Saves what the window shows to target/screens/[name].png (needs @GraphicsMode(NATIVE) on the test). */
    fun screenshot(name: String, view: View = main.window.decorView): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to ${file.absolutePath}")
        return file
    }

    private companion object {
        /** The uptime at the end of the last test. */
        var uptime = 0L
    }
}

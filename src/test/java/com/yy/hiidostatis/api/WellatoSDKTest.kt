package com.yy.hiidostatis.api

import com.yy.evnelor.AppRule
import com.yy.evnelor.LauncherActivity
import com.yy.evnelor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The statistics SDK behind the WellatoSDK facade, started with the app: launches, heartbeats and pages. */
@RunWith(RobolectricTestRunner::class)
class WellatoSDKTest {

    @get:Rule
    val app = AppRule()

    private fun reports(act: String) = WellatoSDK.g().reports().filter { it.act == act }

    private fun start(): ActivityController<MainActivity> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        // The launcher's page closes as the main screen comes to the front.
        app.waitUntil { reports("page").isNotEmpty() }
        return main
    }

    /** Pauses the main screen and waits for its page to be reported and the quit timer to be set. */
    private fun background(main: ActivityController<MainActivity>) {
        val pages = reports("page").size
        main.pause()
        app.waitUntil { reports("page").size > pages && !WellatoSDKNew.appActive }
    }

    @Test
    fun aLaunchIsReportedWithItsHeartbeatsAndPagesUntilItEnds() {
        val main = start()
        val sid = reports("run").single().fields["sid"]
        assertNotNull(sid)
        assertEquals(1, reports("do").size)

        // Every quarter of an hour, a heartbeat.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES)
        assertEquals(2, reports("do").size)

        // In the background, the screen's page is reported with its time; the launch ends 30 s later.
        background(main)
        assertEquals(MainActivity::class.java.name, reports("page").last().fields["page"])
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        val quit = reports("quit").single()
        assertEquals(sid, quit.fields["sid"])
        assertEquals(reports("page").size.toString(), quit.fields["pages"])
        assertEquals("true", reports("appaction").single().fields["normal"])
    }

    @Test
    fun backWithinTheQuitDelayTheLaunchGoesOnAfterItANewOneStarts() {
        val main = start()
        background(main)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        main.resume()
        app.waitUntil { WellatoSDKNew.appActive }
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals(1, reports("run").size)
        assertEquals(0, reports("quit").size)

        background(main)
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals(1, reports("quit").size)
        main.resume()
        app.waitUntil { reports("run").size == 2 }
        assertNotEquals(reports("run")[0].fields["sid"], reports("run")[1].fields["sid"])
    }
}

/*
 * Checks the back stack kept by NavManager on a real MainActivity. Two pages are pushed through
 * the nav service, the stack is popped back to a page keyed by its class hash, and the back button
 * returns to home. The backend server is started before each test and stopped after it.
 */
package com.yy.evnelor.manager

import backend.BackendServer
import com.yy.evnelor.MainActivity
import com.yy.evnelor.about.AboutFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.module.feedback.FeedbackFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NavManagerTest {

    @Before
    fun startBackend() {
        BackendServer.start(BackendServer.DEFAULT_PORT)
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun pagesArePushedPoppedByKeyAndLeftByBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = NavManager.instance
        EvneLorManager.navService.startAbout()
        EvneLorManager.navService.startFeedback()
        // Page changes are posted to the main looper, so it is idled before each check of the
        // current fragment.
        ShadowLooper.idleMainLooper()
        assertTrue(nav.getCurrentFragment() is FeedbackFragment)

        // Pops are keyed by the fragment class's hashCode. With inclusive set to false, About
        // stays on top and only Feedback above it is removed.
        assertTrue(nav.popFragment(AboutFragment::class.hashCode(), inclusive = false))
        ShadowLooper.idleMainLooper()
        assertTrue(nav.getCurrentFragment() is AboutFragment)
        // Feedback is no longer on the stack, so a pop by its key returns false.
        assertFalse(nav.popFragment(FeedbackFragment::class.hashCode()))

        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(nav.getCurrentFragment() is HomeFragment)
    }
}

/*
 * Runs feedback from the Me tab against the local backend. The entry opens a dialog whose button
 * leads to the page. A text that is too short is refused with a toast and nothing is stored. A
 * longer text is stored under the user's uid. The stored message shows that the line break typed
 * in the input reaches the backend as a space.
 */
package com.yy.evnelor.module.feedback

import android.view.View
import android.widget.EditText
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Feedback from the Me tab: too short a text is refused, a real one reaches the local backend, which stores it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun shortFeedbackRefusedFeedbackStored() {
        val me = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.mTvFeedback).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_go_feedback).performClick()
        app.waitUntil { app.currentFragment is FeedbackFragment }
        val page = app.currentFragment as FeedbackFragment
        val content = page.requireView().findViewById<EditText>(R.id.mEtContent)

        // Even with its surrounding spaces, this is one word, so it is refused and the feedback
        // table stays empty.
        content.setText(" ok ")
        page.requireView().findViewById<View>(R.id.mTvUpload).performClick()
        app.waitUntil { MeTab.lastToast() == "At least five words" }
        assertTrue(app.backend.store().select("feedback") { true }.isEmpty())

        content.setText("The video player stops\nafter a minute")
        page.requireView().findViewById<EditText>(R.id.mEtContact).setText("asha@example.org")
        app.screenshot("feedback")
        page.requireView().findViewById<View>(R.id.mTvUpload).performClick()
        // Leaving the page is the sign that the upload was accepted; the stored row is read only
        // after that.
        app.waitUntil { app.currentFragment !is FeedbackFragment }
        val stored = app.backend.store().select("feedback") { true }.single()
        assertEquals("The video player stops after a minute", stored["msg"].asString)
        assertEquals(10001L, stored["uid"].asLong)
    }
}

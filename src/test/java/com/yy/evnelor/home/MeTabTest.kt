package com.yy.evnelor.home

import android.view.View
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.medal.GainMedalDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The Me tab of a returning user: profile, counts, practice summary and medals come from the local backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MeTabTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun meTabShowsProfileCountsPracticeAndMedals() {
        val me = MeTab.open(app)
        app.waitUntil { MeTab.text(me, R.id.mTvAchievementNum) == "3" && MeTab.text(me, R.id.tv_total_num) == "65" }
        assertEquals("Class 10", MeTab.text(me, R.id.mTvClass))
        assertEquals("Green Valley School", MeTab.text(me, R.id.mTvSchool))
        assertEquals("120", MeTab.text(me, R.id.mTvMeGold))
        assertEquals("2", MeTab.text(me, R.id.mTvDrawerAskDoubtNum))
        // 50 of 65 answers right; math and physics practised, chemistry and biology not.
        assertEquals("76", MeTab.text(me, R.id.tv_process))
        assertEquals("35%", MeTab.text(me, R.id.tv_math_process))
        assertEquals(View.GONE, me.requireView().findViewById<View>(R.id.mChemistryPractice).visibility)
        app.screenshot("me_tab")

        // A medal opens its detail, read from the backend (the dialog ignores a second show within 100 ms of an earlier one).
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        me.requireView().findViewById<View>(R.id.iv_first_medal).performClick()
        app.waitUntil { me.childFragmentManager.fragments.any { it is GainMedalDialogFragment } }
        app.settle()
        val dialog = me.childFragmentManager.fragments.first { it is GainMedalDialogFragment } as GainMedalDialogFragment
        app.screenshot("me_tab_medal", dialog.requireDialog().window!!.decorView)
    }
}

/*
 * Opens the Me tab as the seeded returning user and taps its profile edit control to show the
 * grade dialog. It then picks a grade containing 8, confirms with OK, and checks both the tab's
 * grade label and the grade stored in the backend.
 */
package com.yy.evnelor.home.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The grade on the Me tab: grades from the COMMUNITY_GRADE_LIST config, the pick saved to the profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChoiceClassDialogTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun gradePickedIsSavedAndShown() {
        val me = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.profile_right_edit).performClick()
        app.settle()
        // This dialog is added through the Me fragment's parent manager, not its child manager.
        val dialog = me.parentFragmentManager.findFragmentByTag("ChoiceClassDialogFragment") as ChoiceClassDialogFragment
        val grid = dialog.requireView().findViewById<ViewGroup>(R.id.mChoiceClassDialogSelectCard).getChildAt(0) as RecyclerView
        // The elvis binds tighter than >=, so a missing adapter counts as 0 items.
        app.waitUntil { grid.adapter?.itemCount ?: 0 >= 2 }
        app.settle()
        app.screenshot("choice_class", dialog.requireDialog().window!!.decorView)

        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.person_info_item_class) }
        names.first { it.text.toString().contains("8") }.performClick()
        // Unlike the study tab's dialog, this one saves only on OK.
        dialog.requireView().findViewById<View>(R.id.mChoiceClassDialogOKBtn).performClick()
        app.waitUntil { MeTab.text(me, R.id.mTvClass) == "Class 8" }
        // The stored grade is read directly from the backend's users table.
        assertEquals(8, app.backend.store().findBy("users", "uid", 10001L)["grade"].asInt)
    }
}

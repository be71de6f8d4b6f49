/*
 * Drives the Me tab's school entry end to end against the local backend. It opens the school page
 * and checks that the stored school is prefilled, then searches by a typed fragment, picks a
 * result and submits it. The save is checked in both directions: in the backend's users record and
 * back in the Me tab's label. The last wait therefore ends only after the save has made the full
 * round trip.
 */
package com.yy.evnelor.invite.school

import android.view.View
import android.widget.EditText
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

/** The school from the Me tab: stored schools matching the typed name, the picked one saved and shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SchoolInfoTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun schoolSearchedPickedAndSaved() {
        // This is user 10002, so the prefilled name and the schoolId read from the store below
        // both belong to that uid.
        val me = MeTab.open(app, 10002, "Ravi")
        me.requireView().findViewById<View>(R.id.mTvSchool).performClick()
        app.waitUntil { app.currentFragment is SchoolInfoFragment }
        val page = app.currentFragment as SchoolInfoFragment
        val input = page.requireView().findViewById<EditText>(R.id.schoolInfoEd)
        assertEquals("Lakeside Public School", input.text.toString())

        input.setText("green")
        page.requireView().findViewById<View>(R.id.schoolSearchImg).performClick()
        val list = page.requireView().findViewById<RecyclerView>(R.id.schoolInfoRecy)
        // Four rows are the three matches plus the trailing Other entry. A full adapter does not
        // mean the rows are laid out yet, which is why a settle follows.
        app.waitUntil { list.adapter?.itemCount ?: 0 >= 4 }
        app.settle()
        app.screenshot("school_search")
        // Three stored schools hold "green", then the Other entry.
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.schoolListItem) }
        assertEquals(listOf("Green Park High School", "Green Valley School", "Riverside Green School", "Other"), rows.map { it.text.toString() })

        (rows[1].parent as View).performClick()
        app.waitUntil { input.text.toString() == "Green Valley School" }
        page.requireView().findViewById<View>(R.id.schoolInfoSubmit).performClick()
        app.waitUntil { app.currentFragment !is SchoolInfoFragment }
        assertEquals("S01", app.backend.store().findBy("users", "uid", 10002L)["schoolId"].asString)
        app.waitUntil { MeTab.text(me, R.id.mTvSchool) == "Green Valley School" }
    }
}

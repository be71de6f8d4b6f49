package com.yy.evnelor.practice.oldpractice.record

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.video.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PracticeRecordTest {

    @get:Rule
    val app = AppRule()

    /** A practice book of [uid] as the backend keeps a submitted one: its questions, and the marks of the answers given. */
    private fun practised(uid: Long, type: Int, isEnd: Int, useTime: Int, questions: Int, marks: List<Boolean>) {
        val store = app.backend.store()
        val id = "book-${store.newId()}"
        store.insert("practices", JsonObject().apply {
            addProperty("practiceId", id); addProperty("uid", uid); addProperty("type", type); addProperty("isEnd", isEnd)
            addProperty("useTime", useTime); addProperty("createTime", System.currentTimeMillis() + store.table("practices").size())
            add("questionIds", JsonArray().apply { (1..questions).forEach { add(300 + it) } })
        })
        marks.forEachIndexed { i, right ->
            store.insert("practice_answers", JsonObject().apply {
                addProperty("practiceId", id); addProperty("uid", uid); addProperty("questionId", 301 + i); addProperty("right", right)
            })
        }
    }

    private fun rows(list: Int) = app.main.findViewById<RecyclerView>(list)?.let { l -> (0 until l.childCount).map { l.getChildAt(it).shownTexts() } }.orEmpty()

    @Test
    fun theMeTabsPracticeOpensTheRecordWithItsTotalsRankAndBooks() {
        practised(10001, type = 2, isEnd = 1, useTime = 95, questions = 2, marks = listOf(true, false))
        practised(10001, type = 1, isEnd = 0, useTime = 40, questions = 3, marks = listOf(true))
        practised(10003, type = 0, isEnd = 1, useTime = 60, questions = 3, marks = listOf(true, true, true))
        practised(10002, type = 2, isEnd = 1, useTime = 30, questions = 2, marks = listOf(true, false))
        val me = MeTab.open(app)
        app.waitUntil { me.requireView().findViewById<View>(R.id.constrain_practice).isShown }
        me.requireView().findViewById<View>(R.id.constrain_practice).performClick()
        app.waitUntil { app.currentFragment is PracticeRecordFragment }

        // Asha's three answers, two right, over 135 s; second of three by right answers.
        app.waitUntil { app.main.findViewById<TextView>(R.id.countMainTitle)?.text?.toString() == "3" && rows(R.id.mMyPracticeRecordList).size == 3 }
        assertEquals("66", app.main.findViewById<TextView>(R.id.accuracyMainTitle).text.toString())
        assertEquals("3", app.main.findViewById<TextView>(R.id.mTimeTitle).text.toString())
        assertEquals("2", app.main.findViewById<TextView>(R.id.mSelfScore).text.toString())
        assertEquals(listOf("Meera", "Asha", "Ravi"), rows(R.id.mLeaderBoardList).map { it.first { t -> t.any(Char::isLetter) } })
        // Newest first under today's date: the similar questions (1 of 3 right), then the daily quiz.
        assertEquals(listOf("Correct: 1", "Total: 3"), rows(R.id.mMyPracticeRecordList)[1].filter { it.startsWith("Correct") || it.startsWith("Total") })
        app.screenshot("practice-record")

        // With no network, View all tells so and stays.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        app.main.findViewById<View>(R.id.mViewAllLayout).performClick()
        app.waitUntil { MeTab.lastToast() == app.main.getString(R.string.no_net_error) }
        connectivity.setActiveNetworkInfo(network)
        app.main.findViewById<View>(R.id.mViewAllLayout).performClick()
        app.waitUntil { app.currentFragment is PracticeRecordOverallFragment && rows(R.id.mRefreshLoadingView).size == 3 }
    }
}

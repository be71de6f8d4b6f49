/*
 * Walks the message page from the home drawer against the local backend for user 10001. The unread
 * count reaches three before the page opens, the listed messages are checked in order, and the
 * count falls to zero after listing. A hidden test entry, turned on through a shared preference
 * before launch, then asks the server to send a message. The test posts that stored message on the
 * EventBus the way a push would, and waits for the page to show it and for the server to delete
 * it.
 */
package com.yy.evnelor.message

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.message.repository.bean.SystemMessageItem
import com.yy.evnelor.message.viewmodel.GlobalMessageViewModel
import app.util2.SharedPrefsManager
import f.o.f.p0.message.SystemMessageEvent
import module.core.event.bus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Messages from the drawer: the user's messages (unread until listed), a message sent from the page's test entry and
 * delivered while the page is open is shown and reported consumed, which deletes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessageFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun messagesListedReadAndDeliveredOneConsumed() {
        app.returningUser(10001)
        // Committed before the app launches, so the flag is in place whenever the message page
        // reads it.
        SharedPrefsManager.getDefaultPrefs().edit().putBoolean("message_page_unicast_test_entry", true).commit()
        val main = app.launch()
        // Taken at activity scope, so this is the instance held in MainActivity's ViewModelStore,
        // not a new one.
        val global = ViewModelProvider(main).get(GlobalMessageViewModel::class.java)
        app.waitUntil { global.unreadMessageCount.value == 3 }
        val home = app.currentFragment!!
        app.waitUntil { home.requireView().findViewById<View>(R.id.mDrawerMessageLayout) != null }
        home.requireView().findViewById<View>(R.id.mDrawerMessageLayout).performClick()
        app.waitUntil { app.currentFragment is MessageFragment }
        val page = app.currentFragment as MessageFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.mSwipeRecyclerView)
        app.waitUntil { list.adapter?.itemCount ?: 0 >= 3 }
        app.settle()
        app.screenshot("messages")
        val shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.messageContent)?.text?.toString() }
        assertEquals(listOf("You earned the Streak 7 medal", "Your answer was picked as the best answer",
            "Ravi answered your question about focal length"), shown)
        // The count is refetched explicitly, so the wait below sees the server's state after the
        // messages were listed.
        global.refreshUnreadCount()
        app.waitUntil { global.unreadMessageCount.value == 0 }

        // The test entry asks the server to send a message to this user; the push brings it while the page is open.
        page.requireView().findViewById<EditText>(R.id.test_message_unicast_uid).setText("10001")
        page.requireView().findViewById<EditText>(R.id.test_message_unicast_content).setText("Hello from the test entry")
        page.requireView().findViewById<View>(R.id.test_message_unicast_send).performClick()
        val store = app.backend.store()
        app.waitUntil { store.first("messages") { it["content"].asString == "Hello from the test entry" } != null }
        val sent = store.first("messages") { it["content"].asString == "Hello from the test entry" }
        // The push event is built from the stored row's id, content and creation time. Its last
        // field is left empty.
        EventBus.post(SystemMessageEvent(SystemMessageItem(sent["id"].asString, sent["content"].asString, sent["createTime"].asLong, "")))
        // Both conditions must hold: the new row appears, making at least four items, and the
        // server row with that id is gone once the page reports it consumed.
        app.waitUntil { list.adapter?.itemCount ?: 0 >= 4 && store.findBy("messages", "id", sent["id"].asLong) == null }
        // The three earlier messages remain, so consuming deletes only the delivered one.
        assertEquals(3, store.select("messages") { it["uid"].asLong == 10001L }.size)
    }
}

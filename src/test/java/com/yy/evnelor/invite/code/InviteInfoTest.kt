/*
 * Starts from the Me tab's gold count, which opens the task centre web page. It then calls the
 * page's bridge with the same arguments the page's script passes. On the invite page that opens,
 * it checks the user's code and the seeded invitee, refusals shown as toasts, a redemption stored
 * in the backend, and the rules page. Fragments are reached through app.currentFragment after each
 * wait, and the invite controls are found inside the recycler's rows.
 */
package com.yy.evnelor.invite.code

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.gold.web.CommunityWebFragment
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.medal.view.BadgePracticeWebFragment
import com.yy.evnelor.web.PageScript
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * Invites from the task centre page (Me tab coins): the page's call to the community module opens the invite page,
 * which shows my code; a wrong code and my own code are refused, a friend's code is redeemed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InviteInfoTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun pageCallOpensInvitesBadCodesRefusedFriendCodeRedeemed() {
        val me = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.mTvMeGold).performClick()
        app.waitUntil { app.currentFragment is CommunityWebFragment }
        val web = app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)
        // startsWith allows further query parameters after from=me.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(app.backend.baseUrl() + "/home/taskIndex?from=me"))

        // What the page's script does: window.AndroidJSInterfaceV2.invoke("community", "go_to_invite", "{}", "onInvite").
        val answer = PageScript.invoke(web, "community", "go_to_invite", "{}", "onInvite")
        assertTrue(answer, answer.contains("go_to_invite"))
        // The bridge answers through the named callback, passing the action name as a quoted
        // string.
        assertEquals("onInvite(\"go_to_invite\")", shadowOf(web).lastEvaluatedJavascript)
        app.waitUntil { app.currentFragment is InviteInfoFragment }
        val page = app.currentFragment as InviteInfoFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.inviteInfoRefreshRecy)
        // Waits for at least two rows and for the user's own code in the header row.
        app.waitUntil { list.childCount >= 2 && list.findViewById<TextView>(R.id.inviteInfoMyCode)?.text?.toString() == "ASHA01" }
        // The friend I invited (seeded) is listed.
        app.waitUntil { list.findViewById<TextView>(R.id.invitedUserName)?.text?.toString() == "Ravi" }
        app.settle()
        app.screenshot("invite_info")

        val input = list.findViewById<EditText>(R.id.inviteInfoInputEd)
        val redeem = list.findViewById<View>(R.id.inviteInfoRedeem)
        // The same input is reused for each refused code, and each refusal is recognised by its
        // toast text.
        for ((code, refusal) in listOf("NOSUCH" to "Invalid invitation code", "ASHA01" to "You cannot use your own invitation code")) {
            input.setText(code)
            redeem.performClick()
            app.waitUntil { MeTab.lastToast() == refusal }
        }
        input.setText("MEERA3")
        redeem.performClick()
        app.waitUntil { list.findViewById<TextView>(R.id.invitedCongratutionUserInfo)?.text?.startsWith("Meera") == true }
        // The backend's invites table has the new row keyed by invitee 10001, with the redeemed
        // code's owner, 10003, as inviter.
        assertEquals(10003L, app.backend.store().findBy("invites", "invitee", 10001L)["inviter"].asLong)

        // The title's right icon opens the invite code rules, a page the backend serves.
        page.requireView().findViewById<View>(R.id.mIvRight).performClick()
        app.waitUntil { app.currentFragment is BadgePracticeWebFragment }
        val rules = shadowOf(app.currentFragment!!.requireView().findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        assertEquals(app.backend.baseUrl() + "/invite/invitationCode", rules)
        // The rules page is also fetched over HTTP straight from the backend, to check that it is
        // served.
        assertTrue(URL(rules).readText().contains("invite code"))
    }
}

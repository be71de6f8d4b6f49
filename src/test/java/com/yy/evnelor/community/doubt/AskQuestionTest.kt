/*
 * Walks a user through asking a community question. A flat green photo that the search cannot
 * match brings up the error view's ask button. That leads to the choice dialog and then
 * AskFragment, where fillAndSubmit enters the text, class, subject and coin bounty. The tests
 * check three things: the stored question and the asker's remaining coins, a refusal when the
 * bounty exceeds the user's balance, and the list of users the asker can invite. A @Before hook
 * clears the dialog's static show time before each test.
 */
package com.yy.evnelor.community.doubt

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ask.choice.AskChoiceDialog
import app.doubt.list.item2.DoubtItemRender
import app.toast.footer.FooterAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.AskFragment
import com.yy.evnelor.community.doubt.invite.InvitationListFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.takephoto.shootAndSearch
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class AskQuestionTest {

    @get:Rule
    val app = AppRule()

    /** AskChoiceDialog ignores a show within 500 ms of the last one; that time outlives the test whose clock set it. */
    @Before
    fun forgetTheLastChoiceShown() {
        // Half of Long.MIN_VALUE puts the last show far in the past, so the current time minus it
        // is far above 500 ms. Halving leaves room for that subtraction without overflowing a
        // long.
        AskChoiceDialog::class.java.getDeclaredField("lastShowTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /** A photo search finds nothing, the page's ask button offers the community, the user picks "ask users". */
    private fun askFromAnUnknownPhoto(uid: Long): AskFragment {
        // The user is set before the camera opens, so the search and the question run as this uid.
        app.returningUser(uid)
        val camera = app.openCamera()
        // A single flat colour that the search finds nothing for, which is what makes the error
        // view and its ask button appear.
        val green = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 200, 90)) }
        val result = app.shootAndSearch(camera, ByteArrayOutputStream().also { green.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        app.waitUntil { result.requireView().findViewById<View>(R.id.mSearchErrorView).visibility == View.VISIBLE }
        result.requireView().findViewById<View>(R.id.mSearchGoAsk).performClick()
        var choice: AskChoiceDialog? = null
        // The dialog is looked up by tag in the result page's child fragment manager. The wait
        // ends only once its view exists, because a button inside that view is clicked next.
        app.waitUntil {
            choice = result.childFragmentManager.findFragmentByTag("AskChoiceBottomDialog") as AskChoiceDialog?
            choice?.view != null
        }
        choice!!.requireView().findViewById<View>(R.id.mTvAskUser).performClick()
        app.waitUntil { app.currentFragment is AskFragment }
        val ask = app.currentFragment as AskFragment
        // fillAndSubmit searches these bounty rows, so returning before they exist would leave it
        // nothing to tap.
        app.waitUntil { ask.requireView().findViewById<ViewGroup>(R.id.mAskBountyItemContainer).childCount > 0 }
        return ask
    }

    /**
     * Depth-first search that returns the first TextView whose text matches, or null if none does.
     * The sequence stops at the first hit.
     */
    private fun textView(root: View, match: (String) -> Boolean): TextView? = when {
        root is TextView && match(root.text.toString()) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { textView(root.getChildAt(it), match) }.firstOrNull()
        else -> null
    }

    /** Writes the question, picks class 10, Maths, pays in coins (not a free question) with a bounty of [coins], and submits. */
    private fun fillAndSubmit(ask: AskFragment, text: String, coins: Int) {
        val root = ask.requireView()
        root.findViewById<EditText>(R.id.askDescEdit).setText(text)
        // Class options appear only after they load. Without this wait the search would return
        // null and the !! below would throw.
        app.waitUntil { textView(root.findViewById(R.id.mSortClassView)) { it.endsWith("10") } != null }
        textView(root.findViewById(R.id.mSortClassView)) { it.endsWith("10") }!!.performClick()
        textView(root.findViewById(R.id.sortSubjectGroupView)) { it == "Maths" }!!.performClick()
        root.findViewById<View>(R.id.mAskBountyTotalCoinTxt).performClick()
        // Flattens the rows into their cells in row order and taps the first cell whose count text
        // equals coins, for example "10". first() throws if no cell offers that amount.
        val rows = root.findViewById<ViewGroup>(R.id.mAskBountyItemContainer)
        (0 until rows.childCount).flatMap { r -> (rows.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } } }
            .first { it.findViewById<TextView?>(R.id.mAskBountyItemCoinCntTxt)?.text?.toString() == coins.toString() }.performClick()
        // Lets the chosen bounty take effect before submitting.
        app.settle()
        root.findViewById<View>(R.id.doubtSortSubmitTv).performClick()
    }

    @Test
    fun aQuestionAskedWithThePhotoAndABountyHeadsTheList() {
        val ask = askFromAnUnknownPhoto(10001)
        app.screenshot("ask_question")
        fillAndSubmit(ask, "Which number is missing: 2, 4, 8, ?, 32", 10)
        // The longer wait covers uploading the photo and submitting the question.
        app.waitUntil(30_000) { ask.requireView().findViewById<View>(R.id.askGoAnserListView).isShown }
        app.screenshot("ask_success")

        val store = app.backend.store()
        // The question is found by its text. Grade 10 and subjectId 1 show that class 10 and Maths
        // were sent.
        val asked = store.first("community") { it.get("content").asString.startsWith("Which number") }
        assertEquals(10001L, asked.get("uid").asLong)
        assertEquals(10L, asked.get("grade").asLong)
        assertEquals(1L, asked.get("subjectId").asLong)
        assertEquals(10, asked.get("bountyCoins").asInt)
        assertTrue(asked.getAsJsonArray("images")[0].asString.startsWith("http://127.0.0.1"))
        // User 10001 starts with 120 coins, so a bounty of 10 leaves 120 - 10 = 110.
        assertEquals(110, store.findBy("users", "uid", 10001L).get("coins").asInt)

        ask.requireView().findViewById<View>(R.id.askGoAnswerList).performClick()
        app.waitUntil { app.currentFragment is HomeFragment }
        val home = app.currentFragment as HomeFragment
        var list: RecyclerView? = null
        app.waitUntil {
            list = home.view?.findViewById(R.id.doubtListInternalRecycler)
            list?.isShown == true && (list?.adapter?.itemCount ?: 0) > 1
        }
        // The first item of the list must be the question just asked.
        val first = (list!!.adapter as FooterAdapter<*>).list.first() as DoubtItemRender
        assertEquals("Which number is missing: 2, 4, 8, ?, 32", first.doubtInfo.quesDesc)
    }

    @Test
    fun aBountyAboveTheUsersCoinsIsRefused() {
        // User 10004 holds 0 coins, as checked at the end, so the bounty of 5 passed below exceeds
        // the balance.
        val ask = askFromAnUnknownPhoto(10004)
        fillAndSubmit(ask, "How do I convert 3/8 to a percentage?", 5)
        // settle rather than waitUntil, since the expected outcome is that no question arrives.
        app.settle(500)
        assertEquals(ask.getString(R.string.ask_coin_not_enough), MeTab.lastToast())
        // No stored question with this text shows that the refused question was never saved.
        assertEquals(null, app.backend.store().first("community") { it.get("content").asString.startsWith("How do I convert") })
        assertEquals(0, app.backend.store().findBy("users", "uid", 10004L).get("coins").asInt)
    }

    @Test
    fun theAskerInvitesUsersListedByTheirAnswers() {
        val ask = askFromAnUnknownPhoto(10001)
        fillAndSubmit(ask, "What is 15% of 80?", 5)
        app.waitUntil(30_000) { ask.requireView().findViewById<View>(R.id.askGoAnserListView).isShown }
        ask.requireView().findViewById<View>(R.id.askInvitationLayout).performClick()
        app.waitUntil { app.currentFragment is InvitationListFragment }
        val page = app.currentFragment as InvitationListFragment
        val list = page.requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mRefreshView).swipeRecyclerView
        // Reads only the attached child views, so this checks the rows actually laid out on
        // screen.
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.inviteName).text.toString() }
        app.waitUntil { names().size == 3 }
        assertEquals(listOf("Meera", "Ravi", "Kabir"), names())
        // The first row is Meera. Its invite must store an invitation for uid 10003, which is
        // checked at the end.
        list.getChildAt(0).findViewById<View>(R.id.inviteState).performClick()
        // The wait ends when the invite button turns disabled after the tap.
        app.waitUntil { !list.getChildAt(0).findViewById<View>(R.id.inviteState).isEnabled }
        app.screenshot("ask_invitations")
        val asked = app.backend.store().first("community") { it.get("content").asString == "What is 15% of 80?" }
        assertEquals(10003L, app.backend.store().first("invitations") { it.get("quesId").asLong == asked.get("id").asLong }.get("inviteUid").asLong)
    }
}

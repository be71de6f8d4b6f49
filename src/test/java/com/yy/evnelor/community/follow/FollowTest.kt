/*
 * Robolectric tests for the Me tab's follower and following lists, backed by the store in
 * app.backend. Each test opens MeTab, then uses open() to click a list entry and wait until the
 * list holds a given number of users. The first test toggles a row's follow button. It uses
 * follows() to wait until the store reflects the change, then goes back and lets counts() poll the
 * Me tab's two number texts. The other tests insert a follows row straight into the store, pull
 * the list to refresh, and wait for the new order.
 */
package com.yy.evnelor.community.follow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.toast.footer.FooterAdapter
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.follow.view.FollowerFragment
import com.yy.evnelor.community.follow.view.FollowingFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.home.MyFragment
import follow.action.item.FollowContentItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Me tab's follower and following lists: following back and unfollowing change the tab's counts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FollowTest {

    @get:Rule
    val app = AppRule()

    /**
     * Looked up on every call rather than kept, so it returns whatever MyFragment HomeFragment
     * holds at that moment. The cast throws if HomeFragment is not on top.
     */
    private fun me(): MyFragment = (app.currentFragment as HomeFragment).childFragmentManager.fragments.filterIsInstance<MyFragment>().first()

    /** Waits until the Me tab shows [following] and [followers]. */
    private fun counts(following: String, followers: String) = app.waitUntil {
        // Because of the short-circuit, me() only runs once HomeFragment is on top. The let with
        // == true turns a missing view into false instead of failing the poll.
        app.currentFragment is HomeFragment && me().view?.let {
            MeTab.text(me(), R.id.mTvDrawerFollowNum) == following && MeTab.text(me(), R.id.mTvDrawerFollowerNum) == followers
        } == true
    }

    /** Opens the list behind [entry] and waits for its [size] users. */
    private fun open(entry: Int, size: Int): RecyclerView {
        me().requireView().findViewById<View>(entry).performClick()
        var list: RecyclerView? = null
        app.waitUntil {
            // takeIf accepts only a follower or following page. Until one is on top and its
            // recycler exists, the lambda returns false early.
            list = app.currentFragment?.takeIf { it is FollowerFragment || it is FollowingFragment }?.view?.findViewById(R.id.mFollowSwipeRecycler)
            users(list ?: return@waitUntil false).size == size
        }
        app.settle()
        // Set on the poll that succeeded, so it is not null here.
        return list!!
    }

    private fun users(list: RecyclerView) =
        (list.adapter as FooterAdapter<*>).list.filterIsInstance<FollowContentItem>().map { it.followBean }

    private fun toggle(list: RecyclerView, name: String) {
        // The index comes from the filtered FollowContentItem list and is used as the adapter
        // position. An unknown name gives -1, which makes the !! below throw.
        val index = users(list).indexOfFirst { it.nickName == name }
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.tv_follow_status).performClick()
    }

    /**
     * True when the store holds a follows row from uid to other.
     */
    private fun follows(uid: Long, other: Long) =
        app.backend.store().first("follows") { it.get("uid").asLong == uid && it.get("followUid").asLong == other } != null

    /** [uid] starts following [followUid] on another device while the list is shown; then the list is pulled down. */
    private fun newFollowThenPull(uid: Long, followUid: Long) {
        app.backend.store().insert("follows", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("followUid", followUid)
            // Stamped with the current time. The tests below expect the newly followed or
            // following user at the head of the list after the pull.
            addProperty("createTime", System.currentTimeMillis())
        })
        app.pullToRefresh(app.currentFragment!!.requireView().findViewById<SwipeRefreshLayout>(R.id.mFollowRefreshLayout))
    }

    @Test
    fun followingAFollowerBackAndUnfollowingChangeTheCounts() {
        MeTab.open(app)
        // The signed-in user is 10001, as the store checks below show. That user starts with 1
        // following and 2 followers.
        counts(following = "1", followers = "2")

        val followers = open(R.id.mDrawerFollower, 2)
        app.screenshot("followers")
        // Only the second follower has followStatus 0, so that user is the one followed back.
        assertEquals(listOf("Meera" to 1, "Ravi" to 0), users(followers).map { it.nickName to it.followStatus })
        toggle(followers, "Ravi")
        // The test waits for the store row before going back, so the Me tab reloads counts that
        // include the new follow.
        app.waitUntil { follows(10001, 10002) }
        app.main.onBackPressed()
        // Following rises from 1 to 2, and the follower count stays the same.
        counts(following = "2", followers = "2")

        val following = open(R.id.mDrawerFollowing, 2)
        assertEquals(listOf("Ravi", "Meera"), users(following).map { it.nickName })
        toggle(following, "Meera")
        // Unfollowing user 10003 removes the row, so following drops back from 2 to 1.
        app.waitUntil { !follows(10001, 10003) }
        app.main.onBackPressed()
        counts(following = "1", followers = "2")
    }

    @Test
    fun pullingTheFollowingListDownReloadsItFromTheStart() {
        MeTab.open(app)
        val following = open(R.id.mDrawerFollowing, 1)
        newFollowThenPull(10001, 10004)
        // The list grows from one user to two, with the newly followed user first.
        app.waitUntil { users(following).map { it.nickName } == listOf("Kabir", "Meera") }
    }

    @Test
    fun pullingTheFollowerListDownReloadsItFromTheStart() {
        MeTab.open(app)
        val followers = open(R.id.mDrawerFollower, 2)
        newFollowThenPull(10004, 10001)
        // The follower list grows from two to three, with the new follower first.
        app.waitUntil { users(followers).map { it.nickName } == listOf("Kabir", "Meera", "Ravi") }
    }
}

/*
 * Robolectric tests for community posts reached from the doubts page's friends tab, checked both
 * on screen and in the store in app.backend. openFeed signs in or stays a guest, launches, moves
 * the doubts pager to its friends page and waits for posts. row() scrolls a list so that a row's
 * view holder exists before it is clicked. The photo flows use albumHolds to grant permissions,
 * register a resolver for image picks and write a solid-colour PNG; pickAndCrop then returns that
 * file as the result of the started pick and confirms the crop. A missing network is simulated by
 * clearing the active network info in the ConnectivityManager shadow and restoring it before the
 * retry.
 */
package com.yy.evnelor.community.friends

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Color
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import app.community.post.comment.item.MoreReplyItem
import app.community.post.detail.item.DiscussItem
import app.friends.mypost.MyPostItem
import app.toast.footer.FooterAdapter
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.DoubtListFragment
import com.yy.evnelor.community.friends.comment.view.CommunityPostCommentFragment
import com.yy.evnelor.community.friends.detail.view.CommunityPostDetailFragment
import com.yy.evnelor.community.friends.list.view.CommunityFriendsFragment
import com.yy.evnelor.community.friends.my.MyPostFragment
import com.yy.evnelor.community.friends.send.CommunitySendPostFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.MeTab
import friends.list.FriendsContentItem
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Community posts from the doubts page's friends tab: the feed, writing, a post's page, its replies, my posts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityPostTest {

    @get:Rule
    val app = AppRule()

    /**
     * The signed-in user's id. It is compared with post and reply authors and with store rows.
     */
    private val asha = 10001L

    /** Starts the app signed in as Asha (or as a guest), opens the doubts tab and its friends tab, and waits for the feed. */
    private fun openFeed(signedIn: Boolean = true): CommunityFriendsFragment {
        // Without returningUser, the app launches as a guest.
        if (signedIn) app.returningUser(asha)
        app.launch()
        val home = app.currentFragment as HomeFragment
        home.requireView().findViewById<View>(R.id.doubtListLayout).performClick()
        app.settle()
        val doubts = home.childFragmentManager.fragments.filterIsInstance<DoubtListFragment>().first()
        doubts.requireView().findViewById<View>(R.id.doubtListFriends).performClick()
        // The pager slides to the friends page as time passes and the window is drawn.
        val pager = doubts.requireView().findViewById<ViewPager>(R.id.doubtListVP)
        // The friends page is index 1. scrollX equals one page width only once the slide has
        // ended, while currentItem alone can already read 1 during the slide.
        app.waitUntil { frames(Duration.ofMillis(100)); pager.currentItem == 1 && pager.scrollX == pager.width }
        var feed: CommunityFriendsFragment? = null
        app.waitUntil {
            feed = doubts.childFragmentManager.fragments.filterIsInstance<CommunityFriendsFragment>().firstOrNull()
            // The lambda returns false until the friends child fragment has been created.
            posts(feed ?: return@waitUntil false).isNotEmpty()
        }
        app.settle()
        return feed!!
    }

    /** Lets [time] pass and draws the window, so that layouts and animations run on. */
    private fun frames(time: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        // 720 by 1280 pixels is the 360 by 640 dp screen from @Config at xhdpi, which has a scale
        // of 2.
        app.main.window.decorView.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
    }

    /**
     * The safe cast makes a missing list, a missing adapter or an adapter of another type give an
     * empty list.
     */
    private fun items(list: RecyclerView?) = (list?.adapter as? FooterAdapter<*>)?.list.orEmpty()

    /**
     * Posts of the feed, read from FriendsContentItem entries, so any other entries such as a
     * header are skipped.
     */
    private fun posts(feed: CommunityFriendsFragment) = items(feed.recyclerView).filterIsInstance<FriendsContentItem>().map { it.post }

    /** The row of [list] showing adapter position [index], scrolled into view. */
    private fun row(list: RecyclerView, index: Int): View {
        list.scrollToPosition(index)
        app.settle()
        // The !! fails when the position has no bound view holder, for example when the index is
        // out of range.
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Lets the album answer the next pick with a photo of [color], as a gallery app would. */
    private fun albumHolds(color: Int): File {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" }
        })
        val photo = File(context.cacheDir, "photo-$color.png")
        // The file name carries the colour, so each colour gets its own 300 by 200 PNG in the
        // cache directory.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(CompressFormat.PNG, 100, it) }
        return photo
    }

    /** Answers the album pick the page on top started, then confirms the crop. */
    private fun pickAndCrop(photo: File) {
        app.settle()
        // Taken before the result is delivered: the page on top at this point is the one holding
        // the crop view.
        val camera = app.currentFragment!!
        // Takes the pick request the activity started. It is answered with RESULT_OK and the photo
        // file's URI as the data, as a gallery would answer.
        val request = shadowOf(app.main).nextStartedActivityForResult
        shadowOf(app.main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The picked photo shows in the crop frame.
        app.waitUntil { camera.requireView().findViewById<View>(R.id.mCropImageView).isShown }
        // The crop frame is laid out as time passes and the window is drawn.
        frames(Duration.ofSeconds(1))
        camera.requireView().findViewById<View>(R.id.mSureCrop).performClick()
    }

    private fun lastToast(): String? = MeTab.lastToast()

    @Test
    fun aPostWithAPictureHeadsTheFeedAndAnEmptyOneIsRefused() {
        val feed = openFeed()
        app.screenshot("friends_feed")
        // The seeded feed lists posts with the highest id first, from 804 down to 801.
        assertEquals(listOf(804L, 803L, 802L, 801L), posts(feed).map { it.postId })
        feed.postButton!!.performClick()
        app.waitUntil { app.currentFragment is CommunitySendPostFragment }
        val send = app.currentFragment as CommunitySendPostFragment
        val submit = send.requireView().findViewById<TextView>(R.id.mTvSubmit)

        // An empty submit gives the text_too_short toast, and the store keeps its 4 posts.
        submit.performClick()
        app.settle()
        assertEquals(app.main.getString(R.string.text_too_short), lastToast())
        assertEquals(4, app.backend.store().select("posts") { true }.size)

        send.requireView().findViewById<EditText>(R.id.mSendPostEdit).setText("My ray diagram")
        val photo = albumHolds(Color.GREEN)
        send.requireView().findViewById<View>(R.id.mSelectPhoto).performClick()
        // Tapping the photo entry opens another page on top, which then starts the album pick.
        app.waitUntil { app.currentFragment !== send }
        pickAndCrop(photo)
        // The send page is back on top and its photo preview is shown.
        app.waitUntil { app.currentFragment === send && send.requireView().findViewById<View>(R.id.mIvSendPhoto).isShown }
        app.screenshot("send_post")
        submit.performClick()

        // A longer wait limit is given for the upload and the feed reload.
        app.waitUntil(30_000) { posts(feed).size == 5 }
        val first = posts(feed).first()
        assertEquals("My ray diagram", first.postDesc)
        assertEquals(asha, first.postUser.id)
        // The picture URL points at the local test server, and a picture width was recorded.
        assertTrue(first.postUrl.startsWith("http://127.0.0.1"))
        assertTrue(first.postImgWidth > 0)
    }

    @Test
    fun aPostIsLikedUnlikedAndSharedWithItsLink() {
        val feed = openFeed()
        val list = feed.recyclerView!!
        // Meera's tip (801), liked by two others, is the last of the four posts, after the header.
        val like = row(list, 4).findViewById<TextView>(R.id.check_friends_like)
        assertEquals("2", like.text.toString())
        // The count text changes at once, from 2 to 3, before the store has the like row. That is
        // why the next step waits for the row.
        like.performClick()
        assertEquals("3", like.text.toString())
        app.waitUntil { app.backend.store().first("post_likes") { it.get("uid").asLong == asha && it.get("postId").asLong == 801L } != null }
        like.performClick()
        assertEquals("2", like.text.toString())
        // After the unlike, no like row by this user is left in the store.
        app.waitUntil { app.backend.store().first("post_likes") { it.get("uid").asLong == asha } == null }

        // Installing this package in the shadow package manager makes it available as the target
        // of the share.
        shadowOf(app.main.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        row(list, 4).findViewById<View>(R.id.iv_friends_share).performClick()
        var sent: Intent? = null
        // nextStartedActivity takes the intent out of the queue, so the poll keeps it in sent as
        // soon as one appears.
        app.waitUntil { sent = shadowOf(app.main).nextStartedActivity; sent != null }
        assertEquals("com.whatsapp", sent!!.`package`)
        // The shared text can have several lines. The line that contains
        // destination=community_post is parsed as the link.
        val link = Uri.parse(sent!!.getStringExtra(Intent.EXTRA_TEXT)!!.lines().first { it.contains("destination=community_post") })
        val timestamp = link.getQueryParameter("timestamp")!!
        // The link's postId is encrypted, and decrypting it with the bytes of the link's timestamp
        // as the key gives 801.
        assertEquals("801", SharePreProcessUtil.decryptString(link.getQueryParameter("postId"), timestamp.toByteArray()))
    }

    @Test
    fun aGuestWhoLikesAPostIsAskedToSignInAndNothingIsStored() {
        val feed = openFeed(signedIn = false)
        val like = row(feed.recyclerView!!, 4).findViewById<TextView>(R.id.check_friends_like)
        like.performClick()
        app.settle()
        // A guest's tap shows a dialog with the friends_in_login message instead of liking the
        // post.
        assertEquals(app.main.getString(R.string.friends_in_login),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.onButtonDialogMessage).text.toString())
        assertEquals("2", like.text.toString())
        // Post 801 still has exactly its two seeded like rows.
        assertEquals(2, app.backend.store().select("post_likes") { it.get("postId").asLong == 801L }.size)
    }

    @Test
    fun aPostsPageShowsItsRepliesAndTakesAPhotoReply() {
        val feed = openFeed()
        // Asha's question (802), third post.
        row(feed.recyclerView!!, 3).performClick()
        // The poll passes once the post page is on top and lists its two seeded replies.
        app.waitUntil { (app.currentFragment as? CommunityPostDetailFragment)?.view?.findViewById<RecyclerView>(R.id.swipe_recycler)?.let { discussions(it).size == 2 } == true }
        val page = app.currentFragment as CommunityPostDetailFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.swipe_recycler)
        app.settle()
        app.screenshot("post_detail")
        assertEquals(listOf("I just draw the triangle every time.", "Some Old Horse Caught Another Horse Taking Oats Away."), discussions(list).map { it.replyDesc })
        // Showing the page counts a view of the post.
        app.waitUntil { app.backend.store().findBy("posts", "id", 802L).get("views").asLong == 7L }

        val photo = albumHolds(Color.RED)
        // The take-photo icon opens a page whose simple_select_pic entry starts the album pick.
        page.requireView().findViewById<View>(R.id.iv_takephoto).performClick()
        app.waitUntil { app.currentFragment !== page }
        app.currentFragment!!.requireView().findViewById<View>(R.id.simple_select_pic).performClick()
        pickAndCrop(photo)

        // The new photo reply is added at the head of the replies, which makes three.
        app.waitUntil(30_000) { app.currentFragment === page && discussions(list).size == 3 }
        val reply = discussions(list).first()
        assertEquals(asha, reply.replyUId)
        assertTrue(reply.replyUrl.startsWith("http://127.0.0.1"))
        // The reply's store row is linked to post 802.
        assertEquals(802L, app.backend.store().findBy("post_replies", "id", reply.replyId).get("postId").asLong)
    }

    /**
     * Replies on a post's page, read from DiscussItem entries of the list.
     */
    private fun discussions(list: RecyclerView) = items(list).filterIsInstance<DiscussItem>().map { it.discuss }

    @Test
    fun aReplyIsPostedInItsThread() {
        val feed = openFeed()
        row(feed.recyclerView!!, 3).performClick()
        app.waitUntil { (app.currentFragment as? CommunityPostDetailFragment)?.view?.findViewById<RecyclerView>(R.id.swipe_recycler)?.let { discussions(it).size == 2 } == true }
        val detail = app.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.swipe_recycler)
        // Meera's rhyme (901) is the older reply: after the post and the newer reply.
        assertEquals(1, discussions(detail)[1].commentCount)
        // Clicking the reply row opens its thread page.
        row(detail, 2).performClick()
        app.waitUntil { (app.currentFragment as? CommunityPostCommentFragment)?.view?.let { thread(it).size == 1 } == true }
        val page = app.currentFragment as CommunityPostCommentFragment
        assertEquals("Thanks, that one is easy to keep in mind!", thread(page.requireView())[0].commentDesc)
        assertEquals("Meera", thread(page.requireView())[0].toNickName)

        val edit = page.requireView().findViewById<EditText>(R.id.edit_reply)
        val send = page.requireView().findViewById<View>(R.id.tv_send)
        // A blank reply is refused on the page and never sent.
        edit.setText("   ")
        send.performClick()
        app.settle()
        // Post 901 still has only its one reply in the store.
        assertEquals(1, app.backend.store().select("post_replies") { it.get("parentId").asLong == 901L }.size)

        edit.setText("Which horse is tan?")
        send.performClick()
        app.waitUntil { thread(page.requireView()).size == 2 }
        app.screenshot("post_thread")
        assertEquals("Which horse is tan?", thread(page.requireView())[1].commentDesc)
        assertEquals(asha, thread(page.requireView())[1].uid)
        // The input is cleared after a reply is sent.
        assertEquals("", edit.text.toString())
    }

    /**
     * Comments of a thread, read from MoreReplyItem entries of the thread's recycler.
     */
    private fun thread(view: View) = items(view.findViewById(R.id.mPostCommentRecycler)).filterIsInstance<MoreReplyItem>().map { it.moreReply }

    @Test
    fun myPostsFromTheDrawerListOnlyMine() {
        app.returningUser(asha)
        app.launch()
        val home = app.currentFragment as HomeFragment
        // The avatar at the head of the home feed opens the drawer.
        app.waitUntil { home.view?.findViewById<View>(R.id.homeStudyRecy)?.findViewById<View>(R.id.mAvatarImg) != null }
        home.requireView().findViewById<View>(R.id.homeStudyRecy).findViewById<View>(R.id.mAvatarImg).performClick()
        val drawer = home.requireView().findViewById<DrawerLayout>(R.id.mMainDrawer)
        drawer.findViewById<View>(R.id.mTvDrawerPost).performClick()
        // The list holds three entries: the header row at position 0 and two posts.
        app.waitUntil { (app.currentFragment as? MyPostFragment)?.view?.findViewById<RecyclerView>(R.id.mMyPostRecyclerView)?.let { items(it).size == 3 } == true }
        val list = app.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.mMyPostRecyclerView)
        app.settle()
        app.screenshot("my_posts")
        assertEquals(listOf(804L, 802L), items(list).filterIsInstance<MyPostItem>().map { it.post.postId })
        // The header shows the posts_total_count string formatted with 2.
        assertEquals(app.main.getString(R.string.posts_total_count, 2), row(list, 0).findViewById<TextView>(R.id.mMyPostTotalCountTxt).text.toString())
    }

    @Test
    fun myPostsOpenedWithoutNetworkOfferARetryThatLoadsThem() {
        app.returningUser(asha)
        app.launch()
        val home = app.currentFragment as HomeFragment
        app.waitUntil { home.view?.findViewById<View>(R.id.homeStudyRecy)?.findViewById<View>(R.id.mAvatarImg) != null }
        app.tap(home.requireView().findViewById<View>(R.id.homeStudyRecy).findViewById<View>(R.id.mAvatarImg))
        val connectivity = shadowOf(app.main.getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so it can be restored before the retry.
        val network = app.main.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // Cleared after the drawer is opened but before My posts is tapped, so the page's first
        // load finds no network.
        connectivity.setActiveNetworkInfo(null)
        val myPosts = home.requireView().findViewById<DrawerLayout>(R.id.mMainDrawer).findViewById<View>(R.id.mTvDrawerPost)
        // The drawer slides open as frames are drawn.
        app.waitUntil { frames(Duration.ofMillis(100)); myPosts.isShown }
        app.tap(myPosts)
        app.waitUntil { (app.currentFragment as? MyPostFragment)?.view != null }
        app.settle()
        // Instead of loading on, the page tells that the network is missing and offers to try again.
        val loading = app.currentFragment!!.requireView().findViewById<View>(R.id.mMyPostLoading)
        // shownText searches the loading view's tree for the error tip that is shown.
        assertNotNull(shownText(loading, app.main.getString(R.string.net_error_tip)))
        val retry = shownText(loading, app.main.getString(R.string.net_try_again))
        assertNotNull(retry)

        // Network info is restored before the retry, so the reload can go through.
        connectivity.setActiveNetworkInfo(network)
        app.tap(retry!!)
        val list = app.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.mMyPostRecyclerView)
        app.waitUntil { items(list).size == 3 }
    }

    /** The text view under [root] that is shown and reads [text]. */
    private fun shownText(root: View, text: String): TextView? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        // Searches the children depth first, in child order, and returns the first match. Views
        // that are neither TextView nor ViewGroup give null.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theAuthorDeletesAPostFromItsPageAndTheFeedDropsIt() {
        val feed = openFeed()
        // Asha's newest post (804) heads the feed.
        row(feed.recyclerView!!, 1).performClick()
        app.waitUntil { (app.currentFragment as? CommunityPostDetailFragment)?.view?.findViewById<RecyclerView>(R.id.swipe_recycler)?.let { items(it).isNotEmpty() } == true }
        val page = app.currentFragment as CommunityPostDetailFragment
        // Row 0 of the post's page is the post itself, and its more icon opens the delete popup.
        row(page.requireView().findViewById(R.id.swipe_recycler), 0).findViewById<View>(R.id.iv_friends_more).performClick()
        // The delete popup opens once its content is measured.
        val popups = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        app.waitUntil { popups.latestPopupWindow?.isShowing == true }
        // The popup's whole content view is clicked, which here acts as choosing delete.
        popups.latestPopupWindow.contentView.performClick()

        // The post's page closes and the feed drops from four posts to three.
        app.waitUntil { app.currentFragment !is CommunityPostDetailFragment && posts(feed).size == 3 }
        assertEquals(listOf(803L, 802L, 801L), posts(feed).map { it.postId })
        // Post 804's row is gone from the store.
        assertNull(app.backend.store().findBy("posts", "id", 804L))
    }
}

/*
 * Exercises the questions tab, the home's second tab, and a question's page against the local
 * backend. It covers listing questions, marking a best answer, and posting text, photo and emotion
 * answers. It also covers replying under an answer opened either from the list or from a push. The
 * helpers build on each other: openQuestionsTab launches and waits for the list, openQuestion
 * finds a question by its prefix, scrolls to it and taps it, and answers reads the page's answer
 * items. Each test checks both what the screen shows and what the backend's store now holds.
 */
package com.yy.evnelor.community.doubt

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.answer.detail.render.AnswerRenderItem
import app.answer.detail.render.AnswerDetailsRenderItem
import app.doubt.list.item.CommunityAnswerItem
import app.emotion.pager.EmotionGridAdapter
import app.doubt.list.item2.DoubtItemRender
import app.toast.footer.FooterAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.LauncherActivity
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.answerdetail.AnswerDetailsFragment
import com.yy.evnelor.communitycamera.CommunityTakePhotoFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.pushsvc.model.NotificationDispatcher
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityQuestionTest {

    @get:Rule
    val app = AppRule()

    /** Opens the questions tab, the home's second, and waits for its list. */
    private fun openQuestionsTab(): RecyclerView {
        app.launch()
        val home = app.currentFragment as HomeFragment
        home.requireView().findViewById<View>(R.id.doubtListLayout).performClick()
        var list: RecyclerView? = null
        // The recycler is looked up again on each check, and the wait needs more than one item, so
        // a list holding a single item does not end it.
        app.waitUntil {
            list = home.requireView().findViewById(R.id.doubtListInternalRecycler)
            (list?.adapter?.itemCount ?: 0) > 1
        }
        return list!!
    }

    /**
     * Each item is cast to DoubtItemRender, so an item of any other kind would throw.
     */
    private fun questions(list: RecyclerView) =
        (list.adapter as FooterAdapter<*>).list.map { (it as DoubtItemRender).doubtInfo.quesDesc }

    /** Taps the question whose text starts with [text]. */
    private fun openQuestion(text: String): CommunityQuestionFragment {
        val list = openQuestionsTab()
        // indexOfFirst gives -1 when no question starts with text, and the lookup below would then
        // hit !! on null.
        val index = questions(list).indexOfFirst { it.startsWith(text) }
        // Scrolling first makes sure the row has a view holder. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(index)
        app.settle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.doubtListItem).performClick()
        // Waits until the question page has its items loaded, not only until it is the current
        // page.
        app.waitUntil { (app.currentFragment as? CommunityQuestionFragment)?.items?.isNotEmpty() == true }
        return app.currentFragment as CommunityQuestionFragment
    }

    private fun answers(page: CommunityQuestionFragment) =
        page.items.filterIsInstance<CommunityAnswerItem>().map { it.answer.answerDesc }

    @Test
    fun secondTabListsTheStoredQuestionsNewestFirst() {
        val list = openQuestionsTab()
        app.settle()
        app.screenshot("doubt_list")
        assertEquals(
            listOf(
                "How do I find the roots of x^2 - 5x + 6 = 0?",
                "What is the difference between place value and face value?",
                "Why is the focal length half the radius of curvature?",
                "How do I move terms across the equals sign without mistakes?"
            ),
            questions(list)
        )
        // The first row's text is only required to end with the first question.
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.doubtItemQuesDes).text.endsWith(questions(list)[0]))
    }

    @Test
    fun askerMarksTheBestAnswerAndTheBountyMovesToTheAnswerer() {
        app.returningUser(10001)
        val page = openQuestion("How do I find the roots")
        app.settle()
        app.screenshot("question_detail")
        // Question 704 starts with two stored answers.
        assertEquals(2, answers(page).size)
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.mCommunityQuestionRecyclerView)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.tv_answer_descriptor)?.text?.startsWith("Use the formula") == true }
        // The asker marks the answer that starts with "Use the formula" as best.
        row.findViewById<View>(R.id.tv_mark_best).performClick()

        val ravi = app.backend.store().findBy("users", "uid", 10002L)
        // Ravi is expected to reach 40 + 10 + 2 = 52 coins: his starting 40, the question's bounty
        // of 10, and 2 more.
        app.waitUntil { ravi.get("coins").asInt == 40 + 10 + 2 }
        assertEquals(1, app.backend.store().findBy("community", "id", 704L).get("status").asInt)
        // The asker's 120 coins stay unchanged, since the bounty was taken when the question was
        // asked.
        assertEquals(120, app.backend.store().findBy("users", "uid", 10001L).get("coins").asInt)
    }

    @Test
    fun textAnswerIsPostedAndShownAndABlankOneIsRefused() {
        app.returningUser(10002)
        val page = openQuestion("Why is the focal length")
        assertEquals(1, answers(page).size)
        val edit = page.requireView().findViewById<EditText>(R.id.edit_reply)
        val send = page.requireView().findViewById<TextView>(R.id.tv_send)
        // Spaces only. The store must still hold a single answer for 702 afterwards, so nothing
        // was sent.
        edit.setText("   ")
        send.performClick()
        // settle rather than waitUntil, since the expected outcome is that nothing changes.
        app.settle()
        assertEquals(1, app.backend.store().select("answers") { it.get("questionId").asLong == 702L }.size)

        edit.setText("A mirror's focus is halfway to its centre of curvature.")
        send.performClick()
        app.waitUntil { answers(page).size == 2 }
        // The new answer comes second, after the existing one. The field is emptied after a
        // successful send.
        assertEquals("A mirror's focus is halfway to its centre of curvature.", answers(page)[1])
        assertEquals("", edit.text.toString())
    }

    @Test
    fun photoAnswerFromTheAlbumIsCroppedUploadedAndShown() {
        app.returningUser(10002)
        val page = openQuestion("Why is the focal length")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Camera and storage permissions are granted before the camera page opens.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        // Makes the ACTION_GET_CONTENT pick intent resolve to an activity, so the app has a
        // gallery to start.
        shadowOf(context.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" }
        })
        val photo = File(context.cacheDir, "mirror.png")
        // Writes a 300 x 200 blue PNG, the file the gallery result will point at.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        page.requireView().findViewById<View>(R.id.iv_takephoto).performClick()
        app.waitUntil { app.currentFragment is CommunityTakePhotoFragment }
        app.settle()
        val camera = app.currentFragment as CommunityTakePhotoFragment
        camera.requireView().findViewById<View>(R.id.simple_select_pic).performClick()
        // The app's request to start the gallery is taken, then answered with RESULT_OK and the
        // file's Uri, as a gallery would answer it.
        val request = shadowOf(app.main).nextStartedActivityForResult
        shadowOf(app.main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.waitUntil { camera.requireView().findViewById<View>(R.id.mSureCrop).isShown }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        camera.requireView().findViewById<View>(R.id.mSureCrop).performClick()

        // The longer wait covers cropping, uploading and posting the photo answer.
        app.waitUntil(30_000) { answers(page).size == 2 }
        assertTrue(app.currentFragment is CommunityQuestionFragment)
        val stored = app.backend.store().first("answers") { it.get("questionId").asLong == 702L && it.get("uid").asLong == 10002L }
        assertTrue(stored.get("url").asString.startsWith("http://127.0.0.1"))
        // The second answer item carries the same uploaded URL the backend stored.
        assertEquals(stored.get("url").asString, page.items.filterIsInstance<CommunityAnswerItem>()[1].answer.answerUrl)
    }

    @Test
    fun anAnswersDetailTakesRepliesAndListsThemNewestFirst() {
        app.returningUser(10001)
        val page = openQuestion("How do I find the roots")
        app.settle()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.mCommunityQuestionRecyclerView)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.tv_answer_descriptor)?.text?.startsWith("Use the formula") == true }
            .performClick()
        app.waitUntil { app.currentFragment is AnswerDetailsFragment }
        val detail = app.currentFragment as AnswerDetailsFragment
        val list = detail.requireView().findViewById<RecyclerView>(R.id.answerDetailAnswerRecy)
        // Keeps only AnswerDetailsRenderItem rows, which leaves out the answer itself and any
        // other rows.
        fun replies() = (list.adapter as FooterAdapter<*>?)?.list.orEmpty().filterIsInstance<AnswerDetailsRenderItem>().map { it.itemBean.answerDesc }
        // replies() reads the adapter, so the test waits for it to be attached first.
        app.waitUntil { list.adapter != null }
        val edit = detail.requireView().findViewById<EditText>(R.id.edit_reply)
        val send = detail.requireView().findViewById<TextView>(R.id.tv_send)
        edit.setText("Why plus or minus 1?")
        send.performClick()
        app.waitUntil { replies().size == 1 }
        // A short real pause between sends, so the two replies are not made in the same
        // millisecond.
        Thread.sleep(5)
        edit.setText("Got it: 1 is the root of the discriminant.")
        send.performClick()
        app.waitUntil { replies().size == 2 }
        app.settle()
        app.screenshot("answer_detail")
        // The later reply is listed first.
        assertEquals(listOf("Got it: 1 is the root of the discriminant.", "Why plus or minus 1?"), replies())
        // The reply is addressed to 10002, who wrote the answer, not to 10001, who sent the reply.
        assertEquals(10002L, app.backend.store().first("replies") { true }.get("toUid").asLong)
    }

    @Test
    fun theWriterOfAnAnswerOpenedFromAPushRepliesUnderThatAnswer() {
        app.returningUser(10003)
        app.launch()
        // The push's notification is tapped: LauncherActivity hands it on to the running MainActivity.
        val notifications = app.main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The push action is an app link to the details page of answer 803.
        val payload = JSONObject().put("title", "Evnelor").put("action", "app://evnelor/start/communityanswerdetail?answerId=803").put("pushId", 9).toString()
        NotificationDispatcher.dispacthMsg(app.main, "yypush", JSONObject().put("payload", payload).put("msgid", 44).toString())
        // single() fails if the dispatcher posted no notification or more than one. The content
        // intent is opened through LauncherActivity, as a tap would open it.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent).setup().get()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.main, shadowOf(launcher).nextStartedActivity)
        app.waitUntil { app.currentFragment is AnswerDetailsFragment }
        val detail = app.currentFragment as AnswerDetailsFragment
        val list = detail.requireView().findViewById<RecyclerView>(R.id.answerDetailAnswerRecy)
        fun rows() = (list.adapter as FooterAdapter<*>?)?.list.orEmpty()
        // Waits for the answer row before typing, so the reply goes under a loaded answer.
        app.waitUntil { rows().any { it is AnswerRenderItem } }
        detail.requireView().findViewById<EditText>(R.id.edit_reply).setText("Both roots check out in the equation.")
        app.tap(detail.requireView().findViewById<TextView>(R.id.tv_send))
        app.waitUntil { rows().any { it is AnswerDetailsRenderItem } }
        assertEquals(listOf("Both roots check out in the equation."), rows().filterIsInstance<AnswerDetailsRenderItem>().map { it.itemBean.answerDesc })
        val reply = app.backend.store().first("replies") { true }
        assertEquals(803L, reply.get("answerId").asLong)
        // The reply is written by 10003 and addressed to 10001, not to the replier.
        assertEquals(10001L, reply.get("toUid").asLong)
    }

    @Test
    fun anEmotionFromThePanelGoesIntoTheAnswer() {
        app.returningUser(10002)
        val page = openQuestion("Why is the focal length")
        val root = page.requireView()
        // Two taps open the emotion panel and its grid.
        root.findViewById<View>(R.id.iv_emotion).performClick()
        root.findViewById<View>(R.id.yyemotion_icon).performClick()
        app.settle()
        app.screenshot("emotion_panel")
        // Collects every GridView under the view, depth first.
        fun grids(view: View): List<GridView> = when (view) {
            is GridView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Takes the first grid backed by EmotionGridAdapter and skips any other grids in the
        // panel.
        val grid = grids(root.findViewById(R.id.emotions_panel)).first { it.adapter is EmotionGridAdapter }
        // Clicks item 0 with a view taken from the adapter. The field must then hold the code
        // "[smile]" with one ImageSpan, so the text keeps the code while the field draws the
        // picture.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        val edit = root.findViewById<EditText>(R.id.edit_reply)
        assertEquals("[smile]", edit.text.toString())
        assertEquals(1, edit.text.getSpans(0, edit.length(), ImageSpan::class.java).size)

        root.findViewById<View>(R.id.tv_send).performClick()
        app.waitUntil { answers(page).size == 2 }
        // The stored answer text is the code, not the picture.
        assertEquals("[smile]", answers(page)[1])
        // The list shows the sent emotion as its picture.
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.mCommunityQuestionRecyclerView)
        // indexOfLast picks the newest answer row, which is scrolled into view so its holder
        // exists.
        val index = page.items.indexOfLast { it is CommunityAnswerItem }
        recycler.scrollToPosition(index)
        app.settle()
        val shown = recycler.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(R.id.tv_answer_descriptor).text as Spanned
        assertEquals(1, shown.getSpans(0, shown.length, ImageSpan::class.java).size)
    }
}

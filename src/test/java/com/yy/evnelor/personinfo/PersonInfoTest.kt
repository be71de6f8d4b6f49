/*
 * Covers the profile edit page opened from the Me tab's avatar button. Each test drives the page's
 * views and then reads the backend store directly to see what was saved. The save attempt comes
 * first. Success shows as the page closing and the stored user row changing, and refusal shows as
 * a toast with the row left as it was.
 */
package com.yy.evnelor.personinfo

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.home.MyFragment
import com.yy.evnelor.communitycamera.CommunityFriendsTakePhotoFragment
import com.yy.evnelor.community.friends.list.model.SubmitImageInfo
import module.core.event.bus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Profile edit from the Me tab: a name, bio and gender saved and read back; an empty name refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PersonInfoTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun nameSavedAndReadBackEmptyNameRefused() {
        val me: MyFragment = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.mIvAvatarEdit).performClick()
        app.waitUntil { app.currentFragment is PersonInfoFragment }
        val page = app.currentFragment as PersonInfoFragment
        val name = page.requireView().findViewById<EditText>(R.id.person_info_name)
        // Waits until the page has loaded the stored name, so later edits are not overwritten by
        // the load.
        app.waitUntil { name.text.toString() == "Asha" }
        app.screenshot("person_info")

        // An empty name is refused before anything is sent.
        name.setText("")
        page.requireView().findViewById<View>(R.id.person_info_save).performClick()
        app.settle()
        assertEquals("Name cannot be empty", MeTab.lastToast())
        // The stored nickname is unchanged, which shows the save stopped before sending.
        assertEquals("Asha", user()["nickName"].asString)

        name.setText("Asha Rao")
        page.requireView().findViewById<EditText>(R.id.mEditAboutMe).setText("Likes algebra")
        // Checking male stores gender 2, as asserted below.
        page.requireView().findViewById<RadioButton>(R.id.mPersonMale).isChecked = true
        page.requireView().findViewById<View>(R.id.person_info_save).performClick()
        // A successful save closes the page, so its disappearance marks completion.
        app.waitUntil { app.currentFragment !is PersonInfoFragment }
        assertEquals("Likes algebra", user()["introduce"].asString)
        assertEquals(2, user()["gender"].asInt)
        // The Me tab reads the profile back from the server.
        app.waitUntil { me.nameText?.text?.toString() == "Asha Rao" }
        assertEquals("Likes algebra", MeTab.text(me, R.id.edit_about_me))
    }

    /** A profile with no gender set (Ravi's) is saved unchanged: no gender is checked, none is stored. */
    @Test
    fun anUnsetGenderStaysUnsetWhenSaved() {
        // Opens the tab as the second seeded user, uid 10002.
        val me: MyFragment = MeTab.open(app, 10002, "Ravi")
        app.tap(me.requireView().findViewById<View>(R.id.mIvAvatarEdit))
        app.waitUntil { app.currentFragment is PersonInfoFragment }
        val page = app.currentFragment as PersonInfoFragment
        app.waitUntil { page.requireView().findViewById<EditText>(R.id.person_info_name).text.toString() == "Ravi" }
        assertFalse(page.requireView().findViewById<RadioButton>(R.id.mPersonFemale).isChecked)
        app.tap(page.requireView().findViewById<View>(R.id.person_info_save))
        app.waitUntil { app.currentFragment !is PersonInfoFragment }
        // A gender of 0 is stored, which is the unset value the test expects.
        assertEquals(0, app.backend.store().findBy("users", "uid", 10002L)["gender"].asInt)
    }

    @Test
    fun avatarFromGalleryIsUploadedAndSaved() {
        val me: MyFragment = MeTab.open(app)
        me.requireView().findViewById<View>(R.id.mIvAvatarEdit).performClick()
        app.waitUntil { app.currentFragment is PersonInfoFragment }
        val page = app.currentFragment as PersonInfoFragment
        page.requireView().findViewById<View>(R.id.mPersonAvatarUrl).performClick()
        // The picker appears as the latest dialog, and its album entry leads to the photo page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mTvAlbum).performClick()
        app.waitUntil { app.currentFragment is CommunityFriendsTakePhotoFragment }

        // What the photo page posts once the picked photo is cropped and saved; it then closes.
        val photo = File(page.requireContext().cacheDir, "avatar.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
        // Posts the event the photo page sends with the photo's path and its 200 by 200 size.
        EventBus.post(SubmitImageInfo(photo.absolutePath, 200, 200))
        (app.currentFragment as CommunityFriendsTakePhotoFragment).finish()
        app.waitUntil { app.currentFragment is PersonInfoFragment }
        page.requireView().findViewById<View>(R.id.person_info_save).performClick()
        // The upload and save can be slow, so the test waits up to 20 seconds for a stored avatar
        // URL ending in the file name.
        app.waitUntil(20_000) { user()["avatarUrl"].asString.endsWith("avatar.jpg") }
        val url = user()["avatarUrl"].asString
        assertTrue(url, url.startsWith(app.backend.baseUrl() + "/evnelor/"))
        // Files are stored under the URL path without the base URL, and the stored copy must keep
        // all 1024 bytes.
        assertEquals(1024, app.backend.store().getFile(url.removePrefix(app.backend.baseUrl())).data.size)
    }

    /**
     * Reads the row for uid 10001 fresh on each call, so every assertion sees the current store.
     */
    private fun user() = app.backend.store().findBy("users", "uid", 10001L)
}

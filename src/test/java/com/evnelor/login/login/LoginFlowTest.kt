package com.evnelor.login.login

import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.login.LoginUidStore
import com.evnelor.login.loginviewmodel.LoginViewModel
import com.evnelor.login.phonelogin.PhoneLoginFragment
import com.google.gson.JsonObject
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.my.MyDoubtsFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.MyFragment
import com.yy.evnelor.manager.EvneLorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    @get:Rule
    val app = AppRule()

    private fun click(id: Int) = app.main.findViewById<View>(id).performClick()

    /** Signs in with the phone page from the drawer's login button; the code is the one the backend kept. */
    private fun signInByPhone(phone: String): Long {
        click(R.id.mDrawerLoginBtn)
        app.waitUntil { app.currentFragment is LoginFragment }
        click(R.id.phone_login_phone_login)
        app.waitUntil { app.currentFragment is PhoneLoginFragment }
        app.main.findViewById<EditText>(R.id.phonelogin_phonenum).setText(phone)
        click(R.id.phonelogin_next_tv)
        app.waitUntil { app.backend.store().first("sms_codes") { it.get("number").asString.endsWith(phone) } != null }
        app.waitUntil { app.main.findViewById<View>(R.id.phonelogin_countdown_lin).visibility == View.VISIBLE }
        val code = app.backend.store().first("sms_codes") { it.get("number").asString.endsWith(phone) }!!.get("code").asString
        app.main.findViewById<EditText>(R.id.phonelogin_verification_ed).setText(code)
        click(R.id.phonelogin_next_tv)
        app.waitUntil { app.currentFragment is HomeFragment && LoginUidStore.getLastUid() != 0L }
        return LoginUidStore.getLastUid()
    }

    /** Starts the app again in the same process, as after the user closed and reopened it. */
    private fun relaunch() {
        app.main.finish()
        app.settle()
        app.launch()
    }

    /** LoginUidStore keeps the preferences of the first test's application in this process: sign out for the tests after. */
    private val loginResult get() = ViewModelProvider(app.main)[LoginViewModel::class.java].loginResult.value

    @Test
    fun guestStartOpensHomeWithoutSignIn() {
        app.launch()
        app.waitUntil { app.currentFragment is HomeFragment }
        assertTrue(EvneLorManager.loginService().isPassengerModeEnable())
        assertFalse(EvneLorManager.loginService().isLogin)
        // The guest branch reports the device, with no uid, before opening home.
        app.waitUntil { app.backend.store().findBy("devices", "hdid", EvneLorManager.hdid) != null }
        assertEquals(0L, app.backend.store().findBy("devices", "hdid", EvneLorManager.hdid)!!.get("uid").asLong)
    }

    @Test
    fun loginOnlyPageOpensAfterGoogleSignIn() {
        app.launch()
        app.waitUntil { app.currentFragment is HomeFragment }
        // My doubts needs a login: a guest gets the guide dialog, whose button opens the login page.
        click(R.id.mDrawerAskDoubts)
        app.settle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitUntil { app.currentFragment is LoginFragment }
        // The device's Google account is what the Google flow yields.
        shadowOf(AccountManager.get(app.main)).addAccount(Account("asha.k@gmail.com", "com.google"))
        click(R.id.phone_login_google_login)
        // Signed in, home continues to the page the guest asked for.
        app.waitUntil { app.currentFragment is MyDoubtsFragment }
        val uid = LoginUidStore.getLastUid()
        val account = app.backend.store().findBy("accounts", "uid", uid)!!
        assertEquals("google:asha.k@gmail.com", account.get("identity").asString)
        app.waitUntil { app.backend.store().findBy("users", "uid", uid) != null }
        assertEquals("asha.k", app.backend.store().findBy("users", "uid", uid)!!.get("nickName").asString)
    }

    @Test
    fun loginGuideShowsAgainAfterTheAppIsReopened() {
        app.launch()
        // A guest's My doubts on the Me tab brings the login guide, before and after the app is closed and reopened.
        for (reopened in listOf(false, true)) {
            if (reopened) relaunch()
            app.waitUntil { app.currentFragment is HomeFragment }
            val home = app.currentFragment as HomeFragment
            app.tap(home.requireView().findViewById(R.id.profileLayout))
            app.settle()
            val me = home.childFragmentManager.fragments.filterIsInstance<MyFragment>().first()
            app.tap(me.requireView().findViewById(R.id.mDrawerAskDoubts))
            app.settle()
            val guide = ShadowAlertDialog.getLatestDialog() as AlertDialog
            assertTrue(guide.isShowing)
            app.tap(guide.getButton(AlertDialog.BUTTON_NEGATIVE))
        }
    }

    @Test
    fun autoLoginAtStartThenKickOutAfterSignInElsewhere() {
        app.launch()
        app.waitUntil { app.currentFragment is HomeFragment }
        val uid = signInByPhone("9123456780")

        relaunch()
        app.waitUntil { loginResult?.isLoginSuccess == true }
        assertEquals(uid, loginResult!!.account!!.userId)
        assertTrue(app.currentFragment is HomeFragment)
        assertEquals(uid, LoginUidStore.getLastUid())

        // The same number signs in on another device, which ends this device's session.
        val phone = JsonObject().apply { addProperty("countryCode", 91); addProperty("phone", "9123456780") }
        post("/auth/sendSmsCode", phone)
        phone.addProperty("code", app.backend.store().first("sms_codes") { it.get("number").asString.endsWith("9123456780") }!!.get("code").asString)
        post("/auth/loginBySms", phone)

        relaunch()
        app.waitUntil { app.currentFragment is LoginFragment }
        assertEquals(0L, LoginUidStore.getLastUid())
        app.waitUntil {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() ==
                "Your account has been kicked off.Please log in again"
        }
    }

    private fun post(path: String, body: JsonObject) {
        val c = URL(app.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        assertEquals(200, c.responseCode)
        c.inputStream.close()
    }

    @Test
    fun logoutFromMeTabEndsTheSession() {
        app.launch()
        app.waitUntil { app.currentFragment is HomeFragment }
        val uid = signInByPhone("9000011111")
        val token = app.backend.store().findBy("accounts", "uid", uid)!!.get("token").asString
        assertNotEquals("", token)

        click(R.id.profileLayout)
        app.settle()
        val signOut = app.main.findViewById<TextView>(R.id.profile_signout_lin)
        assertEquals(app.main.getString(R.string.sign_out), signOut.text.toString())
        signOut.performClick()
        app.settle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A logout the user asked for opens the login page; the backend ends the session.
        app.waitUntil { app.currentFragment is LoginFragment }
        assertEquals(0L, LoginUidStore.getLastUid())
        app.waitUntil { app.backend.store().findBy("accounts", "uid", uid)!!.get("token").asString.isEmpty() }
        assertEquals(null, loginResult)
    }
}

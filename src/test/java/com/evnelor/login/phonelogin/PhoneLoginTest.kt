package com.evnelor.login.phonelogin

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.login.LoginUidStore
import com.evnelor.login.login.LoginFragment
import com.yy.evnelor.AppRule
import com.yy.evnelor.home.HomeFragment
import com.yy.login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneLoginTest {

    @get:Rule
    val app = AppRule()

    /** LoginUidStore keeps the preferences of the first test's application in this process: sign out for the tests after. */
    /** The code the backend keeps for the number (the SMS the user would read). */
    private fun sentCode(phone: String): String =
        app.backend.store().first("sms_codes") { it.get("number").asString.endsWith(phone) }!!.get("code").asString

    @Test
    fun phoneCodeSignsInAndReturnsHomeAsThatUser() {
        app.launch()
        app.waitUntil { app.currentFragment is HomeFragment }
        // A guest opens the login page from the drawer's login button.
        app.main.findViewById<View>(com.yy.evnelor.R.id.mDrawerLoginBtn).performClick()
        app.waitUntil { app.currentFragment is LoginFragment }
        app.settle()
        app.screenshot("login")
        val phoneButton = app.currentFragment!!.requireView().findViewById<View>(R.id.phone_login_phone_login)
        // Offline, the button only says so.
        val connectivity = shadowOf(app.main.getSystemService(ConnectivityManager::class.java))
        val network = app.main.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        phoneButton.performClick()
        app.waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.yy.evnelor.R.id.tv_message)?.text?.toString() == "No network connection" }
        assertTrue(app.currentFragment is LoginFragment)
        connectivity.setActiveNetworkInfo(network)
        phoneButton.performClick()
        app.waitUntil { app.currentFragment is PhoneLoginFragment }
        val page = app.currentFragment!!.requireView()
        val number = page.findViewById<EditText>(R.id.phonelogin_phonenum)
        val next = page.findViewById<TextView>(R.id.phonelogin_next_tv)

        // A number shorter than 10 characters keeps NEXT disabled.
        number.setText("98765")
        assertFalse(next.isEnabled)
        number.setText("9876543210")
        assertTrue(next.isEnabled)
        next.performClick()
        app.waitUntil { page.findViewById<View>(R.id.phonelogin_countdown_lin).visibility == View.VISIBLE }
        val countdown = page.findViewById<TextView>(R.id.phonelogin_countdown_tv)
        assertEquals("RESEND 60", countdown.text.toString())
        assertFalse(countdown.isEnabled)
        app.screenshot("phone")

        // The resend countdown ticks once a second (it reads the wall clock).
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("RESEND 59", countdown.text.toString())
        val code = sentCode("9876543210")

        // A wrong code shows the server's message in the snack bar and keeps the user on the page.
        val code2 = page.findViewById<EditText>(R.id.phonelogin_verification_ed)
        code2.setText(if (code == "000000") "000001" else "000000")
        assertTrue(next.isEnabled)
        next.performClick()
        app.waitUntil { page.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "Verification code is incorrect" }
        assertEquals(0L, LoginUidStore.getLastUid())

        code2.setText(code)
        next.performClick()
        app.waitUntil { app.currentFragment is HomeFragment && LoginUidStore.getLastUid() != 0L }
        val uid = LoginUidStore.getLastUid()
        val store = app.backend.store()
        val account = store.findBy("accounts", "uid", uid)!!
        assertTrue(account.get("identity").asString.endsWith("9876543210"))
        // The profile was registered under the account the token header named, with the name the app sent.
        app.waitUntil { store.findBy("users", "uid", uid) != null }
        assertEquals("9876543210", store.findBy("users", "uid", uid)!!.get("nickName").asString)
    }
}

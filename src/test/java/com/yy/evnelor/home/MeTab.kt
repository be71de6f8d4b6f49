package com.yy.evnelor.home

import android.content.Context
import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Steps shared by the account tests: a returning user, the Me tab reached through its tab, the last toast's text. */
object MeTab {

    /** A user who signed in before on this device: the app's start signs them in again (auto-login). */
    fun returningUser(uid: Long) {
        val ctx = RuntimeEnvironment.getApplication()
        ctx.getSharedPreferences("login_uid", Context.MODE_PRIVATE).edit().putLong("last_uid", uid).commit()
        ctx.getSharedPreferences("athena_auth", Context.MODE_PRIVATE).edit()
            .putLong("uid", uid).putString("loginType", "phone").putBoolean("autoLogin", true).commit()
    }

    /** Starts the app as [uid] and taps the Me tab; answers the tab once its profile is shown. */
    fun open(app: AppRule, uid: Long = 10001, name: String = "Asha"): MyFragment {
        returningUser(uid)
        app.launch()
        val home = app.currentFragment as HomeFragment
        home.requireView().findViewById<android.view.View>(R.id.profileLayout).performClick()
        app.settle()
        val me = home.childFragmentManager.fragments.filterIsInstance<MyFragment>().first()
        app.waitUntil { me.nameText?.text?.toString() == name }
        return me
    }

    fun text(me: MyFragment, id: Int): String = me.requireView().findViewById<TextView>(id).text.toString()

    /** The message of the last toast (ToastUtils puts it in its own layout). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
}

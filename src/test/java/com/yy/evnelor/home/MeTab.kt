package com.yy.evnelor.home

import android.widget.TextView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import org.robolectric.shadows.ShadowToast

/** Steps shared by the account tests: a returning user, the Me tab reached through its tab, the last toast's text. */
object MeTab {

    /** Starts the app as [uid] and taps the Me tab; answers the tab once its profile is shown. */
    fun open(app: AppRule, uid: Long = 10001, name: String = "Asha"): MyFragment {
        app.returningUser(uid)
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

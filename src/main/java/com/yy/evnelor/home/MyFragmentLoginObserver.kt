/*
 * Applies a login-state change to MyFragment's views: it logs the change, shows or hides the name
 * text, and relabels the sign-out text, swapping its click handler and the about-me section
 * between logged-in and logged-out behaviour.
 */
package com.yy.evnelor.home

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R

internal class MyFragmentLoginObserver(
    val fragment: MyFragment,
) : Observer<Boolean> {
    override fun onChanged(isLogin: Boolean) {
        Logger.debug("MyFragment") {
            "homeLogin 966 viewModel 监听到login变化 $isLogin   个人信息 ${fragment.profileInfoModel?.getProfileInfo()?.value}"
        }
        fragment.nameText?.let {
            if (isLogin) {
                // Visibility is written only when it differs, so a repeated true leaves the view
                // untouched.
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            } else {
                it.visibility = View.GONE
            }
        }
        fragment.signOutText?.text = fragment.getString(if (isLogin) R.string.sign_out else R.string.login)
        if (isLogin) {
            // The listener reaches the fragment's medal model through this observer only when
            // clicked.
            fragment.signOutText?.setOnClickListener(MyPrimaryActionClickListener(this))
            fragment.setAboutMeVisible(true)
        } else {
            fragment.signOutText?.setOnClickListener(MyBottomLoginClickListener)
            fragment.setAboutMeVisible(false)
        }
    }
}

/*
 * Asks NavManager to pop the fragment keyed by PhoneLoginFragment's class hash code whenever the
 * view is clicked.
 */
package com.evnelor.login.phonelogin

import android.view.View

import com.yy.evnelor.manager.NavManager

 object LeftClickListener : View.OnClickListener{
    override fun onClick(view: View?) {
        NavManager.instance.popFragment(PhoneLoginFragment::class.hashCode())

    }
}

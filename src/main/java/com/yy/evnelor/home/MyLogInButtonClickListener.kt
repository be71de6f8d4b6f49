/*
 * Starts login on click, passing the log-in-button source string to the navigation service.
 */
package com.yy.evnelor.home

import android.view.View
import com.yy.evnelor.manager.EvneLorManager

internal object MyLogInButtonClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EvneLorManager.navService.startLogin("LOGIN_FROM_MY_LOG_IN_BTN")
    }
}

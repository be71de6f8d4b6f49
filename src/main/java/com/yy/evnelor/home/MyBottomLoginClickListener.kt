/*
 * Starts the login flow on click, passing the bottom-button source string to the navigation
 * service.
 */
package com.yy.evnelor.home

import android.view.View
import com.yy.evnelor.manager.EvneLorManager

internal object MyBottomLoginClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EvneLorManager.navService.startLogin("LOGIN_FROM_MY_BOTTOM_BTN")
    }
}

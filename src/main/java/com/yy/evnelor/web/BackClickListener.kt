/*
 * Shared click listener that closes the web page by popping the web fragment from navigation.
 */
package com.yy.evnelor.web

import android.view.View
import com.yy.evnelor.manager.NavManager

object BackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        NavManager.instance.popFragment(WebFragment::class.hashCode())
    }
}

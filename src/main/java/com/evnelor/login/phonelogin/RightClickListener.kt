package com.evnelor.login.phonelogin

import android.view.View

import com.yy.evnelor.manager.EvneLorManager

/**
 * Calls startEnvSetting on EvneLorManager's navService whenever the view is clicked.
 */
object RightClickListener : View.OnClickListener{
    override fun onClick(view: View?) {
        EvneLorManager.navService.startEnvSetting()
    }
}

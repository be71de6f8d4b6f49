/*
 * Opens the task center when the user is logged in. Otherwise it shows a one-button login prompt
 * whose OK action starts login with the same loginFrom source, while cancel does nothing.
 */
package app.task.center

import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager

/**
 * Task center launcher.
 */
object TaskCenterLauncher {

    fun openTaskCenter(loginFrom: String, taskCenterFrom: String) {
        if (EvneLorManager.loginService().isLogin) {
            EvneLorManager.navService.startTaskCenter(taskCenterFrom)
        } else {
            GuideToLoginDialogUtil.showOneButtonDialog(
                RuntimeContext.appContext.getString(R.string.my_coin_login_tip),
                loginFrom,
                LoginDialogListener(loginFrom)
            )
        }
    }

    /**
     * Keeps only loginFrom, so taskCenterFrom is not passed on to the login screen.
     */
    private class LoginDialogListener(private val loginFrom: String) : DialogLinkManager.OkCancelDialogListener {
        override fun onOk() {
            EvneLorManager.navService.startLogin(loginFrom)
        }

        override fun onCancel() {
        }
    }

}

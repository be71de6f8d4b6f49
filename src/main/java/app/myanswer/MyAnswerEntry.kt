/*
 * Opens the my-answer screen only after two checks. With a null context nothing happens, and when
 * there is no network the toast helper ends the call. A logged-out user gets a one-button dialog
 * whose OK starts login tagged with a source string, while cancel does nothing. Only a logged-in
 * user with network reaches startMyAnswer, which gets 0 from the one-argument overload and 1 from
 * the other.
 */
package app.myanswer

import android.content.Context
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager

object MyAnswerEntry {


    fun openMyAnswers(context: Context?) {
        context?.let {
            if (NetworkToast.showIfNoNetwork()) {
                return
            }
            if (!EvneLorManager.loginService().isLogin) {
                val msg = context.getString(R.string.my_answers_login_guide)
                GuideToLoginDialogUtil.showOneButtonDialog(msg, "LOGIN_FROM_MY_ANSWER",
                        object : DialogLinkManager.OkCancelDialogListener {
                            override fun onOk() {
                                EvneLorManager.navService.startLogin("LOGIN_FROM_MY_ANSWER")
                            }

                            override fun onCancel() {
                            }
                        })
                return
            }
            EvneLorManager.navService.startMyAnswer(0)
        }
    }

    /**
     * A call with only a context resolves to the overload above, since Kotlin prefers the
     * candidate that needs no default argument, so this one runs only when loginFrom is passed.
     */
    fun openMyAnswers(context: Context?,loginFrom:String= "LOGIN_FROM_MY_BEST_ANSWER") {
        context?.let {
            if (NetworkToast.showIfNoNetwork()) {
                return
            }
            if (!EvneLorManager.loginService().isLogin) {
                val msg = context.getString(R.string.my_answers_login_guide)
                GuideToLoginDialogUtil.showOneButtonDialog(msg, loginFrom, object : DialogLinkManager.OkCancelDialogListener {
                    override fun onOk() {
                        EvneLorManager.navService.startLogin(loginFrom)
                    }

                    override fun onCancel() {
                    }
                })
                return
            }
            EvneLorManager.navService.startMyAnswer(1)
        }
    }


}

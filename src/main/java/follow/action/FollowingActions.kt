/*
 * Opens a user's following list, or prompts for login when nobody is signed in. openFollowing
 * stops early on a null context or when NetworkToast has shown its no-network notice, then checks
 * login; the prompt's OK button runs FollowingLoginListener, which starts login with its source.
 */
package follow.action

import android.content.Context
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager

object FollowingActions {

    class FollowingLoginListener(val loginFrom: String) : DialogLinkManager.OkCancelDialogListener {
        override fun onOk() {
            EvneLorManager.navService.startLogin(loginFrom)
        }

        /**
         * Cancelling the prompt does nothing here.
         */
        override fun onCancel() {
        }
    }

    /**
     * 调用 startFollowing，未登录时先引导登录
     */
    fun openFollowing(context: Context?, followingUid: Long, followingFrom: String) {
        if (context == null) {
            return
        }
        if (NetworkToast.showIfNoNetwork()) {
            //检查网络状况
            return
        }
        // The last argument is true only when followingUid equals EvneLorManager.uid, marking the
        // list as the signed-in user's own.
        if (EvneLorManager.loginService().isLogin) {
            EvneLorManager.navService.startFollowing(
                followingFrom,
                followingUid,
                followingUid == EvneLorManager.uid
            )
        } else {
            // Login source is fixed to LOGIN_FROM_USER_DETAIL regardless of followingFrom.
            val msg = context.getString(R.string.friends_in_login)
            GuideToLoginDialogUtil.showOneButtonDialog(
                msg,
                "LOGIN_FROM_USER_DETAIL",
                FollowingLoginListener("LOGIN_FROM_USER_DETAIL")
            )
        }
    }

}

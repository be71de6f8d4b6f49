/*
 * Opens a user's followers list, or prompts for login when nobody is signed in. openFollowers
 * stops early on a null context or when NetworkToast has shown its no-network notice, then checks
 * login; the prompt's OK button runs FollowerLoginListener, which starts login with its source.
 */
package follow.action

import android.content.Context
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager

object FollowerActions {

    class FollowerLoginListener(val loginFrom: String) : DialogLinkManager.OkCancelDialogListener {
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
     * 调用 startFollower，未登录时先引导登录
     */
    fun openFollowers(context: Context?, followedUid: Long, followerFrom: String) {
        if (context == null) {
            return
        }
        if (NetworkToast.showIfNoNetwork()) {
            //检查网络状况
            return
        }
        // The last argument is true only when followedUid equals EvneLorManager.uid, marking the
        // list as the signed-in user's own.
        if (EvneLorManager.loginService().isLogin) {
            EvneLorManager.navService.startFollower(
                followerFrom,
                followedUid,
                followedUid == EvneLorManager.uid
            )
        } else {
            // Login source is fixed to LOGIN_FROM_USER_DETAIL regardless of followerFrom.
            val msg = context.getString(R.string.friends_in_login)
            GuideToLoginDialogUtil.showOneButtonDialog(
                msg,
                "LOGIN_FROM_USER_DETAIL",
                FollowerLoginListener("LOGIN_FROM_USER_DETAIL")
            )
        }
    }

}

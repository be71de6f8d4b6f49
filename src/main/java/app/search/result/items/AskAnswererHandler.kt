package app.search.result.items

import android.content.Context
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.Answerer
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager

/**
 * Starts an ask to an answerer from the search result surface, asking the user to log in first when needed.
 */
object AskAnswererHandler {

    /**
     * If the user is logged in, starts a new ask targeting [target]; otherwise shows the login dialog.
     *
     * @param context   used to load the dialog message
     * @param target    answerer to ask
     */
    fun askAnswerer(context: Context?, target: Answerer) {
        // Login is checked at the moment of the tap. A logged-out user is only sent to login, and
        // the listener below does not resume the ask afterwards.
        if (EvneLorManager.loginService().isLogin) {
            EvneLorManager.navService.startAsk(target)
        } else {
            // A null context only makes the message null; the dialog is still requested with FROM
            // as its source tag.
            GuideToLoginDialogUtil.showOneButtonDialog(
                context?.getString(R.string.one_button_dialog_message),
                FROM,
                LoginDialogListener(FROM),
            )
        }
    }

    /** Source tag passed to the login flow. */
    private const val FROM: String = "LOGIN_FROM_SEARCH_RESULT_ASK"

    /** Starts the login flow when the dialog is confirmed. */
    private class LoginDialogListener(private val from: String) : DialogLinkManager.OkCancelDialogListener {
        override fun onOk() {
            EvneLorManager.navService.startLogin(from)
        }

        /**
         * Cancel does nothing here.
         */
        override fun onCancel() = Unit
    }
}

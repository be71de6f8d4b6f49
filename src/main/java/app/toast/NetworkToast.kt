/*
 * Shows short toasts about network problems, using the current activity from RuntimeContext.
 */
package app.toast

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import com.yy.evnelor.R
import com.yy.evnelor.utils.ToastUtils

object NetworkToast {

    fun showIfNoNetwork(
        context: Context = RuntimeContext.activity,
        resId: Int = R.string.no_net_error
    ): Boolean {
        // Returns true only when the network is unavailable and the toast was shown, so callers
        // can stop early.
        if (!LoginChecker.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, context.getString(resId), Toast.LENGTH_SHORT)
            return true
        }
        return false
    }

    fun showErrorToast(isOk: Boolean) {
        val activity: Activity = RuntimeContext.activity
        // When isOk is true, the service error text is shown; when it is false, the no-network
        // text is shown.
        ToastUtils.showToast(
            activity,
            activity.getString(
                if (isOk)
                    R.string.service_error
                else
                    R.string.no_net_error
            ),
            Toast.LENGTH_SHORT
        )

    }
}

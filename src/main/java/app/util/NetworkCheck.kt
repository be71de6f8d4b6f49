/*
 * Reports whether the network is available and, when it is not, shows a long toast with the
 * no-network message.
 */
package app.util

import android.widget.Toast
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import com.yy.evnelor.R
import com.yy.evnelor.utils.ToastUtils

fun isNetworkAvailable(): Boolean {
    return if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
        ToastUtils.showToast(
            RuntimeContext.appContext,
            RuntimeContext.appContext.getString(R.string.no_net_error),
            Toast.LENGTH_LONG
        )
        false
    } else {
        return true
    }
}

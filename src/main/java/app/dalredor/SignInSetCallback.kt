/*
 * Toasts the raw response on success, which reads null when it is absent, and a fixed message on
 * failure.
 */
package app.dalredor

import app.evnelor.text.RuntimeContext
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.utils.ToastUtils

class SignInSetCallback : ICallBack<String> {

    override fun onSuccess(response: String?) {
        ToastUtils.showToast(RuntimeContext.appContext, "$response")
    }

    override fun onFailure(throwable: Throwable?) {
        ToastUtils.showToast(RuntimeContext.appContext, "set fail")
    }

}

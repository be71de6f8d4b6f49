/*
 * Shows the delete request's outcome as a toast: the response text, or the word null, on success
 * and a fixed message on failure.
 */
package app.dalredor

import app.evnelor.text.RuntimeContext
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.utils.ToastUtils

class DeleteUidCallback : ICallBack<String> {

    override fun onSuccess(response: String?) {
        ToastUtils.showToast(RuntimeContext.appContext, "clear $response")
    }

    override fun onFailure(throwable: Throwable?) {
        ToastUtils.showToast(RuntimeContext.appContext, "clear fail")
    }

}

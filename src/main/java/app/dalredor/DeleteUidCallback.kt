package app.dalredor

import app.AppContext
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.utils.ToastUtils

class DeleteUidCallback : ICallBack<String> {

    override fun onSuccess(response: String?) {
        // The template prints a null response as the text "clear null".
        ToastUtils.showToast(AppContext.instance.getAppContext(), "clear $response")
    }

    override fun onFailure(throwable: Throwable?) {
        ToastUtils.showToast(AppContext.instance.getAppContext(), "clear fail")
    }

}

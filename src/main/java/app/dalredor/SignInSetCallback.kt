package app.dalredor

import app.AppContext
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.utils.ToastUtils

class SignInSetCallback : ICallBack<String> {

    override fun onSuccess(response: String?) {
        // The template turns a null response into the literal text null.
        ToastUtils.showToast(AppContext.instance.getAppContext(), "$response")
    }

    override fun onFailure(throwable: Throwable?) {
        ToastUtils.showToast(AppContext.instance.getAppContext(), "set fail")
    }

}

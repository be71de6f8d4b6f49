package app.home.vote

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.model.HomeVideoResultData

/**
 * Callbacks are public vals here; any response carrying a result goes to onSucc without checking code.
 */
class VideoResultCallback(val onError: (Boolean) -> Unit, val onSucc: (HomeVideoResultData) -> Unit)
    : ICallBack<KoBean<HomeVideoResultData>> {
    override fun onSuccess(t: KoBean<HomeVideoResultData>?) {
        t?.result?.let {
            onSucc(it)
        } ?: run {
            onError(true)
        }
    }

    override fun onFailure(e: Throwable?) {
        onError(false)
    }
}

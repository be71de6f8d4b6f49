/*
 * Writes a non-null result into ShareActionApi.cachedShareInfo before calling onSucc, so later
 * fetches skip the network; a null response or result gives onError(true), and a failure gives
 * onError(false).
 */
package app.home.vote

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.model.HomeShareActionInfo

class ShareActionCallback(private val onError: (Boolean) -> Unit, private val onSucc: (HomeShareActionInfo) -> Unit) :
    ICallBack<KoBean<HomeShareActionInfo>> {
    override fun onSuccess(t: KoBean<HomeShareActionInfo>?) {
        t?.result?.let {
            ShareActionApi.cachedShareInfo = it
            onSucc(it)
        } ?: run {
            onError(true)
        }

    }

    override fun onFailure(e: Throwable?) {
        onError(false)
    }
}

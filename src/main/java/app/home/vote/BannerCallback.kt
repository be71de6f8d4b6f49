/*
 * Routes BannerListData responses: a non-null result goes to onSucc, a null response or result
 * calls onError(true), and a failure calls onError(false). A null onError skips both, and the
 * response code is never checked.
 */
package app.home.vote

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.model.BannerListData

class BannerCallback(private val onSucc: (BannerListData) -> Unit, private val onError: ((Boolean) -> Unit)?): ICallBack<KoBean<BannerListData>> {

    override fun onSuccess(t: KoBean<BannerListData>?) {
        t?.let {
            if (it.result  == null) {
                onError?.invoke(true)
            } else {
                onSucc(t.result)
            }
        } ?: run {
            onError?.invoke(true)
        }
    }

    override fun onFailure(e: Throwable?) {
        onError?.invoke(false)
    }
}

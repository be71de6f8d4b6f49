package app.home.vote

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.model.HomeVideoAlbumList

class HomeVideoAlbumCallback(private val onError: (Boolean) -> Unit, private val onSucc: (HomeVideoAlbumList) -> Unit) :
    ICallBack<KoBean<HomeVideoAlbumList>> {
    /**
     * The response code is not checked; any response with a non-null result is passed on as success.
     */
    override fun onSuccess(t: KoBean<HomeVideoAlbumList>?) {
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

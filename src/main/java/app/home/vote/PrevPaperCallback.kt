package app.home.vote

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.model.PrevPaperDataList

class PrevPaperCallback(private val onError: (Boolean) -> Unit, private val onSucc: (PrevPaperDataList) -> Unit) :
    ICallBack<KoBean<PrevPaperDataList>> {
    /**
     * Any non-null result is success regardless of code; a null response or result gives true, failure false.
     */
    override fun onSuccess(t: KoBean<PrevPaperDataList>?) {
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

/*
 * Unlike the other callbacks here, this one checks the response code. Code 0 passes the result to
 * onSucc, any other code or a null response calls onError(true), and a failure calls
 * onError(false).
 */
package app.home.vote

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.model.DailyPracticeStatus

class DailyPracticeStatusCallback(private val onSucc: (DailyPracticeStatus) -> Unit,
                                  private val onError: (Boolean) -> Unit) : ICallBack<KoBean<DailyPracticeStatus>> {

    override fun onSuccess(t: KoBean<DailyPracticeStatus>?) {
        t?.let {
            if (it.code == 0) onSucc(it.result)
            else onError(true)
        } ?: run {
            onError(true)
        }
    }

    override fun onFailure(e: Throwable?) {
        onError(false)
    }
}

/*
 * Delivers outcomes through one nullable callback: the result, or null if the response or result
 * is missing, and null on failure.
 */
package app.home.vote

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.model.PlayNowMessageData

class PlayNowCallback(private val callback: (PlayNowMessageData?) -> Unit) :
    ICallBack<KoBean<PlayNowMessageData>> {
    override fun onSuccess(t: KoBean<PlayNowMessageData>?) {
        callback(t?.result)
    }

    override fun onFailure(e: Throwable?) {
        callback(null)
    }
}

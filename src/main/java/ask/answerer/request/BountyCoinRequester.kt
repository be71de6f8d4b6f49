/*
 * Requests bounty coin data for an ask type and passes it to the caller through
 * BountyCoinCallback. The request body carries a microsecond logId and the askType.
 */
package ask.answerer.request

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.community.doubt.ask.model.AskBountyCoinData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class BountyCoinRequester{

    fun requestBountyCoin(
        onSucc: ((AskBountyCoinData) -> Unit), onError: ((Boolean) -> Unit),
        askType: Int
    ) {
        val ackGetBountyCoins = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("askType", askType)
        }
        KoHttp.postKoBean(
            ApiEndpoints.instance.bountyCoinsUrl,
            ackGetBountyCoins, AskBountyCoinData::class.java, BountyCoinCallback(onSucc, onError)
        )
    }


    class BountyCoinCallback(
        private val funSucc: ((AskBountyCoinData) -> Unit),
        private val funFailure: ((Boolean) -> Unit)
    ) : ICallBack<KoBean<AskBountyCoinData>> {

        override fun onFailure(e: Throwable?) {
            funFailure(false)
        }

        /**
         * A null response and a null result both become funFailure(true), while a transport error
         * gives funFailure(false); only a non-null result reaches funSucc.
         */
        override fun onSuccess(koBean: KoBean<AskBountyCoinData>?) {
            val bountyCoinData = koBean?.result
            if (bountyCoinData != null) {
                funSucc(bountyCoinData)
            } else {
                funFailure(true)
            }
        }

    }
}

/*
 * Fetches the sign-in reward list by POST and turns each coin card into a SignItemData. Each
 * item's status marks it as a day before, at or after the current sign-in day. The built list is
 * kept in a process-wide cache. getCache returns the cached list when present; otherwise it starts
 * the fetch, whose callback fills the cache before calling onSucc.
 */
package com.yy.evnelor.home.homepage.guide.sign

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.sign.data.SignItemData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

object SignRewardRepository {
    private var cachedRewards: List<SignItemData>? = null

    fun getCache(onSucc:(List<SignItemData>) -> Unit) {
        cachedRewards?.let {
            onSucc(it)
            return
        }
        // With no cache yet, the error handler is empty, so on failure onSucc is simply never
        // called.
        fetchRewards(onSucc, { })
    }

    fun fetchRewards(onSucc:(List<SignItemData>) -> Unit, onError: (Boolean) -> Unit) {
        KoHttp.postKoBean(ApiEndpoints.instance.getSignInUrl(),  JSONObject().apply {
                put("logId", MicrosClock.instance.currentMicros())
            }, SignResp::class.java, FetchCallback(onSucc, onError))
    }

    class FetchCallback(private val onSucc:(List<SignItemData>) -> Unit, private val onError: (Boolean) -> Unit) : ICallBack<KoBean<SignResp>> {
        override fun onSuccess(resp: KoBean<SignResp>?) {
            val signResp = resp?.result
            if (signResp != null) {
                val rewards = signResp.coinCard
                // total is a count held as a string, and unparsable text gives 0, so no item
                // becomes current. Example: total "3" marks indices 0 and 1 past, 2 current, and
                // the rest not signed.
                val totalTime = signResp.total.toIntOrNull() ?: 0
                val signTime = 1
                val items = ArrayList<SignItemData>()
                for ((index, reward) in rewards.withIndex()) {
                    val status = when {
                        index < totalTime - signTime -> "PAST_SIGN"
                        index == totalTime - signTime -> "CURRENT_SIGN"
                        else -> "NOT_SIGN"
                    }
                    items.add(SignItemData(status, reward.value, "Day ${reward.index}"))
                }
                cachedRewards = items
                onSucc(items)
            } else {
                // true means the call succeeded but carried no result; onFailure passes false.
                onError(true)
            }
        }


        override fun onFailure(e: Throwable?) {
            onError(false)
        }

    }
}

/*
 * Requests a type value from the ask-type endpoint and exposes the outcome as LiveData of
 * Answerer. fetchAnswerer posts a JSON body carrying a microsecond logId. Every callback path
 * posts exactly one Answerer, so observers of getAnswerer see either success with the server's
 * type or a failure value of false and 0. postValue is used because the callbacks may run off the
 * main thread; delivery to observers then happens on the main thread.
 */
package com.yy.evnelor.search.result.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class AskAnswererViewModel : ViewModel() {
    private val mutableAnswerer: MutableLiveData<Answerer> = MutableLiveData()
    /**
     * Read-only view of the same holder, handed out by getAnswerer so callers cannot post values
     * themselves.
     */
    private val answerer: LiveData<Answerer> = mutableAnswerer

    fun fetchAnswerer() {

        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())

        KoHttp.postKoBean(ApiEndpoints.instance.getAskTypeUrl(), json, Answerer::class.java,
                object : ICallBack<KoBean<Answerer>> {
                    override fun onSuccess(bean: KoBean<Answerer>?) {
                        when {
                            bean == null -> mutableAnswerer.postValue(Answerer(false, 0))
                            // Only code 0 counts as success: code 0 with result.type 2 posts
                            // Answerer(true, 2), while any other code falls through to
                            // Answerer(false, 0).
                            bean.code == 0 -> mutableAnswerer.postValue(Answerer(true, bean.result.type))
                            else -> mutableAnswerer.postValue(Answerer(false, 0))
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        e?.printStackTrace()
                        mutableAnswerer.postValue(Answerer(false, 0))
                    }
                })
    }

    fun getAnswerer(): LiveData<Answerer> {
        return answerer
    }
}

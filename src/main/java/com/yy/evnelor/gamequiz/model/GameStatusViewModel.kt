/*
 * Fetches the current quiz game status from the server and publishes it to observers.
 * requestStatus builds and posts a JSON body on the IO dispatcher. Back on the main thread, it
 * parses the reply into a GameStatus and sets it on the LiveData. Any exception in that coroutine
 * goes to ExceptionHandler for logging, and the last published status stays unchanged.
 */
package com.yy.evnelor.gamequiz.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.evnelor.text.util.log.Logger

import com.yy.evnelor.http.KoHttp

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.io.StringReader

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import evnelor.http.gson.KoBeanParser

class GameStatusViewModel : ViewModel() {

    private val mutableStatus = MutableLiveData<GameStatus>()

    /**
     * This is a read-only view of mutableStatus, and only requestStatus writes to it.
     */
    val statusData : LiveData<GameStatus> = mutableStatus

    companion object {
        /**
         * Resolved once, when the companion is first loaded, and shared by every request.
         */
        private val url = ApiEndpoints.instance.getPlayNowMessageUrl()
    }

    fun requestStatus(grade : Int) {
        viewModelScope.launch(ExceptionHandler()) {
            val response = withContext(Dispatchers.IO) {
                var json = JSONObject().apply {
                    put("logId", MicrosClock.instance.currentMicros())
                    put("grade", grade)
                }
                Logger.info("GameStatusViewModel") {"req:$json"}


                KoHttp.postSync(url, json)
            }
            Logger.info("GameStatusViewModel") {"origin json:${response?.result}"}

            // A null or non-string result makes this cast throw, and ExceptionHandler logs it.
            val koBean = KoBeanParser.parseKoBean(StringReader(response?.result as String), GameStatus::class.java)

            Logger.info("GameStatusViewModel") {"result:$koBean"}

            // Setting value directly works because viewModelScope resumes on the main thread after
            // withContext.
            mutableStatus.value = koBean.result
        }
    }

    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error("GameStatusViewModel", exception) {
                "GameStatusViewModel request error"
            }
        }
    }


}

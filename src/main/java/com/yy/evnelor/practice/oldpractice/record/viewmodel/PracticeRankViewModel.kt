/*
 * Loads a paged ranking list from the server and exposes it as LiveData for a UI to observe, along
 * with the current user's rank and the loading and requesting flags. Each call to request posts
 * the page index and size as JSON on a background dispatcher, then parses the response's result
 * object. New entries are appended to one shared mutable list, so pages build up across calls
 * instead of replacing each other. The requesting flag stops calls from overlapping, and the page
 * counter moves forward only after a response has been parsed.
 */
package com.yy.evnelor.practice.oldpractice.record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.oldpractice.record.model.PracticeBaseReq
import com.yy.evnelor.practice.oldpractice.record.model.RankInfo
import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PracticeRankViewModel : ViewModel() {
    companion object {
        private const val TAG = "PracticeRankViewModel"
    }

    private var refreshing = false
    /**
     * Next page index to request. It starts at 1 and is incremented only after a successful parse,
     * so a failed call asks for the same page again.
     */
    private var page = 1
    private val url: String = ApiEndpoints.instance.rankInfoUrl


    /**
     * Starts as an empty list so the append step always has a list to add to.
     */
    private val rankListData = MutableLiveData<MutableList<RankInfo>>(arrayListOf())
    val rankList: LiveData<MutableList<RankInfo>> = rankListData

    private val userRankData = MutableLiveData<RankInfo>()
    val userRank: LiveData<RankInfo> = userRankData

    val pendingData = MutableLiveData<Boolean>()

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val requestingData = MutableLiveData<Boolean>()
    val requesting: LiveData<Boolean> = requestingData

    fun request(pageSize: Int) {
        // On any failure, end the running request and set the loading state
        val exceptionHandler = CoroutineExceptionHandler { _, t ->
            Logger.error(TAG, t) {
                "global exception catcher"
            }
            // Resets the flags in a new coroutine so that a requesting flag left at true does not
            // block every later request.
            viewModelScope.launch {
                requestingData.value = false
                loadingData.value = true
            }
        }
        viewModelScope.launch(exceptionHandler) {

            // Ignores a call made while another request is still in flight.
            if (requestingData.value == true) {
                return@launch
            }
            val gson = Gson()
            requestingData.value = true
            val deferred = async(Dispatchers.Default) {
                val practiceBaseReq = PracticeBaseReq()
                practiceBaseReq.pageSize = pageSize
                practiceBaseReq.pageIndex = page
                KoHttp.postSync(url, gson.toJson(practiceBaseReq))
            }
            val response = deferred.await()
            val result = response?.result
            if (result == null) {
                Logger.info(TAG) {
                    "res null"
                }
                throw IllegalStateException("result is null!")
            } else {
                val json = JSONObject(result).optJSONObject("result")
                Logger.info(TAG) {
                    "json:$json"
                }
                val userRankJson = json.optJSONObject("userRank")
                if (userRankJson != null) {
                    withContext(Dispatchers.Default) {
                        // postValue is used because this block runs on a background dispatcher.
                        userRankData.postValue(gson.fromJson(userRankJson.toString(), RankInfo::class.java))
                    }
                }
                val rankInfoList = rankListData.value
                rankInfoList?.let {
                    val rankList: List<RankInfo> = withContext(Dispatchers.Default) {
                        gson.fromJson(json.optJSONArray("rankList").toString(), object : TypeToken<List<RankInfo>>() {}.type)
                    }
                    it.addAll(rankList)
                }

                // The list was changed in place, so assigning the same instance again is what
                // notifies observers.
                rankListData.value = rankListData.value
                loadingData.value = false
                refreshing = false
                page++
            }
            requestingData.value = false
        }
    }
}

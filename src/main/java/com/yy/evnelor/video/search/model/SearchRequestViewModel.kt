/*
 * Sends search queries to SearchVideoListRepository and publishes each outcome on one LiveData,
 * which observers read through searchResults. Both query methods write to that same LiveData, so
 * observers see whichever response was delivered last. A failed request posts null instead of
 * keeping the previous result.
 */
package com.yy.evnelor.video.search.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.video.chapter.model.RespSearchVideo
import com.yy.evnelor.video.chapter.model.SearchVideoListRepository

/**
 * 请求结果的数据监听
 */
class SearchRequestViewModel : ViewModel() {

    private val repository = SearchVideoListRepository()

    /**
     * Callbacks assign value directly, which LiveData allows only on the main thread.
     */
    private val searchResultLiveData = MutableLiveData<RespSearchVideo?>()

    /**
     * Exposed read-only, so only this view model's callbacks can change the result.
     */
    val searchResults : LiveData<RespSearchVideo?> = searchResultLiveData

    /**
     * Free-text search for one page at the given grade.
     */
    fun searchVideos(grade : Int, searchStr : String, page : Int) {
        repository.requestBySearch(
            grade,
            searchStr,
            page,
            cb = object : SearchVideoListRepository.SearchVideoCallback {
                override fun onError() {
                    // Null signals the error, so observers must handle a null result.
                    searchResultLiveData.value = null
                }
                override fun onGet(result: RespSearchVideo) {
                    searchResultLiveData.value = result
                }
            })
    }

    /**
     * Same result stream as searchVideos, but the query is built from section and chapter.
     */
    fun searchVideosBySection(grade : Int, section : String, chapter : String, page : Int) {
        repository.requestBySection(
            grade,
            section,
            chapter,
            page,
            cb = object : SearchVideoListRepository.SearchVideoCallback {
                override fun onError() {
                    searchResultLiveData.value = null
                }

                override fun onGet(result: RespSearchVideo) {
                    searchResultLiveData.value = result
                }
            })
    }
}

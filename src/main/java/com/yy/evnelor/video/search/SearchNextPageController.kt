/*
 * Routes a submitted search key by comparing it with the previous one: an empty old key either
 * loads in place or opens a new search page, depending on loadingFlag. The same key only shows the
 * existing results, and a different key opens a new page. Updates use postValue, so the suspend
 * call can run off the main thread.
 */
package com.yy.evnelor.video.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.search.map.SearchReporter
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.search.model.SearchMode
import com.yy.evnelor.video.search.model.SearchViewModel

class SearchNextPageController {

    suspend fun doSearchClick(
        fragment: Fragment,
        oldKey: String,
        grade: Int,
        key: String
    ) {
        val viewModel: SearchViewModel by fragment.viewModels()
        if (oldKey.isEmpty()) {
            SearchReporter.reportSearchKeyword("library", grade.toString(), key)
            // A null flag fails the == false test and takes the in-place branch.
            if (viewModel.loadingFlag.value == false) {
                EvneLorManager.navService.startGeneralSearch(grade, key)
                viewModel.searchModeLiveData.postValue(SearchMode.SHOW_VIDEO_NOLOAD)
            } else {
                // Text is posted ahead of the mode so the SHOW_VIDEO_LIST observer can read key
                // when it records history.
                viewModel.searchTextLiveData.postValue(key)
                viewModel.searchModeLiveData.postValue(SearchMode.SHOW_VIDEO_LIST)
            }
        } else if (oldKey == key) {
            // 和上次关键字相同，不重新加载
            viewModel.searchModeLiveData.postValue(SearchMode.SHOW_VIDEO_NOLOAD)
        } else {
            SearchReporter.reportSearchKeyword("searchlist", grade.toString(), key)
            // Leaves this screen showing its current results while the new search page opens.
            viewModel.searchModeLiveData.postValue(SearchMode.SHOW_VIDEO_NOLOAD)
            EvneLorManager.navService.startGeneralSearch(grade, key)
        }
    }
}

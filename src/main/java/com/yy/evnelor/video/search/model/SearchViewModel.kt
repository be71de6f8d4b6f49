/*
 * Holds shared search-screen state in three MutableLiveData fields: the display mode, a loading
 * flag and the current search text.
 */
package com.yy.evnelor.video.search.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {

    // 加载状态
    var searchModeLiveData = MutableLiveData<SearchMode>()

    // 显示loading
    var loadingFlag = MutableLiveData<Boolean>()

    // 搜索文本的变化
    var searchTextLiveData = MutableLiveData<String>()
}

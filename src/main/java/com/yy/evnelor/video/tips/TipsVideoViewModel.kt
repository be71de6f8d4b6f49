/*
 * Fetches home video results and publishes them as a single reused TipsRenderInfo through
 * LiveData. The success callback passes data with both flags false; the failure callback passes
 * null data, the error flag, and whether the server caused it.
 */
package com.yy.evnelor.video.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.vote.HomeVideoResultApi
import video.tips.render.TipsRenderInfo
import video.tips.item.HomeStudyItem
import com.yy.evnelor.home.homepage.model.HomeVideoResultData

class TipsVideoViewModel : ViewModel() {

    private val repository = HomeVideoResultApi()
    private val renderLiveData = MutableLiveData<TipsRenderInfo>()

    fun request() {
        repository.fetchVideoResult({
            updateRenderInfo(it, false, false)
        }, {
            updateRenderInfo(null, true, it)
        })
    }

    fun getRenderLiveData(): LiveData<TipsRenderInfo> = renderLiveData

    private fun updateRenderInfo(
        data: HomeVideoResultData?,
        isError: Boolean,
        isServer: Boolean
    ) {
        // The same instance is mutated and re-posted each time; assigning value still notifies
        // observers, and setValue must run on the main thread.
        val renderInfo = renderLiveData.value ?: TipsRenderInfo()
        renderInfo.isError = isError
        renderInfo.isServerError = isServer
        val renderList = renderInfo.renderList
        // The list is rebuilt on success. On failure data is null, so the current list is kept.
        if (!isError) {
            renderList.clear()
        }
        // Only the first item gets false; for a three-item list the flags are false, true, true.
        data?.list?.forEachIndexed { index, item ->
            renderList.add(HomeStudyItem(item, index != 0))
        }
        renderLiveData.value = renderInfo
    }
}

package com.yy.evnelor.home.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yy.evnelor.home.homepage.ui.HomePageRenderListRepository
import com.yy.evnelor.my.model.ProfileEntity
import app.home.render.HomePageRenderInfo

class HomePageListViewModel : ViewModel() {

    private val repository: HomePageRenderListRepository =
        HomePageRenderListRepository(viewModelScope)
    private var pageSize: Int? = null


    fun getRenderList(): LiveData<HomePageRenderInfo> = repository.renderLiveData


    fun refresh() {
        repository.refreshBanner()
    }


    fun loadPage() {
        // With no page size set, loading starts without a size instead of requesting the order
        // list.
        pageSize?.also {
            repository.requestOrderList(it)
        } ?: run {
            repository.startLoading()
        }
    }

    fun setPageSize(size: Int?) {
        // The same non-null size is ignored, but null always passes through and reloads.
        if (pageSize == size && size != null) return
        pageSize = size
        // Zero or null falls back to 10, so setPageSize(0) loads pages of 10.
        if (pageSize == 0 || pageSize == null) {
            pageSize = 10
        }
        loadPage()
    }


    /**
     * True only when there are more than 5 sections.
     */
    fun canLoadMore(): Boolean = repository.loadedSectionCount() > 5


    fun bindProfile(entity: ProfileEntity?) {
        repository.updateProfile(entity)
    }


    fun updateUnreadCount(unreadCount: Int) {
        repository.setUnreadCount(unreadCount)
    }

    fun updateTotalGold(totalGold: Int) {
        repository.setTotalGold(totalGold)
    }

}

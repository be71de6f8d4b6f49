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
    private var grade: Int? = null


    fun getRenderList(): LiveData<HomePageRenderInfo> = repository.renderLiveData


    fun refresh() {
        repository.refreshBanner()
    }


    fun loadPage() {
        // With no grade set, loading starts without a grade instead of requesting the order
        // list.
        grade?.also {
            repository.requestOrderList(it)
        } ?: run {
            repository.startLoading()
        }
    }

    fun setGrade(grade: Int?) {
        // The same non-null grade is ignored, but null always passes through and reloads.
        if (this.grade == grade && grade != null) return
        this.grade = grade
        // Zero or null falls back to 10, so setGrade(0) loads grade 10.
        if (this.grade == 0 || this.grade == null) {
            this.grade = 10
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

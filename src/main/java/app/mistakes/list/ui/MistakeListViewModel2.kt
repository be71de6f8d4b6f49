/*
 * Holds a single MistakeListContent in LiveData and pages mistakes into it from the repository.
 * Every mutation changes that object in place and then reassigns the same value, which makes
 * observers run again; like any setValue, this must happen on the main thread. Mode and selection
 * calls do nothing until content exists.
 */
package app.mistakes.list.ui

import androidx.lifecycle.MutableLiveData
import app.mistakes.list.model.MistakeListPage
import com.yy.evnelor.mistakes.list.model.MistakeListRepository
import com.yy.evnelor.model.mistakes.list.MistakeListSelectedInfo

open class MistakeListViewModel2 {
    open var repository: MistakeListRepository = MistakeListRepository()
    /**
     * Next page to request; set to the returned page plus one after each response.
     */
    private var page = 0

    /**
     * Remembered so that content created later starts with this total.
     */
    private var total = 0
    val listLiveData = MutableLiveData<MistakeListContent>()


    fun reloadMistakeList() {
        // Passes isFirst as false, so it requests the stored page, not page 0.
        requestMistakeList()
    }

    fun notifyChanged() {
        listLiveData.value = listLiveData.value
    }

    fun enterSelectMode() {
        if (listLiveData.value == null) {
        } else {
            listLiveData.value?.setShowMode("SELECT")
            notifyChanged()
        }
    }

    fun exitSelectMode() {
        if (listLiveData.value == null) {
        } else {
            listLiveData.value?.setShowMode("NORMAL")
            listLiveData.value?.resetInverseSelect()
            notifyChanged()
        }
    }


    /**
     * Does not notify; the showListInfo that follows in onGetList does.
     */
    fun clearItems() {
        listLiveData.value?.clearItems()
    }

    fun setSelectAllState(isSelectAll: Boolean) {
        if (listLiveData.value == null) {
        } else {
            listLiveData.value?.setSelectAll(isSelectAll)
            notifyChanged()
        }
    }

    fun showListInfo(mistakeListInfo: MistakeListPage) {
        if (listLiveData.value == null) {
            listLiveData.value = createState().apply { applyInfo(mistakeListInfo) }
        } else {
            // Each loaded page turns isSelectMode off on existing content.
            listLiveData.value?.isSelectMode = false
            listLiveData.value?.applyInfo(mistakeListInfo)
            notifyChanged()
        }
    }

    fun removeQuestion(quesId: String) {
        listLiveData.value?.let {
            it.removeQuestion(quesId)
            notifyChanged()
        }
    }

    fun showSelectState() {
        if (listLiveData.value == null) {
            listLiveData.value = createState().apply {
                isSelectMode = true
            }
        } else {
            listLiveData.value?.isSelectMode = true
            notifyChanged()
        }
    }

    fun getSelectedInfo(): MistakeListSelectedInfo {
        // With no content, reports an empty, non-inverse selection.
        return listLiveData.value?.buildSelectedInfo() ?: MistakeListSelectedInfo(false, mutableListOf())
    }


    fun createState() = MistakeListContent().apply { setTotalCount(total) }


    fun setTotal(total: Int) {
        if (listLiveData.value == null) {
            this.total = total
        } else {
            listLiveData.value?.setTotalCount(total)
            listLiveData.value = listLiveData.value
            this.total = total
        }
    }

    fun requestMistakeList(isFirst: Boolean = false) {
        repository.requestMistakeList(if (isFirst) 0 else page, object : MistakeListRepository.MistakeListDataCallback {
            override fun onGetList(mistakeListInfo: MistakeListPage) {
                // A first page starts a fresh list; later pages append and deduplicate.
                if (mistakeListInfo.page == 0) {
                    clearItems()
                }
                page = mistakeListInfo.page + 1
                showListInfo(mistakeListInfo)
            }

            override fun onError() {
                // A failed request keeps the loaded items and sets isSelectMode, creating empty
                // content if none exists.
                showSelectState()
            }
        })
    }

}

/*
 * Holds the shared state for the delete-answer dialog: a page index and a confirm flag. The flag
 * compares the number of selected items with totalCount. setTotalCount resets the count, so it has
 * to run before any updateSelection calls.
 */
package com.yy.evnelor.community.answer.beforeanswer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AlertAnswerDeleteViewModel : ViewModel() {
    private var totalCount = 0
    private var selectedCount = 0
    private val confirmEnabled = MutableLiveData<Boolean>()
    private val pageIndex = MutableLiveData<Int>()

    fun getPageIndex(): LiveData<Int> = pageIndex

    fun getConfirmEnabled(): LiveData<Boolean> = confirmEnabled

    fun nextPage() {
        // An unset index counts as 0, so the first call publishes 1.
        setPageIndex((pageIndex.value ?: 0) + 1)
    }

    // Confirm becomes enabled once every promise is checked.
    fun updateSelection(isSelect: Boolean) {
        if (isSelect) {
            selectedCount++
        } else {
            selectedCount--
        }
        // With a total of 3, checking three rows gives 3 >= 3, which is true. Unchecking one then
        // gives 2 >= 3, which is false.
        confirmEnabled.value = selectedCount >= totalCount
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
        selectedCount = 0
        confirmEnabled.value = selectedCount >= totalCount
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex.value = pageIndex
    }
}

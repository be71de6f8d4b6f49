/*
 * Exposes whether practice is allowed as LiveData, read straight from the deleteResult of a
 * DeleteStatusHolder this ViewModel creates and owns.
 */
package com.yy.evnelor.mistakes.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mistakes.list.model.DeleteStatusHolder

/**
 * 判断是否能练习
 */
class MistakeListCanPracticeViewModel: ViewModel() {
    private val statusHolder = DeleteStatusHolder()

    val canPracticeLiveData: MutableLiveData<Boolean>
        get() = statusHolder.deleteResult

    companion object
}

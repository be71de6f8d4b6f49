/*
 * Holds the study page's selected tab index as LiveData that starts at 0. setTabIndex stores a new
 * value only when it differs, so observers never receive the same index twice in a row.
 */
package com.yy.evnelor.home.study

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StudyPageTabIndexViewModel: ViewModel() {

    companion object{

    }

    private val tabIndex: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = 0
    }

    fun getTabIndex(): LiveData<Int>{
        return tabIndex
    }

    fun setTabIndex(index:Int){
        val value = tabIndex.value
        if (value == null || value != index) {
            tabIndex.value = index
        }
    }
}

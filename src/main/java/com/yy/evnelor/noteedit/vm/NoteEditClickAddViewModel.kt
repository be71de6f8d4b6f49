/*
 * Shares add-button click events as Boolean LiveData among observers of this ViewModel.
 */
package com.yy.evnelor.noteedit.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 添加按钮的点击事件的ViewModel
 */
class NoteEditClickAddViewModel : ViewModel() {
    val addClicked: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}

/*
 * Holds a nullable clickable flag as LiveData so observers share one state.
 */
package com.yy.evnelor.noteedit.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 控制按钮点击事件的Model
 */
class NoteEditButtonClickableViewModel : ViewModel() {
    val isClickable: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
}

/*
 * Shares back-press and exit-confirmation signals between observers as two Boolean LiveData
 * fields.
 */
package com.yy.evnelor.community.doubt.list.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// 用于标识BackEvent的来源
class DoubtListBackPressViewModel : ViewModel() {

    val backPressed = MutableLiveData<Boolean>()
    val exitConfirm = MutableLiveData<Boolean>()
}

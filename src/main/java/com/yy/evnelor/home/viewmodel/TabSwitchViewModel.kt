/*
 * Holds a private LiveData of Any named for a target tab.
 */
package com.yy.evnelor.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TabSwitchViewModel : ViewModel() {
    private val _targetTab = MutableLiveData<Any>()
}

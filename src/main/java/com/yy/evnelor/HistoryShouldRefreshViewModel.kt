/*
 * Shares a Boolean flag through LiveData, which holds no value until first set.
 */
package com.yy.evnelor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HistoryShouldRefreshViewModel : ViewModel() {
    val shouldRefresh = MutableLiveData<Boolean>()
}

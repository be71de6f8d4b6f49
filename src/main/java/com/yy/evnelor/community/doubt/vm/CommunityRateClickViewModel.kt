/*
 * Holds one LiveData typed Any, so any value can be posted through it.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommunityRateClickViewModel : ViewModel() {
    val rate = MutableLiveData<Any>()
}

/*
 * Holds a single Boolean LiveData for holders of this ViewModel to set and observe.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommunityClickEarnGoldViewModel : ViewModel() {
    val earnGoldClicked = MutableLiveData<Boolean>()
}

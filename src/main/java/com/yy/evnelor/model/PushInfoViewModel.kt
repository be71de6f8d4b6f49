/*
 * An androidx ViewModel subclass that declares no properties or methods.
 */
package com.yy.evnelor.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PushInfoViewModel : ViewModel() {
    init {
        MutableLiveData<Map<String, Any>?>()
    }
}

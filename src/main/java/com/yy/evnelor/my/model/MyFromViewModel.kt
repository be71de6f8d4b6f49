/*
 * Holds one observable String, which nothing here sets.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyFromViewModel : ViewModel() {

    val fromLiveData = MutableLiveData<String>()


}

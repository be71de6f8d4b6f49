/*
 * Holds one observable Boolean, which nothing here sets.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyRefreshViewModel : ViewModel() {

    val refreshLiveData = MutableLiveData<Boolean>()


}

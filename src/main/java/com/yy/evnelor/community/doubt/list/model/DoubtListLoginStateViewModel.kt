/*
 * Shares whether the user is logged in as Boolean LiveData.
 */
package com.yy.evnelor.community.doubt.list.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DoubtListLoginStateViewModel : ViewModel() {

    val loggedIn = MutableLiveData<Boolean>()

}

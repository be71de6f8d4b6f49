/*
 * Exposes one mutable String LiveData to observers sharing this ViewModel.
 */
package com.yy.evnelor.communitycamera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TakePhotoFinishViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<String>()
}

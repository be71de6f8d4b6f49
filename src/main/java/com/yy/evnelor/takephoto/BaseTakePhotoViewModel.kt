/*
 * Holds the crop-mode flag as LiveData; both setters use setValue, so they must be called on the
 * main thread.
 */
package com.yy.evnelor.takephoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BaseTakePhotoViewModel : ViewModel() {

    private val mutableCropState = MutableLiveData<Boolean>()

    val cropState: LiveData<Boolean> get() = mutableCropState

    /**
     * Null before the first set counts as not cropping.
     */
    val isCropping
        get() = mutableCropState.value == true

    fun enterCropMode() {
        mutableCropState.value = true
    }

    fun exitCropMode() {
        mutableCropState.value = false
    }

}

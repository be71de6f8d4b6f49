/*
 * Holds a single flag for the take-photo guide. Both setters use setValue, so they must run on the
 * main thread.
 */
package com.yy.evnelor.home.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomePageTakePhotoGuideViewModel : ViewModel() {


    val guideVisible = MutableLiveData<Boolean>()


    fun hideGuide() {
        guideVisible.value = false
    }

    fun showGuide() {
        guideVisible.value = true
    }

}

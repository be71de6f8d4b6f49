/*
 * Holds the clicked card position in LiveData for observers.
 */
package com.yy.evnelor.practice.oldpractice.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CardViewClickViewModel: ViewModel() {
    val clickPositionLiveData = MutableLiveData<Int>()
}

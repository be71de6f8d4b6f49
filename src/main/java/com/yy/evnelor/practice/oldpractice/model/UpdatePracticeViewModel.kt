package com.yy.evnelor.practice.oldpractice.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries page indexes from the practice screen to its pages: the page whose answer was just
 * submitted, and the page whose solution was asked for.
 */
class UpdatePracticeViewModel : ViewModel() {
    val submitLiveData = MutableLiveData<Int>()
    val solutionLiveData = MutableLiveData<Int>()
}

/*
 * Holds a single Boolean LiveData, shareClicked, which has no value until set.
 */
package com.yy.evnelor.search.result.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @Description  shareWhatsApp view model
 */

class Share2WhatsAppClickViewModel: ViewModel() {
    val shareClicked = MutableLiveData<Boolean>()
}

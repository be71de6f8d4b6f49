/*
 * Holds the rate result LiveData, which RateForAnswerCallback fills with the server bean or a -1
 * failure bean.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.community.doubt.model.CommunityRateBean
import com.yy.evnelor.component.http.KoBean

class CommunityRateViewModel : ViewModel() {
    val rateResult = MutableLiveData<KoBean<CommunityRateBean>>()
}

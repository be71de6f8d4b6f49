/*
 * Holds one mutable LiveData of CommunityGotoDetail that code sharing this ViewModel can both set
 * and observe, with no other logic.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.community.doubt.bean.CommunityGotoDetailBean as CommunityGotoDetail

class CommunityGotoAnswerDetailViewModel : ViewModel() {
    val gotoAnswerDetail = MutableLiveData<CommunityGotoDetail>()
}

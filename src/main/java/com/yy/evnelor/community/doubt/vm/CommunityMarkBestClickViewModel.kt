/*
 * Holds one mutable LiveData of BestAnswerMark that code sharing this ViewModel can set and
 * observe.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.community.doubt.bean.MarkBestAnswerBean as BestAnswerMark

class CommunityMarkBestClickViewModel : ViewModel() {
    val markBestClick = MutableLiveData<BestAnswerMark>()
}

/*
 * Carries the note image item picked for removal as LiveData, so observers can react.
 */
package com.yy.evnelor.noteedit.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.noteedit.entity.NoteItemInfo

/**
 * note 图片长按删除ViewModel
 * */
class NoteEditItemDeleteViewModel : ViewModel() {
    val deleteItem: MutableLiveData<NoteItemInfo> = MutableLiveData<NoteItemInfo>()
}

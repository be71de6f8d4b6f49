/*
 * Publishes the current list of image items as LiveData for observers to render.
 */
package com.yy.evnelor.noteedit.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.noteedit.entity.NoteItemInfo

class NoteEditImageAddViewModel : ViewModel() {
    val imageItems: MutableLiveData<List<NoteItemInfo>> = MutableLiveData()
}

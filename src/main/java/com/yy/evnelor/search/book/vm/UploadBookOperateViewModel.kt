package com.yy.evnelor.search.book.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.noteedit.entity.NoteItemInfo

/**
 * 书籍上传状态管理ViewModel
 */
class UploadBookOperateViewModel : ViewModel() {

    // 笔记列表
    val noteList = MutableLiveData<List<NoteItemInfo>>()

    // 选中的笔记
    val selectedNote = MutableLiveData<NoteItemInfo>()

    // 上传图片loading
    val loading = MutableLiveData<Boolean>()

}

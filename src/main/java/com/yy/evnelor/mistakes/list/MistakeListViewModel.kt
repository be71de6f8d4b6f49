/*
 * Front for one mistake group's list: each action is delegated to the MistakeListViewModel2 in
 * listManager, and its listLiveData is exposed as stateLiveData. Paging goes through
 * requestFirstPage, which can clear items first, and requestNextPage. Selection goes through
 * selectAll and the two mode switches. Because listManager is an open var, replacing it changes
 * which LiveData stateLiveData returns, so observers attached earlier stay bound to the old one.
 */
package com.yy.evnelor.mistakes.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mistakes.list.ui.MistakeListContent
import app.mistakes.list.ui.MistakeListViewModel2
import com.yy.evnelor.model.mistakes.list.MistakeListSelectedInfo
import tv.athena.klog.api.KLog

/**
 * 单个错题组 task 状态model
 */
open class MistakeListViewModel : ViewModel() {

    /**
     * 当前错题组的列表，和列表涉及的逻辑
     */
    open var listManager: MistakeListViewModel2 = MistakeListViewModel2()

    /**
     * 获取当前选中内容
     */
    fun getSelectedInfo(): MistakeListSelectedInfo {
        return listManager.getSelectedInfo()
    }

    /**
     * 列表内容变化
     */
    val stateLiveData: MutableLiveData<MistakeListContent>
        get() = listManager.listLiveData

    /**
     * 请求错题组
     */
    fun requestFirstPage(isRefresh: Boolean) {
        KLog.d(TAG) { "requestFirstPage" }
        // Only a refresh clears the current items first; otherwise the first-page request is made
        // with the existing items kept.
        if (isRefresh) {
            reset()
        }
        listManager.requestMistakeList(true)
    }

    /**
     * 所有item全选或取消全选
     */
    fun selectAll(isAll: Boolean) {
        KLog.d(TAG) { "selectAll" }
        listManager.setSelectAllState(isAll)
    }

    /**
     * 进入选择模式
     */
    fun changeToSelectMode() {
        KLog.d(TAG) { "changeToSelectMode" }
        listManager.enterSelectMode()
    }

    /**
     * 退出选择模式
     */
    fun changeToNormalMode() {
        KLog.d(TAG) { "changeToNormalMode" }
        listManager.exitSelectMode()
    }


    /**
     * Further pages are loaded through reloadMistakeList on the same listManager.
     */
    fun requestNextPage() {
        KLog.d(TAG) { "requestNextPage" }
        listManager.reloadMistakeList()
    }

    /**
     * 清空当前列表内容。
     */
    fun reset() {
        listManager.clearItems()
    }


    /**
     * 删除试题
     */
    fun remove(quesId: String) {
        KLog.d(TAG) { "remove:$quesId" }
        listManager.removeQuestion(quesId)
    }

    /**
     * 设置显示的总数
     */
    fun setTotalCount(total:Int){
        KLog.d(TAG) { "setTotalCount:$total" }
        listManager.setTotal(total)
    }

    companion object {
        private const val TAG = "MistakeListViewModel"
    }
}

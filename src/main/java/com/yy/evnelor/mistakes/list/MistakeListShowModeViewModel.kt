/*
 * Holds the list's display mode, NORMAL or SELECT, in LiveData, and starts at NORMAL. Entering
 * SELECT is gated by a flag that starts false, so setAllowModeChange(true) must come before
 * setToSelectMode; returning to NORMAL is never gated.
 */
package com.yy.evnelor.mistakes.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evnelor.text.util.log.Logger

/**
 * 错题列表当前状态
 */
class MistakeListShowModeViewModel : ViewModel() {
    /**
     * 有些情况下，不允许进入选择模式。
     */
    private var allowModeChange = false

    /**
     * 当前状态
     */
    val modeLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 当前状态
     */
    val mode: String
        get() {
            // Falls back to an empty string when the LiveData holds null.
            return modeLiveData.value ?: ""
        }

    init {
        setToNormal()
    }

    /**
     * 当前为正常展示数据
     */
    fun setToNormal() {
        Logger.debug(TAG) { "setToNormal" }
        modeLiveData.value = MODE_NORMAL
    }

    /**
     * 当前为选中列表展示状态
     */
    fun setToSelectMode() {
        Logger.debug(TAG) { "setToSelectMode: mAllowModeChange=$allowModeChange" }
        if (allowModeChange) { //设置了允许后，才可以进入该模式。
            modeLiveData.value = MODE_SELECT
        }
    }

    /**
     * 是否允许模式变更为可选择状态
     */
    fun setAllowModeChange(allow: Boolean) {
        Logger.debug(TAG) { "setAllowModeChange:$allow" }
        // Setting it to false does not leave SELECT; it only blocks later entries into that mode.
        allowModeChange = allow
    }

    companion object {
        private const val TAG = "MistakeListShowModeViewModel"
        const val MODE_NORMAL = "NORMAL"
        const val MODE_SELECT = "SELECT"
    }
}

/*
 * Holds the keyboard's shared UI state as LiveData: the selected keyboard id kept in the layout
 * repository, the current key-press preview and whether the press popup is visible. Views observe
 * these values and change them through the setters, and a layout is looked up by keyboard id when
 * it is needed.
 */
package com.yy.math.input.keyboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.keyboard.item.KeyboardItem
import app.keyboard.item.KeyboardLayouts
import app.keyboard.item.PressKeyboardData

class MathKeyboardViewModel : ViewModel() {

    // 公式键盘数据
    private val repository = KeyboardLayouts()

    // 选中的键盘Id
    fun getKeyboardIdLiveData() = repository.modeLiveData

    // 按键预览信息
    private val pressKeyboardLiveData = MutableLiveData<PressKeyboardData>()

    fun getPressKeyboardLiveData() = pressKeyboardLiveData

    // 清除预览消息
    fun clearPressKeyboardData() {
        // Setting null signals that the preview is gone, so observers must accept a null value.
        pressKeyboardLiveData.value = null
    }

    // 按键弹窗状态
    private val popupVisible = MutableLiveData<Boolean>()

    val isPopupVisible: MutableLiveData<Boolean>
        get() = popupVisible

    /**
     * postValue can be called from any thread and reaches observers later on the main thread,
     * while the other setters here assign value directly and must run on the main thread.
     */
    fun setPopupVisible(visibility: Boolean) = popupVisible.postValue(visibility)

    /** 切换键盘 */
    fun setKeyboardId(keyboardId: String) {
        repository.modeLiveData.value = keyboardId
    }

    /** 设置ItemPressData */
    fun setPressKeyboardData(pressKeyboardData: PressKeyboardData) {
        pressKeyboardLiveData.value = pressKeyboardData
    }

    /** 获取键盘列表 */
    fun getKeyboardRows(keyboardId: String): List<List<KeyboardItem>>? {
        // Returns null when no layout is registered under the id.
        return repository.layouts[keyboardId]
    }
}

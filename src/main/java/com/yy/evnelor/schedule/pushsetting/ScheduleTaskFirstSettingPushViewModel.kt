package com.yy.evnelor.schedule.pushsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.setting.push.PushSettingData
import app.setting.push.PushSettingRequest

class ScheduleTaskFirstSettingPushViewModel : ViewModel() {

    private val state = MutableLiveData<PushSettingData>()

    fun getState(): LiveData<PushSettingData> = state

    fun setReceivePush(receive: Boolean) {
        // Success posts a default PushSettingData and failure posts one built from true and the
        // error. Setting state.value requires the main thread.
        PushSettingRequest().postPushSetting(receive, {
            state.value = PushSettingData()
        }) {
            state.value = PushSettingData(true, it)
        }
    }
}

package com.yy.evnelor.schedule.pushsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.setting.push.SetPushSettingData
import app.setting.push.PushSettingRequest

class ScheduleTaskFirstSettingPushViewModel : ViewModel() {

    private val state = MutableLiveData<SetPushSettingData>()

    fun getState(): LiveData<SetPushSettingData> = state

    fun setReceivePush(receive: Boolean) {
        // Success posts a default SetPushSettingData and failure posts one built from true and the
        // error. Setting state.value requires the main thread.
        PushSettingRequest().postPushSetting(receive, {
            state.value = SetPushSettingData()
        }) {
            state.value = SetPushSettingData(true, it)
        }
    }
}

package com.yy.evnelor.invite.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.feature.invite.data.InviteRepository

/**
 * Every method forwards one call to repository; all state lives there, with one repository per
 * ViewModel instance.
 */
class InviteInfoViewModel : ViewModel() {

    val repository = InviteRepository()

    init {
        // Created but never stored or observed
        MutableLiveData<Any>()
    }

    fun submitInviteCode(code: String) {
        repository.inputInviteCode(code)
    }

    fun getInvitedList(): LiveData<InvitedListResultData> {
        return repository.getInvitedList()
    }

    fun getInputCodeResult(): LiveData<InputInviteCodeResultData> {
        return repository.getInputCodeResult()
    }

    fun getInviteInfo(): LiveData<InviteInfoResultData> {
        return repository.getInviteInfo()
    }

    /**
     * Only calls fetchInviteInfo; nothing is cleared here.
     */
    fun reset() {
        repository.fetchInviteInfo()
    }

    /**
     * The flag is passed straight to fetchInvitedList.
     */
    fun setLoading(loading: Boolean) {
        repository.fetchInvitedList(loading)
    }
}

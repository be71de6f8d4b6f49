/*
 * Wraps an InviteViewModel2 instance as its repository, forwarding code submission and info
 * fetches to it and exposing its invite LiveData unchanged through getters.
 */
package com.yy.evnelor.invite.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.invite.vm.InviteViewModel2

class InviteInfoViewModel : ViewModel() {

    val repository = InviteViewModel2()

    init {
        // Created but never stored or observed
        MutableLiveData<Any>()
    }

    fun submitInviteCode(code: String) {
        repository.inputInviteCode(code)
    }

    val invitedList: LiveData<InvitedListResultData>
        get() = repository.invitedList

    val inputCodeResult: LiveData<InputInviteCodeResultData>
        get() = repository.inputCodeResult

    val inviteInfo: LiveData<InviteInfoResultData>
        get() = repository.inviteInfo

    fun fetchInviteInfo() {
        repository.fetchInviteInfo()
    }

    /**
     * Each assignment, even of the same value, calls fetchInvitedList with the new flag, so this
     * setter also triggers a fetch.
     */
    var resetInvitedList: Boolean = false
        set(reset) {
            field = reset
            repository.fetchInvitedList(reset)
        }
}

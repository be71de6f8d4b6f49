package com.evnelor.login.loginviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginResult2
import app.login.model.RegisterStatus
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthFailResult

/**
 * Login screen state. Each LiveData is created lazily on its first getter call, so unused fields
 * are never allocated.
 */
class LoginViewModel : ViewModel() {
    private val loginRepository by lazy { LoginRepository() }
    private val loginType by lazy { MutableLiveData<String>() }
    private val isAutoLogin by lazy { MutableLiveData<Boolean>() }
    private val loginResult by lazy { MutableLiveData<LoginResult2>() }
    private val sendSmsResult by lazy { MutableLiveData<AuthFailResult>() }

    /**
     * A null account is passed straight to the repository unchanged.
     */
    fun saveAccount(account:Account?){
        loginRepository.registerUser(account);
    }

    /**
     * This LiveData is owned by the repository, not by this view model.
     */
    fun getLoginStatus(): MutableLiveData<RegisterStatus> {
        return loginRepository.getRegisterStatusLiveData();
    }

    fun getIsAutoLogin(): MutableLiveData<Boolean> {
        return isAutoLogin
    }
    fun getLoginRepository(): LoginRepository {
        return loginRepository
    }

    fun getLoginResult(): MutableLiveData<LoginResult2> {
        return loginResult
    }

    fun getLoginType(): MutableLiveData<String> {
        return loginType
    }

    fun getSendSmsResult(): MutableLiveData<AuthFailResult> {
        return sendSmsResult
    }

    companion object;
}

/*
 * Holds login screen state as lazily created LiveData fields and passes account registration to a
 * LoginRepository built on first use. saveAccount hands the account to the repository, and
 * getLoginStatus returns the repository's own status LiveData, so observers see what the
 * repository posts there.
 */
package com.evnelor.login.loginviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginResult2
import app.login.model.RegisterStatus
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthFailResult

class LoginViewModel : ViewModel() {
    private val repository by lazy { LoginRepository() }
    val loginType by lazy { MutableLiveData<String>() }
    val isAutoLogin by lazy { MutableLiveData<Boolean>() }
    val loginResult by lazy { MutableLiveData<LoginResult2>() }
    val sendSmsResult by lazy { MutableLiveData<AuthFailResult>() }
    val loginState by lazy { MutableLiveData<Boolean>() }

    /**
     * The account, null included, goes to registerUser unchanged; no check is made here.
     */
    fun saveAccount(account:Account?){
        repository.registerUser(account);
    }

    fun getLoginStatus(): MutableLiveData<RegisterStatus?> {
        return repository.registerStatusLiveData;
    }

    fun getLoginRepository(): LoginRepository {
        return repository
    }

    companion object;
}

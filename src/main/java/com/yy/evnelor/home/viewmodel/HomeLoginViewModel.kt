/*
 * Holds the home screen login flag as LiveData; setLoginState assigns value directly, so it must
 * be called on the main thread.
 */
package com.yy.evnelor.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeLoginViewModel : ViewModel() {
    private val _loginState = MutableLiveData<Boolean>()

    // 对外暴露登录状态
    val loginState: MutableLiveData<Boolean> get() = _loginState

    // 设置登录状态
    fun setLoginState(isLogin: Boolean) {
        _loginState.value = isLogin
    }

}

/*
 * Base fragment that follows the activity-shared LoginViewModel's login result and turns each
 * change into callbacks for subclasses to override. onViewCreated seeds loginResult from the
 * ViewModel's current value and then observes it for the view's lifetime, so the value LiveData
 * replays on subscribing matches and is skipped. Each later distinct value calls
 * onLoginStateChanged first, then exactly one of the logout, success or failure handlers, and only
 * afterwards is stored.
 */
package com.evnelor.login.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.login.LoginResult2
import app.evnelor.text.util.log.Logger
import com.evnelor.login.loginviewmodel.LoginViewModel
import com.yy.evnelor.infrastructure.fragment.ExtraFragment
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 * 观察者模式，用来监听登陆状态
 * */
abstract class LoginStateFragment<P : IMvpWindowPresenter<in V>, V : IMvpView> :
    ExtraFragment<P, V>() {

    /**
     * Each access builds a new ViewModelLazy, but it resolves through the activity's
     * ViewModelStore, so every fragment in the same activity gets the same LoginViewModel.
     */
    open val loginViewModel: LoginViewModel
        get() {
            val activity = requireActivity()
            return ViewModelLazy(
                LoginViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            ).value
        }

    /**
     * 初始状态
     * */
    var loginResult: LoginResult2? =
        INITIAL_RESULT
        /**
         * Keeps its last value when the view is destroyed and recreated, so a change made while
         * the view was gone still differs on re-observe and is dispatched.
         */
        private set

    open fun onLoginSuccess(loginResultData: LoginResult2) {
        Logger.log("LoginStateFragment") { "onLoginSuccess:$loginResultData on:${this@LoginStateFragment}" }
    }

    /**
     * 已退出登录状态
     * */
    open fun onLogout() {
        Logger.log("LoginStateFragment") { "onLoginOut:${this@LoginStateFragment}" }
    }

    /**
     * 登陆状态变更
     */
    open fun onLoginStateChanged(previous: LoginResult2?, current: LoginResult2?) {
        Logger.log("LoginStateFragment") { "previous:$previous,current:$current on:${this@LoginStateFragment}" }
    }

    /**
     * Pages that stay usable without login return false; the others hear onLoginRequired when the
     * user logs out.
     */
    open fun isLoginRequired(): Boolean {
        return true
    }

    open fun onLoginRequired() {
        Logger.log("LoginStateFragment") { "onLoginRequired on:${this@LoginStateFragment}" }
    }

    open fun onLoginFailed(loginResultData: LoginResult2) {
        Logger.log("LoginStateFragment") { "onLoginFailed:$loginResultData on:${this@LoginStateFragment}" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (loginResult == INITIAL_RESULT) {
            loginResult = loginViewModel.loginResult.value
        }
        loginViewModel.loginResult.observe(viewLifecycleOwner, Observer { value ->
            Logger.log("LoginStateFragment") { "loginState previousResult $loginResult  nowResult $value" }
            if (loginResult == value) {
                Logger.log("LoginStateFragment") { "skip! equals:${(loginResult == value)} or viewHasDestroyed:${viewDestroyed}" }
                return@Observer
            }
            onLoginStateChanged(loginResult, value)
            when {
                // A null result means logged out: onLogout always runs, and onLoginRequired
                // follows only when isLoginRequired returns true.
                value == null -> {
                    onLogout()
                    if (isLoginRequired()) {
                        onLoginRequired()
                    }
                }
                value.isLoginSuccess -> onLoginSuccess(value)
                // Any non-null result that is not a success ends up here.
                value.isLoginSuccess.not() -> onLoginFailed(value)
            }
            // Stored after the callbacks, so inside them loginResult still holds the previous
            // value.
            loginResult = value
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // 初始占位值，onViewCreated 时替换为 ViewModel 中的当前结果
        private val INITIAL_RESULT = LoginResult2(false, -9999, "init")
    }
}

/*
 * Presenter attached to LoginFragment via PresenterAttach; attachView does nothing.
 */
package com.evnelor.login.login

import app.mvp.MvpPresenter

class LoginPresenter : MvpPresenter<ILoginView>(), ILoginPresenter {

    override fun attachView(v: ILoginView) {
    }
}

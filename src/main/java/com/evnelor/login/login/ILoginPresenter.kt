/*
 * Login presenter contract, narrowing the MVP window presenter to ILoginView.
 */
package com.evnelor.login.login

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ILoginPresenter : IMvpWindowPresenter<ILoginView> {
    override fun attachView(v: ILoginView)
}

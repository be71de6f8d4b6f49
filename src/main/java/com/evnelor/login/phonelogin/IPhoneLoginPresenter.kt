/*
 * Declares the phone login presenter contract, bound to IPhoneLoginView.
 */
package com.evnelor.login.phonelogin

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IPhoneLoginPresenter: IMvpWindowPresenter<IPhoneLoginView> {
}

/*
 * Login view contract for the MVP layer; its companion flag begin is always true.
 */
package com.evnelor.login.login

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ILoginView : IMvpView {
    companion object {
        val begin: Boolean = begin()
        private fun begin(): Boolean {
            return true
        }
    }
}

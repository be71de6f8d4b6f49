package com.yy.evnelor.infrastructure.mvp

/**
 * Base view
 */
interface IMvpView {
    /**
     * Every view must provide finish, so presenters can end it through this interface.
     */
    fun finish()
}

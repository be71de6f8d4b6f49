/*
 * Presenter attached to the web fragment; its pull-to-refresh hook does nothing.
 */
package com.yy.evnelor.web

import app.mvp.MvpPresenter
import com.yy.evnelor.web.ui.IWeb

class WebPresenter : MvpPresenter<IWeb>(), IWebPresenter {
    override fun onPullDownToRefresh() {

    }
}

/*
 * Web window presenter contract that adds a pull-down refresh callback.
 */
package com.yy.evnelor.web

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.web.ui.IWeb

interface IWebPresenter: IMvpWindowPresenter<IWeb>{
    fun onPullDownToRefresh()
}

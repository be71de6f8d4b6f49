package com.yy.evnelor.pdf

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * @className  IPdfFragmentView
 * @description 打开pdf的主view介绍
 */
interface IPdfFragmentView:IMvpView {
    /**
     * 错误的回调
     */
    fun onNotifyError(errorCode:Int)

}

package com.yy.evnelor.component.http

import tv.athena.http.api.IResponse

/**
 * A callback that receives the whole response, status and headers included, instead of its
 * result alone.
 */
interface ICallBack2<T> : ICallBack<T> {
    fun onSuccess(response: IResponse<T>?)

    override fun onSuccess(t: T?) {
    }
}

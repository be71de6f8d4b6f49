package tv.athena.httpadapter

import tv.athena.http.api.IRequest

/**
 * 网络请求共用类
 */
class HttpWrapper<T> {

    /**
     * 成功回调
     */
    var successHandler: (T?) -> Unit = {}

    /**
     * 失败回调
     */
    var failHandler: ((request: IRequest<T>, cause: Throwable) -> Unit) = { _, _ -> }
}

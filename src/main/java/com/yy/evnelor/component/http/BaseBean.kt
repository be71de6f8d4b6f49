package com.yy.evnelor.component.http

/**
 * The response envelope without a result. code 0 means the request succeeded.
 */
open class BaseBean(
    var logId: String = "",
    var code: Int = -1,
    var msg: String = ""
) {
    override fun toString(): String = "BaseBean(logId=$logId, code=$code, msg=$msg)"
}

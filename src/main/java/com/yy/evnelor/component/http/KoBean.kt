package com.yy.evnelor.component.http

/**
 * The response envelope every endpoint answers with. code 0 means the request succeeded and
 * result holds its data.
 */
class KoBean<out T>(
    var logId: String,
    var code: Int,
    var msg: String,
    var result: @UnsafeVariance T
) {
    override fun toString(): String = "KoBean(logId=$logId, code=$code, msg=$msg, result=$result)"
}

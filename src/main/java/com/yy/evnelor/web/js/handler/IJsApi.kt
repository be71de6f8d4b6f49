/*
 * Contract for dispatching a named call with string data, returning a string or null.
 */
package com.yy.evnelor.web.js.handler

interface IJsApi {
    fun invoke(method: String?, data: String?, cbName: String?): String?
}

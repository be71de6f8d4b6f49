/*
 * Contract for delivering data later to a callback identified by name.
 */
package com.yy.evnelor.web.js.handler

interface IJsCallBack {
    fun callback(name: String?, data: String?)
}

/*
 * Adds a module name and a settable callback target to the call dispatcher.
 */
package com.yy.evnelor.web.js.handler

/**
 * JS解析抽象
 */
interface IModuleJS : IJsApi {
    fun moduleName(): String
    fun setCallBack(cb: IJsCallBack)
}

/*
 * Log-message supplier that puts the given guid into setGuid text.
 */
package com.yy.evnelor.manager

class SetGuidMessage(private val guid: String) : () -> String{
    override fun invoke(): String {
        return "setGuid guid=$guid"
    }
}

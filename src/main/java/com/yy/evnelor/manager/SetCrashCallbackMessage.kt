/*
 * Log-message supplier that always returns the text setCrashCallback.
 */
package com.yy.evnelor.manager

object SetCrashCallbackMessage : () -> String {
    override fun invoke(): String {
        return "setCrashCallback"
    }
}

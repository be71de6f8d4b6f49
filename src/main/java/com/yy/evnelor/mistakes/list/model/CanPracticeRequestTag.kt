/*
 * Function object that always yields the fixed tag string "request".
 */
package com.yy.evnelor.mistakes.list.model

object CanPracticeRequestTag : () -> String {
    override fun invoke(): String {
        return "request"
    }

}

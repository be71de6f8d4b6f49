/*
 * Reports time elapsed since start, measured at invocation rather than construction.
 */
package com.yy.evnelor.utils

class SpendTimeMessage(private val msg: String?, private val start: Long) : () -> String {

    override fun invoke(): String {
        return "SpendTime $msg Spend: ${System.currentTimeMillis() - start}"
    }
}

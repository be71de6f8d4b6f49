/*
 * Builds a log message naming a file, only when invoked.
 */
package com.yy.evnelor.utils

class CopyOldSpFileMessage(private val name: String?) : () -> String {
    override fun invoke(): String {
        return "copyOldSPFile file name:$name"
    }
}

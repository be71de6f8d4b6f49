/*
 * Builds a log message from the given map's string form when invoked.
 */
package com.yy.evnelor.utils

class SafeCheckSpUpgradeMessage(private val oldSpMap: MutableMap<*, *>?) : () -> String {
    override fun invoke(): String {
        return "safeCheckSPUpgrade oldSpName:$oldSpMap"
    }
}

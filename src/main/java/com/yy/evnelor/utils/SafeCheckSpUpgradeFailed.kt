/*
 * Supplies a fixed log message reporting that the upgrade check failed.
 */
package com.yy.evnelor.utils

object SafeCheckSpUpgradeFailed : () -> String {
    override fun invoke(): String {
        return "safeCheckSPUpgrade failed"
    }

}

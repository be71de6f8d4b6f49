package com.yy.evnelor.abtest

/**
 * Network strategy variant with code 2; getName supplies its label.
 */
class NetworkStrategy2 : NetworkStrategy() {
    override fun getCode(): Int {
        return 2
    }

    override fun getName(): String {
        return "AWS+DCDN"
    }
}

package com.yy.evnelor.abtest

/**
 * Network strategy variant with code 3; getName supplies its label.
 */
class NetworkStrategy3 : NetworkStrategy() {
    override fun getCode(): Int {
        return 3;
    }

    override fun getName(): String {
        return "对照组"
    }
}

package com.yy.evnelor.abtest

/**
 * Network strategy variant with code 5; getName supplies its label.
 */
class NetworkStrategy5 : NetworkStrategy() {
    override fun getCode(): Int {
        return 5
    }

    override fun getName(): String {
        return "AWS+POP"
    }

}

package com.yy.evnelor.abtest

/**
 * Network strategy variant with code 1; getName supplies its label.
 */
class NetworkStrategy1 : NetworkStrategy() {
    override fun getCode(): Int {
        return 1
    }

    override fun getName(): String {
        return "QUIC+边缘加速的HTTPS"
    }
}

package com.yy.evnelor.abtest

/**
 * Network strategy variant with code 4; getName supplies its label.
 */
class NetworkStrategy4 : NetworkStrategy() {
    override fun getCode(): Int {
        return 4
    }

    override fun getName(): String {
        return "对照组+文件分片"
    }
}

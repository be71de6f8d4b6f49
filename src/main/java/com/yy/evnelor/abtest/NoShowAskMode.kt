package com.yy.evnelor.abtest

/**
 * ResultAskMode variant with code 1, the lower of the two ask codes.
 */
class NoShowAskMode : ResultAskMode() {
    override fun getCode(): Int {
        return 1
    }

    override fun getName(): String {
        return "不展示问答入口"
    }
}

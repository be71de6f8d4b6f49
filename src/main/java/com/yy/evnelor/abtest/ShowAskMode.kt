package com.yy.evnelor.abtest

/**
 * ResultAskMode variant with code 2; NoShowAskMode uses code 1.
 */
class ShowAskMode : ResultAskMode() {
    override fun getCode(): Int {
        return 2
    }

    override fun getName(): String {
        return "展示问答入口"
    }
}

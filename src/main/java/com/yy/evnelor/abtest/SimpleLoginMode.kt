package com.yy.evnelor.abtest

/**
 * LoginMode variant with code 1; PassengerLoginMode uses code 2.
 */
class SimpleLoginMode : LoginMode() {

    override fun getCode(): Int {
        return 1
    }

    override fun getName(): String {
        return "一般登录"
    }
}

package com.yy.evnelor.abtest

/**
 * LoginMode variant with code 2; SimpleLoginMode uses code 1.
 */
class PassengerLoginMode : LoginMode() {

    override fun getCode(): Int {
        return 2
    }

    override fun getName(): String {
        return "支持游客登录"
    }
}

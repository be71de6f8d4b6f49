/*
 * ARouter provider contract for the login flow, covering SMS codes, typed login, logout and state
 * queries.
 */
package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 登录 Service
 */
interface ILoginService : IProvider {
    /**
     * The empty companion lets extension members be declared on ILoginService.Companion.
     */
    companion object

    fun logout()

    /**
     *  获取验证码
     *
     *  [smsType] 短信验证码类型
     **/
    fun requestSmsCode(smsType: Int, phone: String)


    /**
     *  登录
     *
     *  [loginType] 登录类型
     **/
    fun loginByType(loginType: String, pwd: Any? = null)

    fun isPassengerModeEnable(): Boolean

    fun setFrom(from: String?)

    val isLogin: Boolean

}

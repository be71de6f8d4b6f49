package com.yy.evnelor.manager

import app.evnelor.text.RuntimeContext
import com.alibaba.android.arouter.facade.template.IProvider
import com.yy.evnelor.service.IHttpService
import com.yy.evnelor.service.IInfoService
import com.yy.evnelor.service.ILoginService
import com.yy.evnelor.service.INavService
import com.yy.evnelor.service.IPushJumpService

/**
 * Hands out the app's services and the account and device info read from them. Each service is
 * the class registered for its interface with @Route, created on first use and initialised with
 * the application context, as ARouter does for a provider.
 */
object EvneLorManager {

    val navService: INavService by lazy {
        provide(INavService::class.java, "com.yy.evnelor.service.NavService")
    }

    val jumpService: IPushJumpService by lazy {
        provide(IPushJumpService::class.java, "com.yy.evnelor.service.PushJumpService")
    }

    private val loginProvider: ILoginService by lazy {
        provide(ILoginService::class.java, "com.evnelor.login.login.LoginService")
    }

    private val infoService: IInfoService by lazy {
        provide(IInfoService::class.java, "com.yy.evnelor.service.InfoService")
    }

    private val httpService: IHttpService by lazy {
        provide(IHttpService::class.java, "com.yy.evnelor.service.HttpService")
    }

    fun loginService(): ILoginService = loginProvider

    fun getAppDelegate(): IInfoService = infoService

    fun httpComponent(): IHttpService = httpService

    /**
     * Uid of the signed-in account, 0 when signed out.
     */
    val uid: Long
        get() = infoService.getUid()

    val hdid: String
        get() = infoService.getHdid()

    /**
     * One-time token of the signed-in account, empty when none can be had.
     */
    val token: String
        get() = infoService.getToken()

    private fun <T : IProvider> provide(type: Class<T>, implementation: String): T {
        val provider = type.cast(Class.forName(implementation).getDeclaredConstructor().newInstance())!!
        provider.init(RuntimeContext.appContext)
        return provider
    }
}

/*
 * Starts HttpDNS with the app UUID as the user id and the hdid value. It then queues the gateway
 * host for delayed pre-resolution and turns verbose logging on and debug mode off.
 */
package app.startup

import android.app.Application
import evnelor.config.ApiEndpoints
import evnelor.config.AppInfo2
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.WellatoSDK

/**
 * HttpDNS 初始化器
 */
object DnsInitializer {

    /**
     * 初始化 HttpDNS 服务
     *
     * @param application Application context
     */
    fun initHttpDns(application: Application) {
        val userId = AppInfo2.appUuid

        val hdid = WellatoSDK.g().a(application)

        HttpDnsService.init(application, userId, null, hdid, "")
        val domainList = ArrayList<String?>()
        domainList.add(ApiEndpoints.instance.gatewayHost)

        // The list holds only the gateway host, and resolution starts after 2000 ms.
        HttpDnsService.getInstance().preResolveHostsDelayed(domainList, 2000L)
        HttpDnsService.getInstance().setVerboseMode(true)
        HttpDnsService.getInstance().setDebugMode(false)
    }
}

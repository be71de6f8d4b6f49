/*
 * Sets up the app's HTTP clients at startup and rebuilds the shared client on the first config
 * change. init registers for events, configures HttpClientHolder.client through HttpInitImpl, then
 * caches a basic client under key 17.
 */
package com.yy.evnelor.http

import android.content.Context
import f.o.f.net.ClientCache
import tv.athena.http.HttpClientHolder
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding
import tv.athena.config.manager.event.ConfigChangedEvent

/**
 * Description: HttpInit init http
 */
object HttpInit {

    private var configRefreshed = false

    fun init(context: Context) {
        EventBus.register(this)
        HttpInitImpl.initHttpClient(context)
        initClientCenter()
    }

    @MessageBinding
    fun onRefreshConfigEvent(changedEvent: ConfigChangedEvent) {
        //仅在首次收到配置变更时重建http_client
        if (configRefreshed) {
            return
        }
        configRefreshed = true
        // The builder starts from the current client, so this guard also keeps later events from
        // stacking another UploadRetryInterceptor.
        HttpClientHolder.client = HttpInitImpl.createHttpClientBuilder().build()
    }

    private fun initClientCenter() {
        ClientCache.putClient(
            17,
            HttpInitImpl.newBasicClientBuilder().build()
        )
    }
}

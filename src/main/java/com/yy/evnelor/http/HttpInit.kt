package com.yy.evnelor.http

import android.content.Context
import f.o.f.net.ClientCache
import m.a.e.b.b.a
import m.a.l.c
import tv.athena.annotation.MessageBinding

/**
 * Description: HttpInit init http
 */
object HttpInit {

    private var configRefreshed = false

    fun init(context: Context) {
        m.a.f.e.a.a.a(this)
        HttpInitImpl.initHttpClient(context)
        initClientCenter()
    }

    @MessageBinding
    fun onRefreshConfigEvent(changedEvent: a) {
        //仅在首次收到配置变更时重建http_client
        if (configRefreshed) {
            return
        }
        configRefreshed = true
        c.g.a(HttpInitImpl.createHttpClientBuilder().a())
    }

    private fun initClientCenter() {
        ClientCache.putClient(
            17,
            HttpInitImpl.newBasicClientBuilder().a()
        )
    }
}

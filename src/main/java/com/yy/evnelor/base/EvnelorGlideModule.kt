/*
 * Configures Glide for the app by raising its log level to debug and sending every GlideUrl image
 * load through an OkHttp client obtained from ClientCache instead of Glide's built-in network
 * fetcher.
 */
package com.yy.evnelor.base

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import f.o.f.net.ClientCache
import java.io.InputStream

@GlideModule
class EvnelorGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder.setLogLevel(Log.DEBUG))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace removes the existing GlideUrl-to-InputStream loaders, so every URL load in Glide
        // uses this OkHttp client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(
            ClientCache.getClient(17)))
    }
}

/*
 * Builds a LiteWeb by applying a configuration lambda before create(); initWeb only adds a debug
 * log of the optional tag.
 */
package com.yy.evnelor.web

import app.evnelor.text.util.log.Logger
import app.web.WebConstants

fun createLiteWeb(init: LiteWeb.() -> Unit): LiteWeb {
    val web = LiteWeb()
    init(web)
    web.create()
    return web
}

fun initWeb(tag: String? = null, init: LiteWeb.() -> Unit): LiteWeb {
    Logger.debug(WebConstants.extLogTag) {
        "LiteWeb initWeb : $tag"
    }

    return createLiteWeb(init)
}

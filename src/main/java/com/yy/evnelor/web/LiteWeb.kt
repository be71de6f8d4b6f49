package com.yy.evnelor.web

import app.evnelor.text.Logger
import app.web.WebConstants

fun createLiteWeb(init: LiteWeb.() -> Unit): LiteWeb {
    val web = LiteWeb()
    init(web)
    // create() runs after init, so everything set in the block is in place first.
    web.create()
    return web
}

fun initWeb(tag: String? = null, init: LiteWeb.() -> Unit): LiteWeb {
    Logger.d(WebConstants.extLogTag) {
        "LiteWeb initWeb : $tag"
    }

    return createLiteWeb(init)
}

package com.yy.evnelor.web.js

/**
 * Page requests that act on the screen holding the page.
 */
interface IJsUICallBack {
    fun exit()
}

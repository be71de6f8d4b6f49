/*
 * Receives js links from UriHandler. Every second segment falls into the single else branch and is
 * only logged. Links with fewer than two segments are ignored silently.
 */
package com.yy.evnelor.component.uri

import android.net.Uri

import app.evnelor.text.util.log.Logger

internal object UriJSHandler {

    fun handleJSModule(pathSegment: List<String>, uri: Uri) {
        if (pathSegment.size > 1) {
            when (pathSegment[1]) {
                else -> {
                    Logger.error("UriHandler") { "no js module consume" }
                }
            }
        }
    }

}

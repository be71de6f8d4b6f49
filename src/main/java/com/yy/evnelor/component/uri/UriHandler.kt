/*
 * Routes deep-link strings. It may append a from query parameter, then parses the string, and
 * dispatches only links with scheme app and host evnelor by their first path segment to the start
 * or js handler. Every other link is logged and dropped. A link stored in pendingUri can later be
 * sent through the same path by flushPendingUri, which then clears it.
 */
package com.yy.evnelor.component.uri

import android.net.Uri

import app.evnelor.text.util.log.Logger

import java.net.URI
import java.net.URISyntaxException

object UriHandler {

    fun handleUri(
        uriStr: String?,
        referrer: String? = null,
        from: String? = null
    ) {
        Logger.info("UriHandler") { "handleUri $uriStr" }
        if (uriStr == null) {
            return
        }
        var uri: String? = uriStr
        // 如果没有from 加from 参数
        if (from != null && uri?.contains("from=") == false) {
            uri = try {
                appendQuery(uri, "from=$from").toString()
            } catch (e: URISyntaxException) {
                Logger.error("UriHandler") { "malformed uri" }
                return
            }
        }
        val parsedUri = Uri.parse(uri)
        if ("app" == parsedUri.scheme && "evnelor" == parsedUri.host) {
            handleFirstPath(parsedUri, referrer)
        } else {
            Logger.error("UriHandler") { "not match app://evnelor" }
        }
    }

    fun appendQuery(str: String, newQuery: String): URI {
        // Malformed input throws URISyntaxException, which handleUri catches, then ignoring the
        // link.
        val oldUri: URI = URI(str)
        // For example, the query "a=1" with newQuery "from=push" becomes "a=1&from=push", and a
        // link with no query gets just "from=push".
        val afterQuery = if (oldUri.query != null) "${oldUri.query}&$newQuery" else newQuery
        return URI(
            oldUri.scheme,
            oldUri.authority,
            oldUri.path,
            afterQuery,
            oldUri.fragment
        )
    }

    fun handleFirstPath(uri: Uri, referrer: String?) {
        val paths = uri.pathSegments
        // A link with no path segments does nothing and logs nothing.
        if (paths.size > 0) {
            when (paths[0]) {
                "start" -> {
                    UriStartHandler.dispatch(paths, uri, referrer)
                }
                "js" -> {
                    UriJSHandler.handleJSModule(paths, uri)
                }
                else -> {
                    Logger.error("UriHandler") { "not match first action" }
                }
            }
        }
    }

    var pendingUri: String? = null

    fun flushPendingUri() {
        // If pendingUri is null, handleUri returns at once, and the field is still reset
        // afterward.
        handleUri(pendingUri)
        pendingUri = null
    }
}

/*
 * Builds KoHttpImp requests in a fixed order. The caller's init block fills the request, common
 * headers are merged into it (creating the map if absent), and KoHttp.lastRequestTime is stamped
 * before request(resultType) runs. The headers carry token, hdid, uid, app version, a fresh trace
 * id and a host value. getMimeType is a standalone helper.
 */
package f.o.f.net

import android.net.Uri
import app.evnelor.text.RuntimeContext
import app.util2.VersionUtil
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.http.KoHttpFrameworkInterface
import com.yy.evnelor.http.KoHttpImp
import com.yy.evnelor.manager.EvneLorManager
import common.net.util.UrlUtils
import tv.athena.http.api.IRequest
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

fun <M> request(resultType: Class<M>, init: KoHttpImp<M>.() -> Unit) : IRequest<M>?{
    return createHttpImp(init).request(resultType)
}

fun requestString(init: KoHttpImp<String>.() -> Unit) : IRequest<String>? {
    return request(String::class.java, init)
}

private fun <M> createHttpImp(init: KoHttpImp<M>.() -> Unit): KoHttpImp<M> {
    val httpRequest = KoHttpImp<M>()
    // Runs before the common params, so put replaces any same-named header the caller set, such as
    // token or uid.
    init.invoke(httpRequest)
    if (httpRequest.headers == null) {
        httpRequest.headers = mutableMapOf()
    }
    httpRequest.headers?.let { addCommonParams(it,httpRequest.url) }
    KoHttp.lastRequestTime = System.currentTimeMillis()
    return httpRequest
}

fun addCommonParams(param: MutableMap<String, String>,url:String){
    var parsedUrl= Uri.parse(url)
    var host:String?=parsedUrl.host
    var isFixedIp= UrlUtils.isFixedIp(host ?: "")
    param.put("token", EvneLorManager.token)
    param.put("hdid", EvneLorManager.hdid)
    param.put("uid", EvneLorManager.uid.toString())
    param.put("version", VersionUtil.getLocalName(RuntimeContext.appContext))
    param.put("x-traceid", generateTraceId())
    param.put("host",if (isFixedIp){KoHttpFrameworkInterface.getUserAgent()}else{host?:KoHttpFrameworkInterface.getUserAgent()})
}


/**
 * A random UUID plus a minute-precision yyyyMMddHHmm stamp. If formatting throws, a bare UUID is
 * returned.
 */
fun generateTraceId(): String {
    return try {
        UUID.randomUUID()
            .toString() + "-" + SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(Date())
    } catch (e: Exception) {
        UUID.randomUUID().toString()
    }
}

fun getMimeType(path: String): String {
    val fileNameMap = URLConnection.getFileNameMap()
    return try {
        // The path is URL-encoded first, so slashes become %2F. A null type or an encoding error
        // yields application/octet-stream.
        fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"))

    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        null
    }
        ?: "application/octet-stream"
}

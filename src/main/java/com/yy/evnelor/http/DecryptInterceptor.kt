/*
 * OkHttp interceptor that adds an encrypted key header to requests on one set of paths and
 * rewrites successful responses on another. The header value is EncryptWrapper.encrypt of a JSON
 * object holding the hdid header and the current time. For responses, the whole body text is read,
 * passed through EncryptWrapper.decryptBytes and then gunzip, and replaced by the result. When
 * either step fails, the original text is kept. Both steps use matchesPath against the request's
 * encoded path, which is taken once before the call proceeds.
 */
package com.yy.evnelor.http

import f.o.f.net.crypto.EncryptWrapper
import app.evnelor.text.util.log.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Reader
import java.util.zip.GZIPInputStream

@Suppress("unused")
class DecryptInterceptor : Interceptor {


    /**
     * Both lists are read from ApiEndpoints.instance when the interceptor is constructed: the
     * response list gates body rewriting and the search list gates the encryptKey header.
     */
    private val responseDecryptPaths: List<String> = ApiEndpoints.instance.allUrls
    private val requestEncryptPaths: List<String> =
        ApiEndpoints.instance.getSearchUrls()

    @Throws(IOException::class)
    private fun readBody(body: ResponseBody): String {
        // charStream consumes the body, which is why intercept builds a new body afterwards even
        // when decryption fails. Text is read 8192 chars at a time until read reports no more.
        val reader: Reader = body.charStream()

        var len: Int
        val cs = CharArray(8192)
        var ret = StringBuilder()
        do {
            len = reader.read(cs, 0, cs.size)
            if (len > 0) {
                ret.append(cs, 0, len)
            }
        } while (len > 0)
        return ret.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // 1. get request
        var request: Request = chain.request()

        // 2. add encrypted key header
        val url = request.url()
        val path = url.encodedPath()
        if (matchesPath(path, requestEncryptPaths)) {
            val hdid = request.header("hdid")
            val jObj = JSONObject()
            // With no hdid header, header() returns null and org.json's put with a null value
            // drops the key, so the JSON carries only time.
            jObj.put("hdid", hdid)
            jObj.put("time", System.currentTimeMillis())
            val before = jObj.toString()
            val after = EncryptWrapper.encrypt(before)
            Logger.log("DecryptInterceptor") {
                "encrypt before=$jObj after=$after"
            }
            // A null encrypt result leaves the request unchanged; addHeader appends rather than
            // replaces, so an existing encryptKey header stays alongside the new one.
            after?.also {
                request = request.newBuilder().addHeader("encryptKey", after).build()
            }
        }

        // 3. get response
        var response = chain.proceed(request)

        // 4. decrypt response body
        if (!response.isSuccessful) return response

        // Only successful responses reach this point, because non-2xx responses were returned
        // untouched just above.
        if (matchesPath(path, responseDecryptPaths)) {
            val body = response.body()
            body?.apply {
                // Empty body text leaves the response as it was.
                var respBody: String = readBody(this)
                if (respBody.isNotEmpty()) {
                    try {
                        val afterDecrypt =
                            gunzip(EncryptWrapper.decryptBytes(respBody))
                        // Any exception from decryptBytes or gunzip is dropped, and a null from
                        // gunzip is ignored; in both cases respBody keeps the raw text read above.
                        if (afterDecrypt != null) respBody = afterDecrypt
                    } catch (e: Exception) {

                    }
                    if (respBody.isNotEmpty()) {
                        val contentTyp = this.contentType()
                        // The replacement body keeps the original content type.
                        // ResponseBody.create encodes the string with that type's charset, or
                        // UTF-8 when none is set.
                        val newBody: ResponseBody = ResponseBody.create(contentTyp, respBody)
                        response = response.newBuilder().body(newBody).build()
                    }
                }
            }
        }
        return response
    }

    // 解压缩GZIP压缩数据
    private fun gunzip(gzipData: ByteArray?): String? {
        var decompressedString: String? = null

        if (gzipData != null) {
            val decompressedOutputStream = ByteArrayOutputStream()
            val byteArrayInputStream = ByteArrayInputStream(gzipData)
            var gzipInputStream: GZIPInputStream? = null

            try {
                // Decompresses through an 8192-byte buffer and decodes the output as UTF-8. An
                // IOException, such as data without a gzip header, is logged and leaves the result
                // null.
                gzipInputStream = GZIPInputStream(byteArrayInputStream)
                val buffer = ByteArray(8192)
                var n: Int
                while (gzipInputStream.read(buffer).also { n = it } != -1) {
                    decompressedOutputStream.write(buffer, 0, n)
                }
                decompressedString = decompressedOutputStream.toString("utf-8")
            } catch (ex: IOException) {
                Logger.log("DecryptInterceptor", ex) { "gunzip" }
            } finally {
                // All three streams are closed whether or not decompression succeeded.
                gzipInputStream?.close()
                byteArrayInputStream.close()
                decompressedOutputStream.close()
            }
        }

        return decompressedString
    }


    companion object {
        /**
         * Returns true at the first entry that contains path as a substring; an empty list gives
         * false.
         */
        fun matchesPath(path: String, list: List<String>): Boolean {
            for (item in list) {
                if (item.contains(path)) {
                    return true
                }
            }
            return false
        }
    }
}

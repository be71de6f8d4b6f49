// Stand-in for the athena SDK's file transfer: downloads with OkHttp into the requested file, telling the callback on the main thread.
package tv.athena.filetransfer.impl

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import java.io.File
import java.io.IOException

object FileTransferService : IFileTransferService {
    const val ERROR_NETWORK = -1
    const val ERROR_HTTP = -2
    const val ERROR_FILE = -3

    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    override fun downloadFile(info: DownloadInfo, callback: IFileTransferCallback) {
        val request = try {
            Request.Builder().url(info.url).build()
        } catch (e: IllegalArgumentException) {
            main.post { callback.onFailure(ERROR_NETWORK, "bad url: ${info.url}") }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onFailure(ERROR_NETWORK, e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use { save(info, it, callback) }
            }
        })
    }

    private fun save(info: DownloadInfo, response: Response, callback: IFileTransferCallback) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            main.post { callback.onFailure(ERROR_HTTP, "http ${response.code()} ${response.message()}") }
            return
        }
        val dir = File(info.path)
        val target = File(dir, info.fileName)
        val part = File(dir, info.fileName + ".part")
        try {
            if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
            val total = body.contentLength()
            var done = 0L
            var lastProgress = -1
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(16 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            val progress = (done * 100 / total).toInt()
                            if (progress != lastProgress) {
                                lastProgress = progress
                                main.post { callback.onProgressChange(progress) }
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) throw IOException("cannot write $target")
        } catch (e: IOException) {
            part.delete()
            main.post { callback.onFailure(ERROR_FILE, e.toString()) }
            return
        }
        main.post { callback.onComplete(target.absolutePath) }
    }
}

// Stand-in for the SVGA player's parser (com.opensource.svgaplayer): reads a movie's size, fps and frame count from an asset (2.x zlib protobuf or 1.x zip with movie.spec / movie.binary); sprites are not decoded.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.protobuf.CodedInputStream
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

/**
 * Decodes on one shared daemon thread and posts onComplete or onError to the main looper; a null
 * context posts onError at once. Bytes starting with "PK" are read as a zip, taking the first
 * movie.binary or movie.spec entry. Any other bytes are zlib-inflated and scanned as protobuf for
 * field 2, tag (2 shl 3) or 2 = 18. Width, height, fps (20 by default) and frames are read from
 * that field. Unlike the SVGA player's parser, no images, sprites or audio are decoded, so only
 * size and timing reach SVGAVideoEntity.
 */
class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private val appContext: Context? = context?.applicationContext ?: context

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val ctx = appContext
        if (ctx == null) {
            post { callback?.onError() }
            return
        }
        executor.execute {
            val video = try {
                ctx.assets.open(name).use { decode(it.readBytes()) }
            } catch (e: Exception) {
                null
            }
            post {
                if (video != null) callback?.onComplete(video) else callback?.onError()
            }
        }
    }

    fun decodeFromInputStream(inputStream: InputStream, callback: ParseCompletion?) {
        executor.execute {
            val video = try {
                inputStream.use { decode(it.readBytes()) }
            } catch (e: Exception) {
                null
            }
            post {
                if (video != null) callback?.onComplete(video) else callback?.onError()
            }
        }
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    companion object {
        private const val PARAMS_TAG = (2 shl 3) or 2
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "SVGAParser").apply { isDaemon = true } }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        internal fun decode(bytes: ByteArray): SVGAVideoEntity? {
            if (bytes.size >= 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
                return decodeZip(bytes)
            }
            return decodeMovieEntity(inflate(bytes) ?: return null)
        }

        private fun inflate(bytes: ByteArray): ByteArray? {
            val inflater = Inflater()
            return try {
                inflater.setInput(bytes)
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        return null
                    }
                    out.write(buffer, 0, count)
                }
                out.toByteArray()
            } catch (e: Exception) {
                null
            } finally {
                inflater.end()
            }
        }

        private fun decodeZip(bytes: ByteArray): SVGAVideoEntity? {
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val entryName = entry.name.substringAfterLast('/')
                    if (entryName == "movie.binary") {
                        return decodeMovieEntity(zip.readBytes())
                    }
                    if (entryName == "movie.spec") {
                        return decodeSpec(String(zip.readBytes(), Charsets.UTF_8))
                    }
                    entry = zip.nextEntry
                }
            }
            return null
        }

        private fun decodeSpec(json: String): SVGAVideoEntity? {
            val movie = JSONObject(json).optJSONObject("movie") ?: return null
            val viewBox = movie.optJSONObject("viewBox")
            return SVGAVideoEntity(
                viewBox?.optDouble("width", 0.0) ?: 0.0,
                viewBox?.optDouble("height", 0.0) ?: 0.0,
                movie.optInt("fps", 20),
                movie.optInt("frames", 0)
            )
        }

        // MovieEntity: field 2 is MovieParams { 1 viewBoxWidth: float, 2 viewBoxHeight: float, 3 fps: int32, 4 frames: int32 }.
        private fun decodeMovieEntity(bytes: ByteArray): SVGAVideoEntity? {
            val input = CodedInputStream.newInstance(bytes)
            while (true) {
                val tag = input.readTag()
                if (tag == 0) return null
                if (tag == PARAMS_TAG) {
                    return decodeParams(input.readBytes().toByteArray())
                }
                if (!input.skipField(tag)) return null
            }
        }

        private fun decodeParams(bytes: ByteArray): SVGAVideoEntity {
            val input = CodedInputStream.newInstance(bytes)
            var width = 0.0
            var height = 0.0
            var fps = 20
            var frames = 0
            while (true) {
                val tag = input.readTag()
                if (tag == 0) break
                when (tag ushr 3) {
                    1 -> width = input.readFloat().toDouble()
                    2 -> height = input.readFloat().toDouble()
                    3 -> fps = input.readInt32()
                    4 -> frames = input.readInt32()
                    else -> if (!input.skipField(tag)) break
                }
            }
            return SVGAVideoEntity(width, height, fps, frames)
        }
    }
}

package com.evnelor.camera.util

import android.graphics.Bitmap
import app.evnelor.text.util.log.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One worker thread for the camera's image work, so large compressions never run side by side.
 * Calls wait for their own job to finish.
 */
class SingleThreadExecutor private constructor() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "camera-image").apply { isDaemon = true }
    }

    /**
     * Scales bitmap down to fit maxWidth x maxHeight, then writes it as WebP at the highest
     * quality that stays within maxBytes (quality 10 at the least). Returns whether the file was
     * written.
     */
    fun compressToFile(bitmap: Bitmap, path: String, maxBytes: Int, maxWidth: Int, maxHeight: Int): Boolean {
        return try {
            executor.submit(Callable { compress(bitmap, path, maxBytes, maxWidth, maxHeight) }).get()
        } catch (e: Exception) {
            Logger.error(TAG, e) { "compressToFile $path" }
            false
        }
    }

    private fun compress(bitmap: Bitmap, path: String, maxBytes: Int, maxWidth: Int, maxHeight: Int): Boolean {
        val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        } else {
            bitmap
        }
        val out = ByteArrayOutputStream()
        var quality = 90
        while (true) {
            out.reset()
            @Suppress("DEPRECATION")
            scaled.compress(Bitmap.CompressFormat.WEBP, quality, out)
            if (out.size() <= maxBytes || quality <= MIN_QUALITY) break
            quality -= 10
        }
        if (scaled !== bitmap) scaled.recycle()
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeBytes(out.toByteArray())
        Logger.info(TAG) { "compressToFile $path ${out.size()} bytes q=$quality" }
        return true
    }

    companion object {
        private const val TAG = "SingleThreadExecutor"
        private const val MIN_QUALITY = 10
        private val shared by lazy { SingleThreadExecutor() }

        @JvmStatic
        fun getInstance(): SingleThreadExecutor = shared
    }
}

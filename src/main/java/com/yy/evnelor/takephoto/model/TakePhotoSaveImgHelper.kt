/*
 * Saves photos into the cache directory from UploadImageUtil in one of three ways. It can hand the
 * bitmap to UploadImageUtil, compress it to WebP on a background coroutine, or delegate the work
 * to SingleThreadExecutor. Both save methods name the file ques_ plus the current time in
 * milliseconds with a .webp extension, and create the directory first if it is missing.
 */
package com.yy.evnelor.takephoto.model

import android.graphics.Bitmap

import app.util2.BitmapUtils

import com.evnelor.camera.oss.UploadImageUtil
import com.evnelor.camera.util.SingleThreadExecutor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 图片处理、保存工具类
 */
internal class TakePhotoSaveImgHelper {

    companion object {

        /**
         * Read once when the companion is first initialized, so later changes to
         * UploadImageUtil.cacheDir are not seen here.
         */
        private val saveDir: String = UploadImageUtil.cacheDir
    }

    /**
     * 将图片连同缓存目录交给 UploadImageUtil 处理
     *
     * @param bitmap 原图
     */
    fun uploadBitmap(bitmap: Bitmap) {
        UploadImageUtil.saveBitmap(saveDir, bitmap)
    }

    /**
     * 保存图片至本地
     *
     * @param bitmap 原图
     *
     * @param callback 回调本地文件路径（包含文件名）与压缩后的图片
     */
    fun saveImgAsync(bitmap: Bitmap, callback: (String, Bitmap) -> Unit) {
        val fileName = "ques_${System.currentTimeMillis()}.webp"

        val cropFile = File(saveDir, fileName)
        // Returns at once; the work and the callback both run on an IO dispatcher thread, not the
        // caller's.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val fileDir = File(saveDir)
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }
                val outBitmap = BitmapUtils.scaleToFit(bitmap, 1000, 1000)
                val stream = ByteArrayOutputStream()
                var quality = 70
                outBitmap.compress(Bitmap.CompressFormat.WEBP, quality, stream)
                // Quality starts at 70 and drops by 10 per pass until the output is under 204800
                // bytes, e.g. 70, 60, 50 when the first two passes are too large.
                while (stream.toByteArray().size >= 200 * 1024) {
                    stream.reset()
                    //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                    quality -= 10
                    outBitmap.compress(Bitmap.CompressFormat.WEBP, quality, stream)
                }
                FileOutputStream(cropFile).use { fos ->
                    fos.write(stream.toByteArray())
                    fos.flush()
                }

                callback(cropFile.absolutePath, outBitmap)
            } catch (e: IOException) {
                e.printStackTrace()
                cropFile.deleteOnExit()
            }
        }

    }


    /**
     * 保存图片至本地
     *
     * @param bitmap 原图
     *
     * @return 本地文件路径（包含文件名）
     */
    fun saveImgSync(bitmap: Bitmap): String {
        val fileName = "ques_${System.currentTimeMillis()}.webp"
        val cropFile = File(saveDir, fileName)

        val fileDir = File(saveDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        // The size target is 50 KiB with a 1000 by 1000 bound, and the path is returned as soon as
        // this call returns.
        SingleThreadExecutor.getInstance().compressToFile(
            bitmap,
            cropFile.absolutePath,
            50 * 1024,
            1000,
            1000
        )

        return cropFile.absolutePath
    }
}

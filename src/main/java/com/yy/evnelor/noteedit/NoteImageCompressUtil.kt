/*
 * Shrinks a note image file in place when it exceeds 300 KB. compressResolutionAndQuality first
 * reads only the image bounds so calculateInSampleSize can pick a sample size. It then decodes the
 * downsampled bitmap, bakes any EXIF rotation into the pixels through getExifRotation and
 * rotateBitmap, and re-encodes it as JPEG, adjusting quality toward the size limits. The bytes go
 * to a sibling .tmp file that is renamed over the original, so the source is only replaced after a
 * complete write.
 */
package com.yy.evnelor.noteedit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.evnelor.text.util.log.Logger
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 笔记图片压缩工具类
 */

object NoteImageCompressUtil {
    /**
     * 对大于 300KB 的图片压缩分辨率和质量，并覆盖原文件
     */
    fun compressResolutionAndQuality(filePath: String){
        val imgOriginFile = File(filePath)
        Logger.debug("note"){
            "压缩前图片全路径 ${imgOriginFile.path} 文件是否存在 ${imgOriginFile.exists()} 压缩前图片大小 ${imgOriginFile.length()}"
        }
        // Size is compared in bytes, so files of at most 307200 bytes, and missing files, are left
        // untouched.
        if (imgOriginFile.exists() && imgOriginFile.length() > 300 * 1024) {
            Logger.debug("note"){
                "压缩线程名称 ${Thread.currentThread().name}"
            }
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            // calculateInSampleSize decodes with these options while inJustDecodeBounds is true,
            // which fills outWidth and outHeight without allocating pixels; the flag has to be
            // reset before the real decode below.
            val realScaleRatio = calculateInSampleSize(filePath, options)
            options.inJustDecodeBounds = false
            options.inSampleSize = realScaleRatio
            Logger.debug("note"){
                "缩放率 $realScaleRatio"
            }
            // If decoding fails, the method returns without touching the file.
            val newBitmap = BitmapFactory.decodeFile(imgOriginFile.path, options) ?: return

            // Rotation is null for normal or unrecognised orientation, in which case rotateBitmap
            // returns the decoded bitmap unchanged.
            val rotation = getExifRotation(filePath)
            /**
             * 先旋转图片
             */
            val bitmap: Bitmap? = rotateBitmap(newBitmap, rotation)

            val tmpFile = File("$filePath.tmp")
            lateinit var fileOutputStream: FileOutputStream
            try {
                // The bytes go to a temporary file first, so the original stays intact until
                // the write has succeeded.
                fileOutputStream = FileOutputStream(tmpFile)
            } catch (e: Throwable) {
                Logger.error("lightsensor", e)
                return
            }
            val fileOutputStreamWithBuffer = BufferedOutputStream(fileOutputStream)

            if (bitmap != null) {
                try {
                    val outputStream = ByteArrayOutputStream()

                    var quality = 60
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
                    if (outputStream.size() / 1024 < 100) {
                        //小于100k的图片改用90的质量重新压缩
                        outputStream.reset()
                        quality = 90
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    }

                    Logger.debug("note"){
                        "图片 $filePath 字节 ${outputStream.toByteArray().size}"
                    }

                    //压缩后的图片大于300k时继续降低质量，直到质量已经是10
                    while (outputStream.size() / 1024 > 300) {
                        if (quality == 10) {
                            Logger.debug("note"){
                                "图片压缩质量已经是10}"
                            }
                            break
                        }
                        outputStream.reset()
                        quality -= 10

                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        Logger.debug("note"){
                            "图片 $filePath 字节 ${outputStream.size()}"
                        }
                    }

                    // The buffered stream is written and closed before renaming so all bytes reach
                    // the temp file; a failed rename is raised as IOException so the catch below
                    // deletes the temp file.
                    fileOutputStreamWithBuffer.write(outputStream.toByteArray())
                    fileOutputStreamWithBuffer.close()
                    if (!tmpFile.renameTo(imgOriginFile)) {
                        throw IOException("rename failed: $filePath")
                    }

                    Logger.debug("note"){
                        "$filePath 压缩结束 回收资源"
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    tmpFile.delete()
                } finally {
                    fileOutputStreamWithBuffer.close()
                    // bitmap is either the rotated copy or the decoded bitmap itself; a separate
                    // original was already recycled inside rotateBitmap.
                    bitmap.recycle()
                }
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees for the three pure rotations; every other value,
     * including mirrored orientations and a missing tag, yields null.
     */
    fun getExifRotation(filePath: String): Int? {
        val exifInterface = ExifInterface(filePath)
        val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> null
        }
    }

    /**
     * With a degree, returns a new rotated bitmap and recycles the input, so callers must only use
     * the returned one afterwards; with null the input itself is returned.
     */
    fun rotateBitmap(oriBitmap: Bitmap, degree: Int?) : Bitmap{

        return if (degree != null) {
            val matrix = Matrix().apply { postRotate(degree.toFloat()) }
            Bitmap.createBitmap(oriBitmap, 0, 0, oriBitmap.width, oriBitmap.height, matrix, false).also {
                oriBitmap.recycle()
            }
        } else {
            oriBitmap
        }
    }

    /**
     * Decodes bounds into options and picks a sample size from the long side and the short-to-long
     * ratio. Near-square images (ratio above 0.5625) use 1 below 1664 px, 2 up to 4989, 4 up to
     * 10239, else long side / 1280; for example 4000x3000 has ratio 0.75 and gives 2.
     */
    fun calculateInSampleSize(filepath: String, options: BitmapFactory.Options): Int {
        BitmapFactory.decodeFile(filepath, options)

        // Image width and height, rounded up to even values
        val initWidth = if ((options.outWidth % 2) == 1) (options.outWidth + 1) else options.outWidth
        val initHeight = if ((options.outHeight % 2) == 1) (options.outHeight + 1) else options.outHeight
        var inSampleSize = 1
        val maxSide = Math.max(initHeight, initWidth)
        val minSide = Math.min(initHeight, initWidth)
        val sideRatio = minSide / maxSide.toFloat()
        if (sideRatio <= 1 && sideRatio > 0.5625) {
            if (maxSide >= 1664) {
                if (maxSide < 4990) {
                    // 长边 1664~4989
                    inSampleSize = 2
                } else if (maxSide in 4990..10239) {
                    // 长边 4990~10239
                    inSampleSize = 4
                } else {
                    // Here maxSide is at least 10240, so this yields 8 or more, for example 12800
                    // gives 10.
                    val maxSide1280 = maxSide / 1280
                    if (maxSide1280 != 0) {
                        inSampleSize = maxSide1280
                    }
                }
            }
        } else if (sideRatio <= 0.5625 && sideRatio > 0.5) {
            // 短边与长边之比在 1:2 与 9:16 之间
            val maxSide1280 = maxSide / 1280
            // A ratio of exactly 0.5625 lands in this branch, so 1080x1920 gives 1920 / 1280 = 1;
            // a long side under 1280 gives 0 and the sample size stays 1.
            if (maxSide1280 != 0) {
                inSampleSize = maxSide1280
            }
        } else {
            // Since maxSide times sideRatio is minSide, this is ceil(minSide / 1280); for example
            // 2000x6000 gives ceil(6000 / 3840) = ceil(1.5625) = 2, and any short side up to 1280
            // gives 1.
            inSampleSize = Math.ceil(maxSide / (1280.0 / sideRatio)).toInt()
        }
        return inSampleSize
    }

 }

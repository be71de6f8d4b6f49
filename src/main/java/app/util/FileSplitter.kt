/*
 * Splits a file into roughly equal pieces, written as numbered .tmp files beside the original, and
 * returns the pieces that were made. splitFile works out target boundaries and calls copyRange for
 * each one. Each read position that copyRange returns becomes the start of the next piece, so
 * boundaries follow where copying stopped rather than the exact targets. Errors are caught and
 * printed, and whatever pieces exist by then are returned.
 */
package app.util

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

object FileSplitter {

    fun splitFile(originFile: File, fileCount: Int): ArrayList<File> {
        val fileList = ArrayList<File>()

        var raf: RandomAccessFile? = null

        try {
            // The prefix is the parent path plus the name up to its first dot, so /d/a.b.mp4 gives
            // /d/a and pieces /d/a_0.tmp onward; a name with no dot makes substring throw, and the
            // caught exception yields an empty list.
            val startStr = originFile.parent + "/" + originFile.name.substring(0, originFile.name.indexOf("."))
            raf = RandomAccessFile(originFile, "r")

            val fileLen = raf.length()
            // A fileCount of zero throws ArithmeticException here, which is caught.
            val avgSplitLen = fileLen / fileCount
            var startPos: Long = 0
            for (i in 0 until fileCount - 1) {
                val outPutPath = startStr + "_" + i + ".tmp"
                // copyRange copies whole blocks past the target, so a 3000-byte target from 0
                // stops reading at 3072, and the next piece starts there.
                startPos = copyRange(originFile, startPos, (i + 1) * avgSplitLen, outPutPath)
                if (startPos < 0) throw IOException("Copying piece $i failed")
                fileList.add(File(outPutPath))
            }

            // The last piece takes what remains up to the end of the file and is skipped if
            // earlier pieces already reached it.
            if ((fileLen - startPos) > 0) {
                val outPutPath = startStr + "_" + (fileCount - 1) + ".tmp"
                if (copyRange(originFile, startPos, fileLen, outPutPath) < 0) {
                    throw IOException("Copying piece ${fileCount - 1} failed")
                }
                fileList.add(File(outPutPath))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return fileList
    }

    // copies whole 1024-byte blocks until the read position passes endPos; returns where reading stopped, or -1 if copying failed
    fun copyRange(file: File, startPos: Long, endPos: Long, targetPath: String): Long {
        var readEnd: Long = 0
        var rafRead: RandomAccessFile? = null
        var rafWrite: RandomAccessFile? = null
        try {
            rafRead = RandomAccessFile(file, "r")
            val targetFile = File(targetPath)
            rafWrite = RandomAccessFile(targetFile, "rw")
            val tmpByteArr = ByteArray(1024)
            var byteCount = 0
            rafRead.seek(startPos)
            while (rafRead.filePointer <= endPos && byteCount != -1) {
                byteCount = rafRead.read(tmpByteArr)
                if (byteCount == -1) {
                    break
                }
                rafWrite.write(tmpByteArr, 0, byteCount)
            }
            readEnd = rafRead.filePointer
        } catch (e: Exception) {
            e.printStackTrace()
            readEnd = -1
        } finally {
            try {
                rafRead?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                rafWrite?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return readEnd
    }
}

package app.util.log

import androidx.core.util.Pair
import app.evnelor.text.util.log.Logger
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs log files into zip archives for upload.
 */
class LogPacker private constructor() {

    /**
     * Zips one file into dirPath as "<name>.zip", then deletes the original.
     */
    fun packFile(file: File, dirPath: String) {
        val dir = File(dirPath)
        dir.mkdirs()
        val archive = File(dir, file.name + ".zip")
        ZipOutputStream(archive.outputStream().buffered()).use { zip ->
            addEntry(zip, file)
        }
        file.delete()
    }

    /**
     * Zips the files, newest first, leaving out the excluded ones and stopping before the archive's
     * input would pass maxSize bytes (maxSize <= 0: no limit). Returns (0, archive path) on success,
     * (1, "") when nothing could be packed, (2, "") on an I/O error.
     */
    fun packFiles(files: List<*>, excludedFiles: List<*>?, maxSize: Long): Pair<Int, String> {
        val excluded = excludedFiles?.filterIsInstance<File>()?.map { it.absolutePath }?.toSet() ?: emptySet()
        val candidates = files.filterIsInstance<File>()
            .filter { it.isFile && it.absolutePath !in excluded }
            .sortedByDescending { it.lastModified() }
        if (candidates.isEmpty()) {
            return Pair(1, "")
        }
        val dir = candidates.first().parentFile ?: return Pair(1, "")
        val archive = File(dir, "feedback_logs_${System.currentTimeMillis()}.zip")
        return try {
            var total = 0L
            var packed = 0
            ZipOutputStream(archive.outputStream().buffered()).use { zip ->
                for (file in candidates) {
                    if (maxSize > 0 && total + file.length() > maxSize) {
                        continue
                    }
                    addEntry(zip, file)
                    total += file.length()
                    packed++
                }
            }
            if (packed == 0) {
                archive.delete()
                Pair(1, "")
            } else {
                Pair(0, archive.absolutePath)
            }
        } catch (e: Exception) {
            Logger.error(TAG, e) { "packFiles failed" }
            archive.delete()
            Pair(2, "")
        }
    }

    private fun addEntry(zip: ZipOutputStream, file: File) {
        zip.putNextEntry(ZipEntry(file.name))
        FileInputStream(file).use { it.copyTo(zip) }
        zip.closeEntry()
    }

    companion object {
        private const val TAG = "LogPacker"

        private val packer by lazy { LogPacker() }

        @JvmStatic
        fun getInstance(): LogPacker = packer
    }
}

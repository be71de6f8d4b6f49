// Stand-in for the athena SDK's log file service: keeps log lines in memory and appends them, on flush, to files under the configured folder.
package tv.athena.klog.impl

import tv.athena.klog.api.ILogConfig
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.LogLevel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogService : ILogService {
    private const val BUFFER_LINES = 64

    private var logDir: File? = null
    private var level = LogLevel.LEVEL_DEBUG
    private var cacheMaxSize = 50L * 1024 * 1024
    private var singleMaxSize = 5 * 1024 * 1024
    private var processTag = "main"
    private val pending = ArrayList<String>()
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    private class Config : ILogConfig {
        private var path: String? = null
        private var level: Int? = null
        private var cacheMax: Long? = null
        private var singleMax: Int? = null
        private var tag: String? = null

        override fun logPath(path: String) = apply { this.path = path }
        override fun logLevel(level: Int) = apply { this.level = level }
        override fun logCacheMaxSiz(bytes: Long) = apply { cacheMax = bytes }
        override fun singleLogMaxSize(bytes: Int) = apply { singleMax = bytes }
        override fun processTag(tag: String) = apply { this.tag = tag }

        /** Accepted for the SDK's interface; this stand-in writes plain text. */
        override fun publicKey(key: String) = this

        override fun apply() {
            synchronized(LogService) {
                path?.let { logDir = File(it) }
                level?.let { LogService.level = it }
                cacheMax?.let { cacheMaxSize = it }
                singleMax?.let { singleMaxSize = it }
                tag?.let { processTag = it }
            }
        }
    }

    override fun config(): ILogConfig = Config()

    /** Keeps one line of the given level (LogLevel) for the next flush; lines below the configured level are dropped. */
    fun write(level: Int, tag: String, message: String) {
        if (level < this.level) return
        val line = "${timeFormat.format(Date())} ${"VDIWE".getOrElse(level - 1) { '?' }}/$tag: $message"
        val full = synchronized(this) {
            pending.add(line)
            pending.size >= BUFFER_LINES
        }
        if (full) flush()
    }

    @Synchronized
    override fun flush() {
        val dir = logDir ?: return
        if (pending.isEmpty()) return
        if (!dir.isDirectory && !dir.mkdirs()) return
        var file = currentFile(dir)
        for (line in pending) {
            if (file.length() >= singleMaxSize) file = File(dir, "${processTag}_${System.currentTimeMillis()}.txt")
            file.appendText(line + "\n")
        }
        pending.clear()
        trim()
    }

    override fun fileLogList(): Array<File> =
        logDir?.listFiles { f -> f.isFile && f.name.startsWith(processTag + "_") && f.name.endsWith(".txt") } ?: emptyArray()

    private fun currentFile(dir: File): File =
        fileLogList().maxByOrNull { it.name.removePrefix(processTag + "_").removeSuffix(".txt").toLongOrNull() ?: 0L }
            ?: File(dir, "${processTag}_${System.currentTimeMillis()}.txt")

    /** Deletes the oldest files while the folder holds more than the cache size. */
    private fun trim() {
        val files = fileLogList().sortedBy { it.lastModified() }.toMutableList()
        var total = files.sumOf { it.length() }
        while (total > cacheMaxSize && files.size > 1) {
            val oldest = files.removeAt(0)
            total -= oldest.length()
            oldest.delete()
        }
    }
}

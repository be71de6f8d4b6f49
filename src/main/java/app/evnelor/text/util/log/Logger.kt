/*
 * Checks each call against the minimum level, turns a lambda or a format pattern into one line,
 * and passes it to KLog at the matching level. After init, a single daemon thread also appends the
 * line to a per-day text file, so callers never wait on disk. init sets the level and folder and
 * gives the root folder to LogManager; calls made before init reach KLog only.
 */
package app.evnelor.text.util.log

import app.evnelor.text.logging.core.LogManager
import app.evnelor.text.logging.setup.LogConfig
import tv.athena.klog.api.KLog
import tv.athena.klog.api.LogLevel
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's logger. Every line goes to KLog; once [init] has run, lines at or above the configured
 * level are also appended to a daily file under <logPath>/klogs. Lambda messages are evaluated only
 * when the level is enabled. String messages are format patterns for the args; a Throwable as the
 * last arg is logged as the cause, not formatted.
 */
object Logger {
    const val CAMERA = "Camera"

    class Options {
        var level: Int = LogLevel.LEVEL_VERBOSE
    }

    @Volatile
    private var minLevel = LogLevel.LEVEL_VERBOSE

    /**
     * Null until init, and write checks it, so file output starts only once init has run.
     */
    @Volatile
    private var logDir: File? = null

    /**
     * Created on the first file write; with one thread, lines land in the order they were logged,
     * and as a daemon it doesn't keep the process alive.
     */
    private val fileWriter: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "Logger-file").apply { isDaemon = true } }
    }

    @JvmStatic
    fun init(logPath: String, config: LogConfig) {
        minLevel = config.options.level
        logDir = File(logPath, "klogs")
        LogManager.instance().logDir = logPath
    }

    @JvmStatic
    fun verbose(tag: String, message: () -> Any?) = emit(LogLevel.LEVEL_VERBOSE, tag, null, message)

    @JvmStatic
    fun debug(tag: String, message: () -> Any?) = emit(LogLevel.LEVEL_DEBUG, tag, null, message)

    @JvmStatic
    fun debug(tag: String, msg: String?, vararg args: Any?) = text(LogLevel.LEVEL_DEBUG, tag, msg, args)

    @JvmStatic
    fun info(tag: String, message: () -> Any?) = emit(LogLevel.LEVEL_INFO, tag, null, message)

    @JvmStatic
    fun info(tag: String, msg: String?, vararg args: Any?) = text(LogLevel.LEVEL_INFO, tag, msg, args)

    @JvmStatic
    fun log(tag: String, message: () -> Any?) = emit(LogLevel.LEVEL_INFO, tag, null, message)

    @JvmStatic
    @JvmOverloads
    fun log(tag: String, t: Throwable?, message: () -> Any? = { t?.message }) =
        emit(LogLevel.LEVEL_INFO, tag, t, message)

    @JvmStatic
    fun log(tag: String, msg: String?, vararg args: Any?) = text(LogLevel.LEVEL_INFO, tag, msg, args)

    @JvmStatic
    fun warn(tag: String, message: () -> Any?) = emit(LogLevel.LEVEL_WARN, tag, null, message)

    /** [owner] is the tag itself when it is a String, otherwise its class name is. */
    @JvmStatic
    fun warn(owner: Any, msg: String?, vararg args: Any?) =
        text(LogLevel.LEVEL_WARN, owner as? String ?: owner.javaClass.simpleName, msg, args)

    @JvmStatic
    fun error(tag: String, message: () -> Any?) = emit(LogLevel.LEVEL_ERROR, tag, null, message)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, t: Throwable?, message: () -> Any? = { t?.message }) =
        emit(LogLevel.LEVEL_ERROR, tag, t, message)

    @JvmStatic
    fun error(tag: String, msg: String?, vararg args: Any?) = text(LogLevel.LEVEL_ERROR, tag, msg, args)

    @JvmStatic
    fun error(t: Throwable) = emit(LogLevel.LEVEL_ERROR, t.javaClass.simpleName, t) { t.message }

    private fun emit(level: Int, tag: String, t: Throwable?, message: () -> Any?) {
        // The check comes before message(), so the lambda of a disabled level is never run; a null
        // result is logged as "null".
        if (level < minLevel) return
        write(level, tag, message().toString(), t)
    }

    private fun text(level: Int, tag: String, msg: String?, args: Array<out Any?>) {
        if (level < minLevel) return
        // For example, info(tag, "%d items", 3, e) logs "3 items" with e as the cause. A pattern
        // that fails to format is logged as written, and with no args the pattern is never
        // formatted, so a bare % is harmless.
        val t = args.lastOrNull() as? Throwable
        val formatArgs = if (t != null) args.copyOfRange(0, args.size - 1) else args
        val line = if (msg == null || formatArgs.isEmpty()) msg.orEmpty()
        else runCatching { String.format(Locale.US, msg, *formatArgs) }.getOrDefault(msg)
        write(level, tag, line, t)
    }

    private fun write(level: Int, tag: String, line: String, t: Throwable?) {
        // For every level but error, the stack trace is appended to the text here; error hands the
        // Throwable itself to KLog.
        when (level) {
            LogLevel.LEVEL_VERBOSE -> KLog.v(tag) { withCause(line, t) }
            LogLevel.LEVEL_DEBUG -> KLog.d(tag) { withCause(line, t) }
            LogLevel.LEVEL_WARN -> KLog.w(tag) { withCause(line, t) }
            LogLevel.LEVEL_INFO -> KLog.i(tag) { withCause(line, t) }
            else -> KLog.e(tag, line, t)
        }
        val dir = logDir ?: return
        // Time and thread name are captured on the caller's thread; taken later, they would record
        // the writer thread and the moment of writing.
        val time = System.currentTimeMillis()
        val thread = Thread.currentThread().name
        fileWriter.execute { append(dir, time, thread, level, tag, line, t) }
    }

    private fun append(dir: File, time: Long, thread: String, level: Int, tag: String, line: String, t: Throwable?) {
        // Write errors are swallowed, so a failing disk never throws out of the writer thread.
        runCatching {
            if (!dir.exists()) dir.mkdirs()
            // The file name comes from the line's own timestamp, so lines roll into a new file at
            // local midnight even when the queue is behind.
            val file = File(dir, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time)) + ".txt")
            FileWriter(file, true).use { out ->
                out.append(SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date(time)))
                    .append(' ').append("VDIWE"[(level - 1).coerceIn(0, 4)])
                    .append('/').append(tag).append(" [").append(thread).append("] ").append(line).append('\n')
                if (t != null) out.append(stackTrace(t)).append('\n')
            }
        }
    }

    private fun withCause(line: String, t: Throwable?) = if (t == null) line else line + '\n' + stackTrace(t)

    private fun stackTrace(t: Throwable): String {
        val out = StringWriter()
        t.printStackTrace(PrintWriter(out))
        return out.toString()
    }
}

package app.evnelor.text.logging.core

/**
 * Where the app keeps its log files: the root folder Logger.init was given (the logger's own
 * files go to its klogs folder, other SDK logs beside it). Empty until Logger.init has run.
 */
class LogManager private constructor() {

    @Volatile
    var logDir: String = ""
        internal set

    companion object {
        private val INSTANCE = LogManager()

        @JvmStatic
        fun instance(): LogManager = INSTANCE
    }
}

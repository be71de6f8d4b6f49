package app.evnelor.text.logging.setup

import app.evnelor.text.util.log.Logger

/** Log settings handed to Logger.init: the level options and the directory the log files go under. */
class LogConfig(val options: Logger.Options, val logPath: String)

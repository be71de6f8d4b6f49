package com.yy.evnelor.practice.oldpractice.model

import app.evnelor.core.util.log.Logger

/**
 * Logs any value's toString at info level under the "PracticeRepository" tag.
 */
fun Any.practiceRepositoryLog() {
    Logger.instance.info("PracticeRepository") { this.toString() }
}

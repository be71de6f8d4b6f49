/*
 * Extension that logs any value's toString under the PracticeRepository tag.
 */
package com.yy.evnelor.practice.oldpractice.model

import app.evnelor.text.util.log.Logger

fun Any.practiceRepositoryLog() {
    Logger.info("PracticeRepository") { this.toString() }
}

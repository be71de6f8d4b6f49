package com.yy.evnelor

import app.database.dao.DatabaseProvider
import app.evnelor.text.RuntimeContext

/**
 * One AppDatabase for the whole process, opened on first use.
 */
object EvnelorRoom {
    val instance: AppDatabase by lazy { DatabaseProvider.getDatabase(RuntimeContext.appContext) }
}

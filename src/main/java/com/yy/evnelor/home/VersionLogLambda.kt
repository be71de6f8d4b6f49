/*
 * Builds a log message comparing the config entity's version code with the one VersionUtil reads
 * from the app context, computed only when invoked.
 */
package com.yy.evnelor.home

import app.evnelor.text.RuntimeContext
import app.util2.VersionUtil
import com.yy.evnelor.config.entity.QuesConfigAppInfoEntity

internal class VersionLogLambda(private val entity: QuesConfigAppInfoEntity) : () -> String {
    override fun invoke() = "update ${entity.ext.versionCode} getVersionCode = ${
        VersionUtil.getVersionCode(RuntimeContext.appContext)
    }"
}

/*
 * Pairs a config key and value with an AppInfoEntity ext.
 */
package com.yy.evnelor.config.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QuesConfigAppInfoEntity(var configKey: String, var configValue: String, var ext: AppInfoEntity)

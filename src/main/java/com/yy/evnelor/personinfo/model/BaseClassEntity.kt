/*
 * Immutable record of one config entry: its key, value and display name.
 */
package com.yy.evnelor.personinfo.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class BaseClassEntity(val configKey: String, val configValue: String, val name: String)

/*
 * Holds an app's version code, version name and download URL.
 */
package com.yy.evnelor.config.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AppInfoEntity(var versionCode: Int, var versionName: String, var downUrl: String)

/*
 * Plain data holder pairing a nullable file id with a nullable url.
 */
package com.yy.evnelor.pdf

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class ReadPdfModel(val fileId: String?, val url: String?)

/*
 * Describes one file as a multipart part named "file" with a fixed form-data MIME type, exposing
 * the wrapped File and its name.
 */
package com.yy.evnelor.http

import java.io.File

import tv.athena.http.api.IMultipartBody

class MultipartFileBody(private val file: File): IMultipartBody {
    override fun getMimeType(): String {
        return "application/form-data"
    }

    override fun getName(): String {
        return "file"
    }

    override fun getFileName(): String? {
        return file.name
    }

    override fun getFile(): File {
        return file
    }
}

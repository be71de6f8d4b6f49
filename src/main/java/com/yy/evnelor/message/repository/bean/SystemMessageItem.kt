/*
 * System message entry adding text, creation time, optional uri and a debug flag.
 */
package com.yy.evnelor.message.repository.bean

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
class SystemMessageItem(
    id: String,
    val content: String,
    val createTime: Long,
    val uri: String?,
    val isDebug: Boolean = false
) : MessageItem(id) {

    /**
     * Leaves out isDebug.
     */
    override fun toString(): String {
        return "id:$id, content:$content, createTime:$createTime, uri:$uri"
    }
}

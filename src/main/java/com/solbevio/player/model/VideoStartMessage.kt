/*
 * A SlyMessage carrying a video id and a buffer value that starts at zero and is set after
 * creation.
 */
package com.solbevio.player.model

import com.yy.evnelor.utils.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
class VideoStartMessage(
    var id: String,
) : SlyMessage {
    var buffer: Long = 0
    override fun toString(): String {
        return "VideoStartMessage(id='$id', buffer=$buffer)"
    }
}

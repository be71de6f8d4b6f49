/*
 * A SlyMessage carrying a video id and two long values, userDuration and videoElapse, which start
 * at zero and are set after construction.
 */
package com.solbevio.player.model

import com.yy.evnelor.utils.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
class VideoEndMessage(
    var id: String,
) : SlyMessage {
    var userDuration: Long = 0L
    var videoElapse: Long = 0L
    override fun toString(): String {
        return "VideoEndMessage(id='$id', userDuration=$userDuration, videoElapse=$videoElapse)"
    }


}

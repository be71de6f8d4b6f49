/*
 * Links SlyBridge delivery to VideoWellatoHelp. It lists the two message classes it accepts and
 * hands each matching Message payload to the helper's end or start handler.
 */
package com.yy.evnelor.practice

import android.os.Message
import com.solbevio.player.model.VideoEndMessage
import com.solbevio.player.model.VideoStartMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `VideoWellatoHelp$$SlyBinder`(
    helper: VideoWellatoHelp,
    private val messageDispatcher: SlyBridge
) :  SlyBridge.IMessageHandler {

    /**
     * Held weakly, so messages arriving after the helper is collected are dropped silently.
     */
    private val target = WeakReference<VideoWellatoHelp>(helper)

    override fun handlerMessage(message: Message) {
        val target = target.get() ?: return

        if (message.obj is VideoEndMessage) {
            target.onReportPlayEnd(message.obj as VideoEndMessage)
        }

        if (message.obj is VideoStartMessage) {
            target.onReportPlayStart(message.obj as VideoStartMessage)
        }
    }

    /**
     * The order of entries matches the two type checks in handlerMessage.
     */
    override fun messages(): ArrayList<SlyBridge.a> {
        return ArrayList<SlyBridge.a>().apply {
            add(SlyBridge.a(VideoEndMessage::class.java, true, false, 0))
            add(SlyBridge.a(VideoStartMessage::class.java, true, false, 0))
        }
    }
}

/*
 * Routes Sly bridge messages to VideoMsgListener by the type of the message payload. messages
 * lists the two payload classes that are handled. handlerMessage checks the payload against each
 * class in turn and calls the matching listener method.
 */
package com.yy.evnelor.practice.achivement

import android.os.Message
import com.solbevio.player.model.VideoEndMessage
import com.solbevio.player.model.VideoStartMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

// Dispatches Sly messages to the @MessageBinding methods of VideoMsgListener
class `VideoMsgListener$$SlyBinder`(listener: VideoMsgListener, messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    /**
     * Held weakly so the binder does not keep the listener alive; once the listener has been
     * collected, handlerMessage returns without doing anything.
     */
    @JvmField
    var target: WeakReference<VideoMsgListener> = WeakReference(listener)
    @JvmField
    var messageDispatcher: SlyBridge? = messageDispatcher

    override fun handlerMessage(message: Message) {
        val ref = target.get() ?: return
        // Both type checks run independently, so a payload of either class reaches its own
        // handler.
        val body:Any? = message.obj
        if (body is VideoEndMessage) {
            ref.onReportPlayEnd(body)
        }
        if (body is VideoStartMessage) {
            ref.onReportPlayStart(body)
        }
    }

    override fun messages(): ArrayList<SlyBridge.a> {
        return arrayListOf<SlyBridge.a>().apply {
            add(SlyBridge.a(VideoEndMessage::class.java, true,false, 0))
            add(SlyBridge.a(VideoStartMessage::class.java, true,false, 0))
        }
    }
}

/*
 * Delivers video start and end messages from SlyBridge to a ResultPager's @MessageBinding
 * handlers. It holds the pager only through a WeakReference, so the binder alone does not keep the
 * fragment reachable. messages() names the two message classes, and handlerMessage() dispatches on
 * the payload type.
 */
package com.yy.evnelor.search.result

import android.os.Message
import com.solbevio.player.model.VideoEndMessage
import com.solbevio.player.model.VideoStartMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

/**
 * Routes Sly messages to the @MessageBinding handlers of [ResultPager].
 */
class `ResultPager$$SlyBinder`(pager: ResultPager, var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    var target: WeakReference<ResultPager>

    init {
        target = WeakReference(pager)
    }

    override fun messages(): ArrayList<SlyBridge.a> {
        val messages = ArrayList<SlyBridge.a>()
        messages.add(SlyBridge.a(VideoEndMessage::class.java, true, false, 0))
        messages.add(SlyBridge.a(VideoStartMessage::class.java, true, false, 0))
        return messages
    }

    override fun handlerMessage(message: Message) {
        // Once the pager has been garbage collected, each incoming message is dropped.
        val pager = target.get() ?: return
        if (message.obj is VideoEndMessage) {
            pager.onReportPlayEnd(message.obj as VideoEndMessage)
        }
        if (message.obj is VideoStartMessage) {
            pager.onReportPlayStart(message.obj as VideoStartMessage)
        }
    }
}

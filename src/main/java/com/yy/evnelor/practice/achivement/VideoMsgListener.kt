/*
 * Singleton that forwards video start and end bus messages to a single callback. setCallback
 * stores the callback and registers with EventBus. Once an end message has been forwarded, the
 * callback is cleared, so later messages reach nobody until setCallback is called again.
 */
package com.yy.evnelor.practice.achivement

import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

object VideoMsgListener {

    interface IMsgCallback {
        fun onQuit(msg: com.solbevio.player.model.VideoEndMessage)
        fun onPlay(msg: com.solbevio.player.model.VideoStartMessage)
    }


    private var callback: IMsgCallback? = null

    fun setCallback(callback: IMsgCallback?) {
        this.callback = callback
        // Registration happens on every call, even when the callback is null.
        EventBus.register(this)
    }

    // The callback is dropped once playback has ended
    @MessageBinding
    fun onReportPlayEnd(msg: com.solbevio.player.model.VideoEndMessage) {
        this.callback?.onQuit(msg)
        this.callback = null
    }

    @MessageBinding
    fun onReportPlayStart(msg: com.solbevio.player.model.VideoStartMessage) {
        this.callback?.onPlay(msg)
    }
}

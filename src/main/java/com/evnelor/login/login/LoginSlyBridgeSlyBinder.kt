/*
 * Routes event bus messages to a LoginSlyBridge. messages declares KickOutEvent and LogoutEvent as
 * the handled types, and handlerMessage checks msg.obj against each one and calls the matching
 * bridge method.
 */
package com.evnelor.login.login

import android.os.Message
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference
import java.util.ArrayList

class `LoginService$LoginSlyBridge$$SlyBinder`(
    bindTarget: LoginService.LoginSlyBridge,
    messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    override fun messages(): ArrayList<SlyBridge.a> {
        val messages = ArrayList<SlyBridge.a>()
        messages.add(SlyBridge.a(KickOutEvent::class.java, true, false, 0))
        messages.add(SlyBridge.a(LogoutEvent::class.java, true, false, 0))

        return messages
    }

    override fun handlerMessage(msg: Message) {
        // The bridge is held only weakly, so once it has been collected, incoming messages are
        // dropped.
        val bridge = target.get() ?: return
        if (msg.obj is KickOutEvent) {
            bridge.onKickoff(msg.obj as KickOutEvent)
        }
        if (msg.obj is LogoutEvent) {
            bridge.onLogout(msg.obj as LogoutEvent)
        }
    }

    private lateinit var messageDispatcher: SlyBridge
    private var target: WeakReference<LoginService.LoginSlyBridge> =
        WeakReference<LoginService.LoginSlyBridge>(
            bindTarget
        )

    init {
        this.messageDispatcher = messageDispatcher
    }

}

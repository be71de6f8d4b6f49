/*
 * Registers interest in NoteExitMessage with SlyBridge and forwards matching message bodies to the
 * fragment's processExitEvent. The fragment is held through a WeakReference, so the binder does
 * not keep it alive.
 */
package com.yy.evnelor.search.result

import android.os.Message
import app.notes.edit.message.NoteExitMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `ResultFragment$$SlyBinder`(fragment: ResultFragment, @JvmField var messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {
    @JvmField
    var target = WeakReference(fragment)

    override fun messages(): ArrayList<SlyBridge.a>? {
        var list = ArrayList<SlyBridge.a>()
        list.add(SlyBridge.a(NoteExitMessage::class.java, true, false, 0L))
        return list
    }

    override fun handlerMessage(message: Message?) {
        // If the fragment has already been collected, the message is dropped.
        var fragment = target.get() ?: return
        // The message must not be null, or !! throws. Bodies of any other type are ignored.
        var body = message!!.obj
        if (body is NoteExitMessage) {
            fragment.processExitEvent(body)
        }
    }
}

/*
 * Routes NoteExitMessage deliveries from SlyBridge to ReViewQuestionFragment.onNoteEdited.
 */
package com.yy.evnelor.review

import android.os.Message

import app.notes.edit.message.NoteExitMessage

import java.lang.ref.WeakReference

import tv.athena.core.sly.SlyBridge

class `ReViewQuestionFragment$$SlyBinder`(
    fragment: ReViewQuestionFragment,
    @JvmField var messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    /**
     * A weak reference keeps the binder from holding the fragment; once it is collected, messages
     * are dropped.
     */
    @JvmField
    var target: WeakReference<ReViewQuestionFragment> = WeakReference(fragment)

    override fun messages(): ArrayList<SlyBridge.a> {
        val list = ArrayList<SlyBridge.a>()
        // Declares NoteExitMessage as the only message type this handler accepts.
        list.add(SlyBridge.a(NoteExitMessage::class.java, true, false, 0))
        return list
    }

    override fun handlerMessage(message: Message) {
        val fragment = target.get() ?: return
        val body = message.obj
        // Bodies of any other type are ignored.
        when(body){
            is NoteExitMessage -> fragment.onNoteEdited(body)
        }

    }


}

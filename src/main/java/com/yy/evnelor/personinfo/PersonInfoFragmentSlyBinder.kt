/*
 * Routes SlyBridge messages to a PersonInfoFragment. messages() declares SubmitImageInfo as the
 * only handled type, and handlerMessage forwards such objects to handlePicture. The fragment is
 * held weakly.
 */
package com.yy.evnelor.personinfo

import android.os.Message

import com.yy.evnelor.community.friends.list.model.SubmitImageInfo

import java.lang.ref.WeakReference
import java.util.ArrayList

import tv.athena.core.sly.SlyBridge

class PersonInfoFragmentSlyBinder(fragment: PersonInfoFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private var target = WeakReference<PersonInfoFragment>(fragment)

    override fun handlerMessage(msg: Message) {
        // Drops the message when the fragment is gone or the message has no object.
        val targetObj: PersonInfoFragment = target.get() ?: return
        val msgObj = msg.obj ?: return

        when(msgObj) {
            is SubmitImageInfo -> targetObj.handlePicture(msgObj)
        }
    }

    override fun messages(): ArrayList<SlyBridge.a> {
        var messageList = ArrayList<SlyBridge.a>()
        messageList.add(SlyBridge.a(SubmitImageInfo::class.java, true, false, 0))
        return messageList
    }
}

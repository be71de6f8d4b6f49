/*
 * Passes bus messages on to the fragment's two @MessageBinding methods, choosing by the runtime
 * type of msg.obj. messages() lists the two message classes this handler takes. The fragment is
 * held through a WeakReference, so the handler does not keep it alive, and messages that arrive
 * after it has been collected are dropped.
 */
package com.yy.evnelor.community.doubt.list

import android.os.Message
import app.community.doubt.bean.CommunityFlagMessage
import app.community.doubt.bean.QuestionListRealTime as QuestionRealtimeUpdate
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `DoubtListInternalFragment$$SlyBinder`(fragment: DoubtListInternalFragment, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    @JvmField
    var target: WeakReference<DoubtListInternalFragment> = WeakReference(null)

    @JvmField
    var messageDispatcher: SlyBridge;

    init {
        this.target = WeakReference(fragment)
        this.messageDispatcher = messageDispatcher
    }

    override fun handlerMessage(msg: Message) {
        val fragment = target.get() ?: return

        if (msg.obj is QuestionRealtimeUpdate) {
            fragment.retrieveRealTimeData(msg.obj as QuestionRealtimeUpdate)
        }
        if (msg.obj is CommunityFlagMessage) {
            fragment.deleteFromLocalData(msg.obj as CommunityFlagMessage)
        }
    }

    override fun messages(): ArrayList<SlyBridge.a> {
        val list = ArrayList<SlyBridge.a>()
        // Both entries use the same flags and number; only the message class differs.
        list.add(SlyBridge.a(QuestionRealtimeUpdate::class.java, true, false, 0))
        list.add(SlyBridge.a(CommunityFlagMessage::class.java, true, false, 0))
        return list
    }

}

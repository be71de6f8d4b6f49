/*
 * Routes messages from the SlyBridge to an OtherDoubtFragment without keeping the fragment alive.
 * messages() declares a single subscription for question realtime updates, and handlerMessage
 * hands each matching payload to retrieveRealTimeData while the fragment is still reachable.
 */
package com.yy.evnelor.community.doubt.other.view

import android.os.Message
import app.community.doubt.bean.QuestionListRealTime as QuestionRealtimeUpdate
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class OtherDoubtFragmentSlyBinder(
    fragment: OtherDoubtFragment,
    var messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so the binder does not keep the fragment alive; once the fragment is collected,
     * incoming messages are dropped.
     */
    var target: WeakReference<OtherDoubtFragment> = WeakReference(fragment)

    override fun handlerMessage(message: Message) {
        val fragment = target.get() ?: return

        // Payloads of any other type fall through and are ignored.
        when (val content = message.obj) {
            is QuestionRealtimeUpdate -> {
                fragment.retrieveRealTimeData(content)
            }
        }
    }

    override fun messages(): ArrayList<SlyBridge.a> {
        return ArrayList<SlyBridge.a>().apply {

            add(SlyBridge.a(QuestionRealtimeUpdate::class.java, true, false, 0))
            
        }
    }
}

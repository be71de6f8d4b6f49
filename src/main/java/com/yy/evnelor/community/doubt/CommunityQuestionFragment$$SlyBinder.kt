/*
 * Routes DoubtPostMessage events from the SlyBridge bus to a CommunityQuestionFragment, passing
 * each payload to its earnGoldAfterAnswer. messages() declares the one accepted message type, and
 * handlerMessage delivers the matching payloads.
 */
package com.yy.evnelor.community.doubt

import android.os.Message
import app.community.doubt.bean.DoubtPostMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `CommunityQuestionFragment$$SlyBinder`(
    targetFragment: CommunityQuestionFragment,
    dispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    @JvmField
    var target: WeakReference<CommunityQuestionFragment> = WeakReference(targetFragment)

    @JvmField
    var messageDispatcher: SlyBridge = dispatcher

    override fun messages() = arrayListOf(
        SlyBridge.a(DoubtPostMessage::class.java, true, false, 0)
    )

    override fun handlerMessage(message: Message) {
        // The fragment is held only weakly, so once it has been collected, incoming messages are
        // dropped and do not keep it alive.
        val targetFragment = target.get() ?: return
        // Payloads of any other type are ignored.
        when (val payload = message.obj) {
            is DoubtPostMessage -> {
                //回答完问题
                targetFragment.earnGoldAfterAnswer(payload)
            }
        }
    }
}

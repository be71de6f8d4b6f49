/*
 * Routes bus messages to the fragment's handlers by the runtime type of msg.obj, holding the
 * fragment only through a weak reference so the binder does not keep it alive.
 */
package com.yy.evnelor.community.friends.list.view

import android.os.Message
import com.yy.evnelor.community.friends.list.model.SubmitSuccess
import com.yy.evnelor.noteedit.model.PostDeleteBean
import post.realtime.PostRealTimeData
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `CommunityFriendsFragment$$SlyBinder` (fragment: CommunityFriendsFragment, var messageDispatcher: SlyBridge):
    SlyBridge.IMessageHandler {
    var target: WeakReference<CommunityFriendsFragment> = WeakReference(fragment)

    override fun handlerMessage(msg: Message) {
        val targetRef = this.target
        val targetComponent = targetRef.get() ?: return //引用已经被回收
        // The checks are separate ifs rather than else branches, so an object matching several
        // types would reach each matching handler.
        if (msg.obj is SubmitSuccess) {
            targetComponent.sendPostFinish(msg.obj as SubmitSuccess)
        }

        if (msg.obj is PostDeleteBean) {
            targetComponent.postHasDelete(msg.obj as PostDeleteBean)
        }

        if (msg.obj is PostRealTimeData) {
            targetComponent.updateSinglePost(msg.obj as PostRealTimeData)
        }
    }

    /**
     * Lists the same three message classes that handlerMessage checks, each with identical extra
     * arguments.
     */
    override fun messages(): ArrayList<SlyBridge.a> {
        val messageList = ArrayList<SlyBridge.a>()
        messageList.add(SlyBridge.a(SubmitSuccess::class.java, true, false, 0))
        messageList.add(SlyBridge.a(PostDeleteBean::class.java, true, false, 0))
        messageList.add(SlyBridge.a(PostRealTimeData::class.java, true, false, 0))
        return messageList
    }
}

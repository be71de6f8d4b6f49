/*
 * Routes bus messages to CommunityPostCommentFragment. handlerMessage passes a
 * FriendsCommentUploadResultBean payload to commentUploadResult, and messages() names that bean
 * class to the SlyBridge dispatcher.
 */
package com.yy.evnelor.community.friends.comment.view

import android.os.Message

import com.yy.evnelor.community.friends.FriendsCommentUploadResultBean

import java.lang.ref.WeakReference

import tv.athena.core.sly.SlyBridge

// Looked up by name by the message dispatcher
class `CommunityPostCommentFragment$$SlyBinder`(fragment: CommunityPostCommentFragment, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so the binder does not keep the fragment alive; once the fragment is collected,
     * handlerMessage drops every message.
     */
    var target: WeakReference<CommunityPostCommentFragment> = WeakReference(fragment)

    var messageDispatcher: SlyBridge = messageDispatcher

    override fun handlerMessage(message: Message) {
        val fragment: CommunityPostCommentFragment? = target.get()
        if (fragment == null)
            return
        when (message.obj) {
            is FriendsCommentUploadResultBean -> {
                (message.obj as? FriendsCommentUploadResultBean)?.let {
                    fragment.commentUploadResult(it)
                }
            }
        }
    }

    override fun messages(): ArrayList<SlyBridge.a> {
        val list = arrayListOf<SlyBridge.a>()
        list.add(SlyBridge.a(FriendsCommentUploadResultBean::class.java, true, false, 0))
        return list
    }

}

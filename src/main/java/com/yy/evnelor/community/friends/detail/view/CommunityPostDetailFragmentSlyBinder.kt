/*
 * Routes SlyBridge messages to CommunityPostDetailFragment: messages() registers interest in
 * FriendsUploadResultBean, and handlerMessage passes each such message object to the fragment's
 * uploadResult.
 */
package com.yy.evnelor.community.friends.detail.view

import android.os.Message
import com.yy.evnelor.community.friends.FriendsUploadResultBean
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `CommunityPostDetailFragment$$SlyBinder` (fragment: CommunityPostDetailFragment, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

	/**
	 * Held weakly, so this binder does not keep the fragment alive; after the fragment is
	 * collected, incoming messages are dropped.
	 */
	private var target = WeakReference<CommunityPostDetailFragment>(fragment)
	private var messageDispatcher = messageDispatcher


	override fun handlerMessage(msg: Message?) {
		val fragment = target.get() ?: return
		val message = msg?.obj ?: return
		// Objects of any other type are ignored.
		if(message is FriendsUploadResultBean) {
			fragment.uploadResult(message)
		}
	}

	override fun messages(): ArrayList<SlyBridge.a> {
		val messagess = ArrayList<SlyBridge.a>()
		messagess.add(
			SlyBridge.a(
				FriendsUploadResultBean::class.java,
				true,
				false,
				0L
			)
		)
		return messagess
	}

}

package com.yy.evnelor.message.viewmodel

import androidx.lifecycle.ViewModel
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.message.repository.bean.SystemMessageStatus
import f.o.f.p0.e.tracking.TrackingLiveData
import f.o.f.p0.messagerepo.SystemMessageRepository

/**
 * Activity-wide message state: the unread count shown by the home header, the drawer and the
 * message page. Every posted count is also sent on the bus as an UnreadCountEvent.
 */
class GlobalMessageViewModel : ViewModel() {

    private val repository = SystemMessageRepository()

    val unreadMessageCount: TrackingLiveData<Int> = TrackingLiveData()

    init {
        refreshUnreadCount()
    }

    /**
     * Asks the server for the unread count. A failed request leaves the current count unchanged.
     */
    fun refreshUnreadCount() {
        repository.loadMessageStatus(object : ICallBack<KoBean<SystemMessageStatus>> {
            override fun onSuccess(bean: KoBean<SystemMessageStatus>?) {
                val status = bean?.result ?: return
                if (bean.code == 0) {
                    unreadMessageCount.postValue(status.unreadMessageNum)
                }
            }

            override fun onFailure(e: Throwable?) {
                Logger.info(TAG) { "refreshUnreadCount failed: ${e?.message}" }
            }
        })
    }

    /**
     * Tells the server that the unicast message with this id has been read.
     */
    fun reportMessageUnicastConsumed(messageId: String) {
        repository.reportMessageConsumed(messageId, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
            }

            override fun onFailure(e: Throwable?) {
                Logger.info(TAG) { "reportMessageUnicastConsumed $messageId failed: ${e?.message}" }
            }
        })
    }

    /**
     * Test entry of the message page: has the server send a unicast message to the given user.
     */
    fun sendUnicastMessage(toUid: Long, content: String) {
        repository.sendMessage(toUid, content, object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                Logger.info(TAG) { "sendUnicastMessage code=${bean?.code}" }
            }

            override fun onFailure(e: Throwable?) {
                Logger.info(TAG) { "sendUnicastMessage failed: ${e?.message}" }
            }
        })
    }

    companion object {
        private const val TAG = "GlobalMessageViewModel"
    }
}

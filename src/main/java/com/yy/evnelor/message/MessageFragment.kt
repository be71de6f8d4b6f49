/*
 * Shows the signed-in user's system messages as a paged list, keeping the newest item at adapter
 * index 0. onCreate subscribes to the event bus and the network listener, observes
 * MessagePageViewModel, clears the global unread count and asks for the first page; initView then
 * attaches the adapter and wires refresh and load-more back to the same view model. Page results
 * replace or extend the list, while pushed SystemMessageEvents and the 100-message fetch made on
 * network recovery are merged in by createTime. onDestroy undoes the registrations and clears the
 * unread count again.
 */
package com.yy.evnelor.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.evnelor.text.util.log.Logger
import app.login.LoginResult2
import f.o.f.p0.message.SystemMessageEvent
import f.o.f.p0.messageui.SystemMessageRenderItem
import app.wellato.recycler.WellatoEvents
import app.util2.SharedPrefsManager
import app.evnelor.text.util.network.LoginChecker
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.infrastructure.fragment.ExtraFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.message.repository.bean.SystemMessageItem
import com.yy.evnelor.message.repository.bean.SystemMessagePageResult
import com.yy.evnelor.message.test.TestUnicastView
import com.yy.evnelor.message.viewmodel.GlobalMessageViewModel
import com.yy.evnelor.message.viewmodel.MessagePageViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.network.NetworkChangeListener
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_mesasge.*
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

/**
 *
 * 消息通知
 *
 *
 */
@PresenterAttach(pClass = MessagePresenter::class)
class MessageFragment : LoginStateFragment<MessagePresenter, MessageView>(), MessageView {
    /**
     * Defaults to "profile" and is replaced only when the fragment arguments carry a REPORT_FROM
     * string (see readReportFrom).
     */
    private var reportFrom = "profile"

    /**
     * Because lazy caches its first result, this must first be read after both layout views exist;
     * if either is null at that moment, the container stays null for the fragment's life and every
     * mRefreshLayoutContainer?.… call becomes a no-op.
     */
    private val mRefreshLayoutContainer: RefreshLayoutContainer? by lazy {
        if (null != mSwipeRefreshLayout && null != mSwipeRecyclerView) {
            val swipeRefreshLayout = mSwipeRefreshLayout
            val swipeRecyclerView = mSwipeRecyclerView

            RefreshLayoutContainer(swipeRefreshLayout, swipeRecyclerView)
        } else {
            null
        }
    }

    /**
     * Scoped to this fragment, so page state and paging position are dropped with it.
     */
    private val mMessagePageViewModel: MessagePageViewModel by lazy {
        ViewModelProvider(this@MessageFragment).get(MessagePageViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the unread count and unicast reporting are shared with other
     * screens of that activity; null if no activity is attached on first access.
     */
    private val mGlobalMessageViewModel: GlobalMessageViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(GlobalMessageViewModel::class.java)
        }
    }

    private val mProfileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }

    /**
     * Starts empty and registers SystemMessageRenderItem as its only item class; the footer
     * supplies the load-more view used in initView.
     */
    private val mMessageRecyclerViewAdapter: FooterAdapter<CommonRenderItem> by lazy {
        FooterAdapter(
            ArrayList<CommonRenderItem>(),
            arrayOf(SystemMessageRenderItem::class.java),
            this@MessageFragment
        )
    }

    /**
     * reverseLayout with stackFromEnd draws index 0 at the bottom and anchors the list there, so
     * the newest message (index 0) sits at the bottom and older pages grow upward.
     */
    private val mMessageRecyclerViewLayoutManager: RecyclerViewNoBugLinearLayoutManager by lazy {
        val layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        layoutManager
    }

    /**
     * A failed login closes the page, since the list needs a logged-in user.
     */
    override fun onLoginFailed(loginResultData: LoginResult2) {
        super.onLoginFailed(loginResultData)
        finish()
    }

    private fun createRenderItem(systemMessage: SystemMessageItem): CommonRenderItem {
        return SystemMessageRenderItem(systemMessage)
    }

    private fun toRenderItems(systemMessageList: List<SystemMessageItem>): List<CommonRenderItem> {
        return systemMessageList.map {
            createRenderItem(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
        WellatoTracker.push(this)

        readReportFrom()

        // Observers are registered before the first request so its result is handled by the page
        // observer.
        initObservers()
        clearUnreadCount()
        requestFirstPage()

        LoginChecker.addNetworkChangeListener(mNetWorkChangeListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_mesasge, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        WellatoTracker.dropTop()

        clearUnreadCount()
        LoginChecker.removeNetworkChangeListener(mNetWorkChangeListener)
    }

    /**
     * 收到系统消息时插入列表
     */
    @MessageBinding
    fun onSystemMessageEvent(systemMessageEvent: SystemMessageEvent) {
        // Keeps the list in descending createTime by inserting before the first shown item that is
        // strictly older. Example: shown times [50, 30, 10] and a new 40 give index 0 (50 is not
        // older), index 1 (30 is older), so it lands at 1; a new 5 walks past all three and is
        // inserted at 3.
        Logger.info("MessageFragment") { "onSystemMessageEvent, systemMessage=${systemMessageEvent.systemMessageItem}" }

        val messageItem = systemMessageEvent.systemMessageItem

        if (!mMessageRecyclerViewAdapter.isListEmpty) {
            /**
             * 按时间顺序在 recyclerView 插入单播消息
             */
            var insertSuccess = false
            var index = 0

            // The walk stops at the first item that is not a SystemMessageRenderItem, and the
            // message is then placed at that index.
            loop@ for (message in mMessageRecyclerViewAdapter.list) {
                if (message is SystemMessageRenderItem) {
                    if (messageItem.createTime > message.systemMessageItem.createTime) {
                        mMessageRecyclerViewAdapter.insertItem(index, createRenderItem(messageItem))
                        insertSuccess = true
                        break@loop
                    } else {
                        index++
                        continue@loop
                    }
                } else break@loop
            }

            if (!insertSuccess) {
                /**
                 * 插入失败则添加到遍历停止的位置
                 */
                mMessageRecyclerViewAdapter.insertItem(index, createRenderItem(messageItem))
            }

            // 自动滚动到最新的消息，第 0 个条目
            if (mMessageRecyclerViewLayoutManager.findFirstCompletelyVisibleItemPosition() <= 1) {
                // Scrolls to the newest message only when the user is already at or next to index
                // 0, so reading older messages is not interrupted.
                mSwipeRecyclerView?.smoothScrollToPosition(0)
            }

            /**
             * 上报单播消息已消费（已读）
             */
            mGlobalMessageViewModel?.reportMessageUnicastConsumed(messageItem.id)

            // Clears the global unread count 500 ms later on ExtraFragment's handler; the
            // empty-list branch below does not schedule this.
            ExtraFragment.handler.postDelayed(Runnable { clearUnreadCount() }, 500L)
        } else {
            /**
             * 列表为空，直接添加到列表第一个
             */
            mMessageRecyclerViewAdapter.insertItem(0, createRenderItem(messageItem))
            // The list now has content, so any empty or error view is hidden.
            mLoadingOrErrorView?.hideAll()
            mGlobalMessageViewModel?.reportMessageUnicastConsumed(messageItem.id)
        }
    }

    private fun readReportFrom() {
        arguments?.getString("REPORT_FROM")?.let {
            reportFrom = it
        }
    }

    private fun initObservers() {
        // Null values are skipped. A successful first page replaces the list, a later page is
        // appended, a failed first page shows a retry view only when nothing is shown, and a
        // failed later page keeps load-more enabled and shows its error in the footer.
        mMessagePageViewModel.systemMessagePage.observe(this, Observer<SystemMessagePageResult> { page ->
            if (page == null) {
                Logger.info("MessageFragment") { "systemMessagePage.observe()-> liveData value  is null, skip!" }
            } else {
                if (page.success) {
                    if (page.firstPage) {
                        // 第一页成功
                        if (!page.messageList.isNullOrEmpty()) {
                            // The elvis fallback only satisfies the type; the list was just
                            // checked to be non-empty.
                            mMessageRecyclerViewAdapter.setList(toRenderItems(page.messageList ?: emptyList()))

                            // Load-more is enabled only when the server sends hasNext == 1.
                            mRefreshLayoutContainer?.setEnableLoadMore(page.hasNext == 1)
                            // 列表加载完成
                            mLoadingOrErrorView?.hideAll()

                        } else {
                            mMessageRecyclerViewAdapter.setList(emptyList())

                            // 空数据
                            if (mMessageRecyclerViewAdapter.isListEmpty) {
                                // An empty first page uses the error-with-icon view as the empty
                                // state, and load-more is turned off because there is nothing to
                                // page from.
                                mLoadingOrErrorView?.showErrorWithIcon()
                                mRefreshLayoutContainer?.setEnableLoadMore(false)
                            }
                        }

                        // Ends the pull-refresh indicator whether the page had data or not.
                        mRefreshLayoutContainer?.finishRefresh()
                        // 还有下一页
                        mRefreshLayoutContainer?.updateFinish(page.hasNext == 1)
                    } else {
                        // 非第一页成功
                        mMessageRecyclerViewAdapter.addAll2(toRenderItems(page.messageList ?: emptyList()))
                        mRefreshLayoutContainer?.updateFinish(page.hasNext == 1)
                    }
                } else {
                    if (page.firstPage) {
                        // 第一页失败
                        // FIXME: 如果返回失败时，列表已经有数据，需要显示失败吗？
                        if (mMessageRecyclerViewAdapter.isListEmpty) {
                            // Retry calls onLoadingRetry, which itself only acts while the list is
                            // empty.
                            mLoadingOrErrorView?.showErrorMessage(listener = View.OnClickListener { onLoadingRetry() })
                        }
                        mRefreshLayoutContainer?.finishRefresh()
                    } else {
                        // 非第一页失败
                        mRefreshLayoutContainer?.updateFinish(true)
                        // updateFinish(true) keeps further load-more attempts possible after the
                        // footer error.
                        mRefreshLayoutContainer?.showLoadMoreError()
                    }
                }
            }
        })

        /**
         * 接口100条系统消息
         * 比较第一条已显示消息的createTime，找出其之后的消息，相应更新 recyclerView
         */
        mMessagePageViewModel.first100SystemMessagesForNetworkRecovery.observe(this, Observer<SystemMessagePageResult> { page ->
            if (page != null && page.firstPage) {
                // Expects messageList newest first. Messages newer than the shown index-0 item
                // form a prefix that is inserted at the top. Example: shown first time 100 and
                // fetched [130, 120, 100, 90] stop at i = 2 and insert [130, 120]; equal times
                // count as already shown.
                val messageList = page.messageList
                if (!messageList.isNullOrEmpty()) {
                    // 插入更新 recyclerView
                    var insertAnyMessage = false
                    if (!mMessageRecyclerViewAdapter.isListEmpty) {
                        // Index 0 is the newest message on screen, so it is the boundary for what
                        // is new.
                        val firstShowMessage = mMessageRecyclerViewAdapter.getItem(0)
                        if (firstShowMessage != null && firstShowMessage is SystemMessageRenderItem) {

                            var insertionMark = false

                            // 找到在第一条已展示的消息之后的消息
                            loop@ for ((i, newMessage) in messageList.withIndex()) {
                                if (firstShowMessage.systemMessageItem.createTime < newMessage.createTime) {
                                    continue@loop
                                } else {
                                    // When i is 0 no fetched message is newer; an empty sublist is
                                    // inserted and no scroll happens.
                                    insertAnyMessage = i != 0
                                    // 插入第一条已显示消息之后的消息
                                    mMessageRecyclerViewAdapter.insertAll(0, toRenderItems(messageList.subList(0, i)))
                                    insertionMark = true
                                    break@loop
                                }
                            }

                            // Every fetched message is newer than the shown one, so the whole
                            // batch goes on top.
                            if (!insertionMark) {
                                // 全部插入
                                insertAnyMessage = true
                                mMessageRecyclerViewAdapter.insertAll(0, toRenderItems(messageList))
                            }
                        } else {
                            // 全部插入
                            insertAnyMessage = true
                            // Without a SystemMessageRenderItem at index 0 there is no createTime
                            // to compare, so the whole batch is inserted.
                            mMessageRecyclerViewAdapter.insertAll(0, toRenderItems(messageList))
                        }
                    } else {
                        // 全部插入
                        insertAnyMessage = true
                        mMessageRecyclerViewAdapter.insertAll(0, toRenderItems(messageList))
                    }

                    /**
                     * 列表有更新，滚动到最新
                     */
                    if (insertAnyMessage && mMessageRecyclerViewLayoutManager.findFirstCompletelyVisibleItemPosition() <= 1) {
                        mSwipeRecyclerView?.smoothScrollToPosition(0)
                    }
                }
            }
        })
    }

    /**
     * 更新全局的未读消息
     */
    private fun clearUnreadCount() {
        // Reads the shared count and posts 0 only when it is positive, so an already-zero or
        // missing count produces no update; postValue applies asynchronously on the main thread.
        val count = mGlobalMessageViewModel?.unreadMessageCount?.value ?: 0
        if (count > 0) {
            mGlobalMessageViewModel?.unreadMessageCount?.postValue(0)
        }
    }

    private fun requestFirstPage() {
        // Records WellatoEvents.messageFrom as the source before refreshFirstPage starts paging
        // from the beginning.
        mMessagePageViewModel.reportFrom(WellatoEvents.messageFrom)
        mMessagePageViewModel.refreshFirstPage()
    }

    fun onLoadingRetry() {
        // Acts only while the list is empty, matching the case where the retry view is shown;
        // load-more stays off until the first-page result enables it again.
        if (mMessageRecyclerViewAdapter.isListEmpty) {
            mLoadingOrErrorView?.showLoading()
            mRefreshLayoutContainer?.setEnableLoadMore(false)
            mMessagePageViewModel.refreshFirstPage()
        }
    }

    override fun initView() {
        mMessageTitleBar.setOnLeftClickListener {
            finish()
        }

        mSwipeRecyclerView?.let { swipeRecyclerView ->
            if (swipeRecyclerView.adapter == null || swipeRecyclerView.layoutManager == null) {
                swipeRecyclerView.setLoadMoreView(mMessageRecyclerViewAdapter.loadMoreView)
                swipeRecyclerView.layoutManager = mMessageRecyclerViewLayoutManager
                swipeRecyclerView.adapter = mMessageRecyclerViewAdapter
            }
        }

        // The pull gesture is disabled, so the refresh listener runs only when the container
        // triggers a refresh.
        mSwipeRefreshLayout?.isEnabled = false
        mRefreshLayoutContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                mMessagePageViewModel.refreshFirstPage()
            }
        })
        mRefreshLayoutContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                mMessagePageViewModel.requestSystemMessagePage()
            }
        })

        /**
         * 更新单播测试条目显示状态
         */
        mTestUnicastView?.let { unicastView ->
            val testEntryEnable = SharedPrefsManager.getDefaultPrefs().getBoolean("message_page_unicast_test_entry", false)
            if (testEntryEnable) {
                if (unicastView.visibility != View.VISIBLE) unicastView.visibility = View.VISIBLE
            } else unicastView.visibility = View.GONE

            unicastView.sendBtnClickCallback = (if (testEntryEnable) object : TestUnicastView.SendBtnClickCallback {
                override fun run(id: Long, content: String) {
                    mGlobalMessageViewModel?.sendUnicastMessage(id, content)
                }
            } else null)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lazy keeps one instance, so removeNetworkChangeListener in onDestroy receives the same
     * object that onCreate added.
     */
    private val mNetWorkChangeListener: NetworkChangeListener by lazy {
        object : NetworkChangeListener {
            override fun onChange(networkType: Int) {
                // Any change of network type is checked, and only a connected state triggers the
                // 100-message fetch, which merges new messages without resetting loaded pages or
                // scroll position.
                if (LoginChecker.isNetworkAvailable(context)) {
                    // 网络恢复时，刷新第一页
                    mMessagePageViewModel.requestFirst100SystemMessagesForNetworkRecovery()
                }
            }
        }
    }

    companion object {
        /**
         * Does nothing for a null context. The no-network toast ends the call, a logged-out user
         * gets the login guide dialog tagged with from, and only a logged-in user with network is
         * navigated to the page with reportFrom.
         */
        fun enter(context: Context?, from: String, reportFrom: String) {
            if (context != null) {
                if (NetworkToast.showIfNoNetwork()) {
                    return
                }

                if (!EvneLorManager.loginService().isLogin) {
                    val title = context.getString(R.string.my_answers_login_guide)
                    GuideToLoginDialogUtil.showGuideToLoginDialog(from, title, null, true, {})
                    return
                }

                EvneLorManager.navService.startMessage(reportFrom)

            }
        }
    }

}

/*
 * Shows one comment with its paged replies, keyed by replyId from the arguments, and lets the user
 * reply, attach a photo, delete and page. loadFirstPage asks firstPageViewModel for the first
 * page, and bindComment turns the result into renderItems, the list the FooterAdapter draws.
 * Load-more appends MoreReplyItem rows to that same list. Send builds a PostUploadBean from
 * replyViewModel.currentReplyTarget and uploads it; success reloads the first page. The keyboard
 * listener and showReplyInput move currentReplyTarget between a picked reply and
 * defaultReplyTarget. Observers are registered in onCreate and all view wiring is done in
 * onViewCreated.
 */
package com.yy.evnelor.community.friends.comment.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.login.LoginResult2
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.login.util.SoftInputKeyBoardUtil
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.AnswerEditView
import com.yy.evnelor.community.friends.FriendsCommentUploadResultBean
import com.yy.evnelor.community.friends.comment.model.PostCommentAndMoreReplyBean
import com.yy.evnelor.community.friends.comment.presenter.CommunityPostCommentFragmentPresenter
import com.yy.evnelor.community.friends.comment.presenter.ICommunityPostCommentPresenter
import com.yy.evnelor.community.friends.comment.vm.PostCommentFirstPageViewModel
import com.yy.evnelor.community.friends.comment.vm.PostCommentReplyViewModel
import com.yy.evnelor.community.friends.comment.vm.PostUploadViewModel
import com.yy.evnelor.community.friends.detail.vm.PostDiscussDeleteViewModel
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.PostUploadBean
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.yylite.annotation.PresenterAttach

import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import app.community.post.EventReporter
import app.community.post.comment.item.MoreReplyItem
import app.community.post.comment.item.PostCommentItem
import app.community.post.comment.model.PostCommentReplayBean as PostCommentReplyBeanModel
import app.doubt.list.item.NoAnswerTipItem
import app.nav.WindowUiUtils
import module.core.event.bus.EventBus
import app.evnelor.text.util.log.Logger

import tv.athena.annotation.MessageBinding

/**
 * Observers are owned by the fragment itself rather than by the view lifecycle, so they live from
 * onCreate to onDestroy. LiveData only delivers to them once the fragment is started, which is
 * after onViewCreated has built the adapter and the refresh container.
 */
@PresenterAttach(pClass = CommunityPostCommentFragmentPresenter::class)
class CommunityPostCommentFragment : LoginStateFragment<ICommunityPostCommentPresenter, ICommunityPostCommentFragmentView>(), ICommunityPostCommentFragmentView, SoftInputKeyBoardUtil.OnSoftKeyboardStateChangedListener {

    companion object {
        private const val TAG = "PostCommentFragment"

        private const val BUNDLE_REPLY_ID = "reply_id"

        private const val BUNDLE_FROM_PUSH = "from_push"

        /**
         * Log tag used only for the keyboard debug line.
         */
        private const val TOKEN_ID = "comment"
    }

    /**
     * Null until onViewCreated, and every use goes through ?., so list changes made before then
     * skip the notification.
     */
    private var adapter: FooterAdapter<CommonRenderItem>? = null

    private var refreshContainer: RefreshLayoutContainer? = null

    /**
     * Stays 0 unless parseArguments finds the key. It is the id sent with both the first-page
     * request and the more-replies request.
     */
    private var replyId: Long = 0L

    /**
     * Backing list handed by reference to the FooterAdapter, so every change here needs a notify
     * call. Rows are ordered with the PostCommentItem first, then MoreReplyItem entries, plus a
     * NoAnswerTipItem that the adapter observer appends when only the comment is left.
     */
    private val renderItems = arrayListOf<CommonRenderItem>()

    private val firstPageViewModel: PostCommentFirstPageViewModel by viewModels()

    private val replyViewModel: PostCommentReplyViewModel by viewModels()

    private val uploadViewModel: PostUploadViewModel by viewModels()

    private val discussDeleteViewModel: PostDiscussDeleteViewModel by viewModels()

    /**
     * Created and attached to the host activity in onCreate, then detached and cleared in
     * onDestroy.
     */
    private var softInputUtil: SoftInputKeyBoardUtil? = null

    //监听软键盘状态
    override fun OnSoftKeyboardStateChanged(show: Boolean, keyboardHeight: Int, changed: Boolean) {
        Logger.debug(TOKEN_ID) { "控件 ${view?.findViewById<AnswerEditView>(R.id.mPostCommentEdit)}" }
        // currentReplyTarget is the current reply target. defaultReplyTarget stays the comment author set in
        // bindComment, so hiding the keyboard falls back to replying to the comment itself.
        if (show) {
            // Example: when the target has no nickname, the label is the Reply_to text followed by
            // one space.
            view?.findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.setReplyWho("${getString(R.string.Reply_to)} ${replyViewModel.currentReplyTarget.value?.toNickname
                    ?: ""}")
            view?.findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.setReplyViewShowOrHide(false)
        } else {
            //键盘隐藏，恢复默认回复对象
            replyViewModel.currentReplyTarget.value = replyViewModel.defaultReplyTarget.value
            view?.findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.setReplyViewShowOrHide(true)
        }


    }

    /**
     * Reached through the SlyBinder when a FriendsCommentUploadResultBean is posted. Only a true
     * result clears the input. The clearing waits in launchWhenResumed, so it does not run while
     * the fragment is paused.
     */
    @MessageBinding
    fun commentUploadResult(result: FriendsCommentUploadResultBean) {
        if (result.result) {
            lifecycleScope.launchWhenResumed {
                view?.findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.clearAndHideKeyboard()
            }
        }
    }

    /**
     * With no reply target yet, every id falls back to 0. When replying to the comment itself,
     * bindComment passed the comment's replyId for both reply-id slots, so belongReplyId and toReplyId
     * carry the same value.
     */
    private fun buildUploadBean(): PostUploadBean {
        // type is always 1 here.
        return PostUploadBean(
                type = 1,
                belongPostId = replyViewModel.currentReplyTarget.value?.belongPostId ?: 0,
                belongReplyId = replyViewModel.currentReplyTarget.value?.belongReplyId ?: 0,
                toReplyId = replyViewModel.currentReplyTarget.value?.toReplyId ?: 0,
                toUserId = replyViewModel.currentReplyTarget.value?.toUserId ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        EventBus.register(this)
        // Registered before any view exists. LiveData holds delivery until the fragment is
        // started, and by then onViewCreated has run, so observer code can call requireView.
        observeViewModels()
        softInputUtil = SoftInputKeyBoardUtil()
        softInputUtil?.addListener(this)
        // Keyboard changes are detected on the host activity, so this listener can fire while the
        // fragment's view is gone; the listener reads the edit view through view?.
        softInputUtil?.observeKeyboard(requireActivity())

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.post_comment, container, false)
    }

    /**
     * Undoes what onCreate set up: the tracker entry pushed there is dropped, the bus registration
     * ends and the keyboard listener is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
        EventBus.unregister(this)
        softInputUtil?.removeListener(this)
        softInputUtil = null
    }


    override fun onDestroyView() {
        // Runs before super so the view still exists, and leaves the reply row of the input shown.
        view?.findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.setReplyViewShowOrHide(true)
        super.onDestroyView()
    }


    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment leaves the foreground.
        WindowUiUtils.hideKeyboard(requireActivity())
    }

    private fun observeViewModels() {
        //一级帖子以及二级回复数据
        firstPageViewModel.firstPage.observe(this, Observer {
            hideLoading()
            when (it.code) {
                0 -> {
                    bindComment(it)
                }
                -1 -> {
                    showLoadError()
                }
                1202 -> {
                    if (!it.message.isNullOrEmpty()) {
                        ToastUtils.showToast(context, it.message, Toast.LENGTH_SHORT)
                    }
                    finishFragment()
                }
            }
        })
        // A null value marks a failed page and puts the footer into its error state. Otherwise
        // hasNext decides whether load-more stays open, and the new replies go after the rows
        // already shown.
        firstPageViewModel.moreReplies.observe(this, Observer {
            if (it == null) {
                refreshContainer?.showLoadMoreError()
            } else {
                refreshContainer?.updateFinish(it.hasNext)
                val sub = it.list.map { item ->
                    MoreReplyItem(item)
                }
                renderItems.addAll(sub)
                adapter?.notifyDataSetChanged()
            }
        })

        replyViewModel.showReplyInput.observe(this, Observer {
            // true opens the input for the target in currentReplyTarget. false restores the default
            // target, as the keyboard listener does.
            if (it) {
                requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).setReplyWho("${getString(R.string.Reply_to)} ${replyViewModel.currentReplyTarget.value?.toNickname
                        ?: ""}")
                requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).setReplyViewShowOrHide(false)
                requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).focusAndShowKeyboard()
            } else {
                //键盘隐藏，恢复默认回复对象
                replyViewModel.currentReplyTarget.value = replyViewModel.defaultReplyTarget.value
                requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).setReplyViewShowOrHide(true)
            }
        })
        //上传评论或者回复的结果
        uploadViewModel.submitResult.observe(this, Observer {
            // A null value means no response came back. The report gets "0" for both the success
            // flag and the new reply id, and the user sees the no-network toast.
            if (it == null) {
                // 统计
                EventReporter.reportCommentResult(replyViewModel.currentReplyTarget.value?.belongPostId?.toString()
                        ?: "0", replyViewModel.currentReplyTarget.value?.toReplyId?.toString()
                        ?: "0", "word", WellatoTracker.getValue("reply_target"), "0", "0")

                hideLoading()
                ToastUtils.showToast(context, this.getString(R.string.no_net), Toast.LENGTH_SHORT)
            } else {
                // 统计
                EventReporter.reportCommentResult(replyViewModel.currentReplyTarget.value?.belongPostId?.toString()
                        ?: "0", replyViewModel.currentReplyTarget.value?.toReplyId?.toString()
                        ?: "0", "word", WellatoTracker.getValue("reply_target"), when (it.code) {
                    0 -> "1"
                    else -> "0"
                }, when (it.code) {
                    0 -> "${it.result.replyId}"
                    else -> "0"
                })
                // Example: code 0 with result.replyId 88 reports "1" and "88" above, then clears
                // the box and reloads without a new spinner; the spinner shown at send is still
                // up, and the first-page observer hides it. Code 1015 shows the server msg only
                // when it is non-empty. Any other code shows the no-network toast.
                when (it.code) {
                    0 -> {
                        requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).clearAndHideKeyboard()
                        loadFirstPage(false)
                    }
                    1015 -> {
                        hideLoading()
                        if (!it.msg.isNullOrEmpty())
                            ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                    }
                    else -> {
                        hideLoading()
                        ToastUtils.showToast(context, this.getString(R.string.no_net), Toast.LENGTH_SHORT)
                    }
                }
            }
        })
        // Delete requests arrive as ids posted to the view model. With network, a spinner goes up
        // and the view model performs the delete; the outcome comes back through the matching
        // result LiveData below.
        discussDeleteViewModel.discussIdLiveData.observe(this, Observer {
            if (!NetworkToast.showIfNoNetwork()) {
                showLoading()
                discussDeleteViewModel.deleteDiscuss(it)
            }
        })
        discussDeleteViewModel.discussResultLiveData.observe(this, Observer {
            hideLoading()
            if (it == null) {
                ToastUtils.showToast(context, this@CommunityPostCommentFragment.getString(R.string.no_net), Toast.LENGTH_SHORT)
            } else {
                // Deleting the discussion closes this screen. Any non-zero code shows the
                // no-network text.
                if (it.code == 0) {
                    if (!it.msg.isNullOrEmpty()) {
                        ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                    }
                    finishFragment()
                } else {
                    ToastUtils.showToast(context, this@CommunityPostCommentFragment.getString(R.string.no_net), Toast.LENGTH_SHORT)
                }
            }
        })
        discussDeleteViewModel.commentIdLiveData.observe(this, Observer {
            if (!NetworkToast.showIfNoNetwork()) {
                showLoading()
                discussDeleteViewModel.deleteComment(it)
            }
        })
        discussDeleteViewModel.commentResultLiveData.observe(this, Observer {
            hideLoading()
            if (it == null) {
                ToastUtils.showToast(context, this@CommunityPostCommentFragment.getString(R.string.no_net), Toast.LENGTH_SHORT)
            } else {
                if (it.code == 0) {
                    // Only reply rows are searched, matched against the id the view model kept
                    // from the request. Removing the row and calling notifyItemRangeRemoved lets
                    // the adapter observer add the empty tip if only the comment is left.
                    val targetItem = renderItems.find { item ->
                        item is MoreReplyItem && item.moreReply.id == discussDeleteViewModel.commentId
                    }
                    if (targetItem == null) {
                        Logger.debug(TAG) { "delete comment not found" }
                    } else {
                        val index = renderItems.indexOf(targetItem)
                        if (index >= 0) {
                            renderItems.remove(targetItem)
                            adapter?.notifyItemRangeRemoved(index, 1)
                        } else {
                            Logger.debug(TAG) { "delete comment index < 0" }
                        }
                    }
                    if (!it.msg.isNullOrEmpty()) {
                        ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                    }
                } else {
                    ToastUtils.showToast(context, this@CommunityPostCommentFragment.getString(R.string.no_net), Toast.LENGTH_SHORT)
                }
            }
        })
    }

    /**
     * Fetches the next reply page for replyId; the result arrives through the moreReplies
     * observer.
     */
    private fun requestMoreRepliesPage() {
        if (!NetworkToast.showIfNoNetwork()) {
            firstPageViewModel.requestMoreReplies(replyId)
        }
    }

    private fun showLoadError() {
        // The retry click reloads the first page and shows the spinner.
        requireView().findViewById<LoadingOrErrorView>(R.id.mPostCommentLoading).showErrorMessage(listener = View.OnClickListener {
            loadFirstPage(true)
        })
    }

    private fun hideLoading() {
        requireView().findViewById<LoadingOrErrorView>(R.id.mPostCommentLoading).hideAll()
    }

    private fun showLoading() {
        requireView().findViewById<LoadingOrErrorView>(R.id.mPostCommentLoading).showLoading(" ")
    }

    /**
     * Bundle.getLong returns 0 for a missing key, and null arguments leave replyId at 0.
     */
    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        arguments?.let {
            replyId = it.getLong(BUNDLE_REPLY_ID)
            it.getBoolean(BUNDLE_FROM_PUSH)
        }
    }

    //绑定评论内容到adapter
    private fun bindComment(commentAndMoreReplyBean: PostCommentAndMoreReplyBean?) {
        // The list is cleared first, so every successful load replaces the rows instead of
        // appending to them. A null bean leaves the list empty, and the adapter observer adds
        // nothing at size 0.
        renderItems.clear()
        commentAndMoreReplyBean?.let {
            it.mCommentBean?.let { comment ->
                // 统计
                EventReporter.reportReplyDetail(comment.belongPostId.toString(), comment.replyId.toString())
                // Sets the default reply target to the comment author. currentReplyTarget starts as the
                // same value.
                replyViewModel.defaultReplyTarget.value = PostCommentReplyBeanModel(comment.belongPostId, comment.replyId, comment.replyId,
                        comment.replyUId, comment.nickName)
                replyViewModel.currentReplyTarget.value = replyViewModel.defaultReplyTarget.value
                // The comment row goes in before the replies added below.
                renderItems.add(PostCommentItem(comment))
                view?.findViewById<TitleBarView>(R.id.mPostCommentTitle)?.applyDefaultStyle()
                // Example: nickName "abc" gives a title of "abc" followed directly by the s_answer
                // text, with no space.
                view?.findViewById<TitleBarView>(R.id.mPostCommentTitle)?.setTitle("${comment.nickName}${getString(R.string.s_answer)}")
            }
            it.mMoreReplyListBean?.let { moreReply ->
                renderItems.addAll(moreReply.list.map { item ->
                    MoreReplyItem(item)
                })
                refreshContainer?.updateFinish(moreReply.hasNext)
            }
        }
        // One full refresh covers all the changes. The adapter observer then checks the size, and
        // a lone comment gets the empty-replies tip.
        adapter?.notifyDataSetChanged()
    }

    // 加载界面
    private fun loadFirstPage(withLoading: Boolean) {
        // When NetworkToast.showIfNoNetwork() returns true, nothing is requested and no spinner is
        // shown. withLoading is true for the first load and for retry, and false for
        // pull-to-refresh and after a successful send.
        if (NetworkToast.showIfNoNetwork()) {
            return
        }
        if (withLoading) {
            showLoading()
        }
        firstPageViewModel.requestFirstPage(replyId)
    }

    override fun onLoginStateChanged(previous: LoginResult2?, current: LoginResult2?) {
    }

    /**
     * loadFirstPage runs before the adapter exists. Its result can only reach the observers once
     * the fragment is started, which is after this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadFirstPage(true)
        requireView().findViewById<TitleBarView>(R.id.mPostCommentTitle).setOnLeftClickListener {
            finishFragment()
        }

        // Pull-to-refresh reloads the first page without the full spinner, and reaching the end of
        // the list asks for the next reply page.
        refreshContainer = RefreshLayoutContainer(requireView().findViewById(R.id.mPostCommentRefresh), requireView().findViewById(R.id.mPostCommentRecycler))
        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                loadFirstPage(false)
            }
        })
        refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                requestMoreRepliesPage()
            }
        })
        // The class array lists the three row types the list can hold.
        adapter = FooterAdapter<CommonRenderItem>(renderItems, arrayOf(PostCommentItem::class.java, MoreReplyItem::class.java, NoAnswerTipItem::class.java), this)

        // Example: a comment with no replies leaves size 1 after bindComment, so a tip with count
        // 0 is appended. Deleting the only reply drops the size from 2 to 1 and appends it again.
        // The append happens inside the observer, after the adapter has already been notified.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (renderItems.size == 1) {
                    renderItems.add(NoAnswerTipItem(getString(R.string.comments_upper, 0)))
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (renderItems.size == 1) {
                    renderItems.add(NoAnswerTipItem(getString(R.string.comments_upper, 0)))
                }
            }
        })

        requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).getEditView()?.setOnTouchListener(object : View.OnTouchListener {
            // Tags the reply target only on the first touch of an unfocused box. It compares
            // against the comment author in defaultReplyTarget, not the current target. Returning false
            // keeps normal focus and cursor handling.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    if (!v!!.hasFocus()) {
                        val isReplyToMe = EvneLorManager.uid == replyViewModel.defaultReplyTarget.value?.toUserId
                        WellatoTracker.putValue("reply_target", when {
                            isReplyToMe -> "direct_me"
                            else -> "direct_other"
                        })
                    }
                }
                return false
            }
        })
        // Hooks the adapter's load-more footer view into the swipe list before the adapter is
        // attached.
        requireView().findViewById<SwipeRecyclerView>(R.id.mPostCommentRecycler).setLoadMoreView(adapter?.loadMoreView, 2)
        requireView().findViewById<RecyclerView>(R.id.mPostCommentRecycler).adapter = adapter
        requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).setHint(getString(R.string.enter_a_reply))

        // Photo replies are not uploaded here; the upload bean and any typed text are handed to
        // the photo screen. The report says "pic" for an empty box and "all" otherwise. With no
        // target, toString on the null ids yields the string "null", unlike the "0" used in the
        // result report.
        requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).setOnTakePhotoClick {

            // 统计
            EventReporter.reportCommentSubmit(replyViewModel.currentReplyTarget.value?.belongPostId.toString(),
                    replyViewModel.currentReplyTarget.value?.toReplyId.toString(),
                    when (requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).getEditContent().isNullOrEmpty()) {
                true -> "pic"
                else -> "all"
            }, WellatoTracker.getValue("reply_target")
            )

            EvneLorManager.navService.startPostTakePhoto(buildUploadBean().apply {
                replyDesc = requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.getEditContent()
            })
        }

        // Blank or whitespace-only text is rejected with a centred toast before login is checked.
        // A logged-in user gets a report, the spinner and the upload, with null as the second
        // upload argument. Otherwise a one-button dialog opens the login screen on OK.
        requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit).setOnSendClick {
            if (requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.getEditContent().isNullOrBlank()) {
                ToastUtils.showToast(context, resources.getString(R.string.answer_is_too_short), Toast.LENGTH_SHORT, 4, Gravity.CENTER)
            } else if (EvneLorManager.loginService().isLogin) {
                // 统计 自动触发文本发送
                EventReporter.reportCommentSubmit(replyViewModel.currentReplyTarget.value?.belongPostId.toString(),
                        replyViewModel.currentReplyTarget.value?.toReplyId.toString(), "word", WellatoTracker.getValue("reply_target")
                )

                showLoading()
                uploadViewModel.uploadAnswer(buildUploadBean().apply {
                    replyDesc = requireView().findViewById<AnswerEditView>(R.id.mPostCommentEdit)?.getEditContent()
                }, null)
            } else {
                GuideToLoginDialogUtil.showOneButtonDialog(getString(R.string.friends_in_login), if (buildUploadBean().type == 0) "LOGIN_FROM_COMMUNITY_FRIEND_REPLY" else "LOGIN_FROM_COMMUNITY_FRIEND_COMMENT", object : DialogLinkManager.OkCancelDialogListener {
                    override fun onOk() {
                        EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_FRIEND_COMMENT")
                    }

                    override fun onCancel() {
                    }
                })
            }
        }

    }
}

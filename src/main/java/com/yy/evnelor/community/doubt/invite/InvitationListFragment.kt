/*
 * Shows the candidates who can be invited to answer a question and lets the user invite up to five
 * of them. The arguments give the question id and source tag. initView builds the list and asks
 * InvitationListViewModel for data, and its LiveData observers copy results into inviteList, which
 * the adapter shares. Each invite goes through InviteViewModel, and its result marks the matching
 * entry as invited. updateInviteState then recounts, disables the rest once five are reached and
 * swaps the bottom button. Destroying the fragment posts a DoubtSlyMessage on the EventBus.
 */
package com.yy.evnelor.community.doubt.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.invite.model.InviteItemInfo
import com.yy.evnelor.community.doubt.invite.viewmodel.InvitationListViewModel
import com.yy.evnelor.community.doubt.invite.viewmodel.InviteViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.yylite.annotation.PresenterAttach
import app.evnelor.text.util.log.Logger
import ask.answerer.AskEventTracker
import app.doubt.message.DoubtSlyMessage
import module.core.event.bus.EventBus
import kotlinx.android.synthetic.main.fragment_invitation_list.*

/**
 * 邀请列表
 */
@PresenterAttach(pClass = BasePresenter::class)
class InvitationListFragment : LoginStateFragment<BasePresenter, BasePresenterView>() {

    // Stays 0 when no arguments bundle arrives; it is sent with every list request and invite
    // call.
    var questionId: Long = 0L
        private set
    private var adapter: InvitationAdapter? = null
    // Source tag attached to every tracking event; it falls back to "1" when the argument is
    // missing or null.
    var from: String = "1"
        private set
    // The adapter holds this same instance, so it is changed in place (clear/addAll) and never
    // reassigned; reassigning it would leave the adapter showing stale data.
    private var inviteList: MutableList<InviteItemInfo> = ArrayList()
    private val listViewModel by viewModels<InvitationListViewModel>()
    private val inviteViewModel by viewModels<InviteViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_invitation_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.post(DoubtSlyMessage())
    }

    /**
     * 读取问题 id 与来源
     */
    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        arguments?.let {
            questionId = it.getLong("community_question_id")
            from = it.getString("from") ?: "1"
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        titleBar?.setOnLeftClickListener {
            finish()
        }
        initList()
        reloadInviteList()
    }

    override fun onResume() {
        super.onResume()
        AskEventTracker.trackRetry(from)
    }


    private fun initList() {
        mRefreshView.showLoadingPage()
        adapter = InvitationAdapter(this, dataSet = inviteList)
        mRefreshView.ensureLayoutManager()
        mRefreshView.swipeRecyclerView.adapter = adapter
        // Pull-to-refresh is off, so a reload only comes from the error page's retry listener.
        mRefreshView.mSwipeRefreshLayout.isEnabled = false
        listViewModel.invitations.observe(viewLifecycleOwner, Observer { inviteList ->
            inviteList?.let {
                Logger.log("InvitationLogic") { "invite list:$inviteList" }
                // An empty result shows the error page and leaves the earlier contents of
                // inviteList untouched.
                if (inviteList.isEmpty()) {
                    mRefreshView.showErrorPage()
                } else {
                    this.inviteList.clear()
                    this.inviteList.addAll(inviteList)
                    // Recounting here lets entries that arrive already invited set the button and
                    // disable the rest.
                    updateInviteState()
                    mRefreshView.finishUpdate(false)
                }
            }
        })

        listViewModel.loadFailed.observe(viewLifecycleOwner, Observer {
            if (it) {
                with(inviteTipsText) {
                    visibility = View.GONE
                }
                // Retry shows the loading page again and repeats the request for the same
                // questionId.
                mRefreshView.showErrorMessage(listener = View.OnClickListener {
                    reloadInviteList()
                })
            }
        })

        inviteViewModel.inviteResult.observe(viewLifecycleOwner, Observer { info ->
            info?.let {
                Logger.log("InvitationLogic") { "invite success! info:$it" }
                // The result is read as the invited uid, and the first list entry with that uid is
                // flagged invited.
                AskEventTracker.trackDuration(from, it.result as? Long ?: 0L)
                inviteList.firstOrNull { invite ->
                    it.result as? Long == invite.uid
                }?.invited = true
                updateInviteState()
            }
        })
    }

    private fun reloadInviteList() {
        mRefreshView.showLoadingPage()
        listViewModel.request(questionId)
    }

    private fun inviteUsers() {
        var invitedCount = 0
        inviteList.forEach {
            invitedCount += if (it.invited) 1 else 0
        }
        Logger.log("InvitationLogic") { "[inviteFive] invited:$invitedCount  listSize:${inviteList.size}" }
        // Example: with 8 entries and 2 already invited, the 6 uninvited ones are cut to the first
        // 3, bringing the total to 5. With 5 or fewer entries, every uninvited entry is sent.
        val users =
            inviteList.filter { !it.invited }.let {
                if (INVITE_USERS_COUNT < inviteList.size) {
                    it.subList(0, INVITE_USERS_COUNT - invitedCount)
                } else {
                    it
                }
            }
        // One request goes out per user, and each reply returns separately through the
        // inviteResult observer.
        users.forEach {
            inviteViewModel.invite(it.uid, questionId, it.reason)
        }
    }

    private fun updateInviteState() {
        // update invite state
        var invitedCount = 0
        inviteList.let {
            it.forEach {
                invitedCount += if (it.invited) 1 else 0
            }
            updateInviteTips(invitedCount)
            // Only an exact count of five disables the uninvited entries; nothing here sets
            // enabled back to true.
            if (invitedCount == INVITE_USERS_COUNT) {
                for (invite in it) {
                    if (!invite.invited) {
                        invite.enabled = false
                    }
                }
            }
        }
        // A full refresh, because both the invited and enabled flags may have changed on any row.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 初始化邀请按钮文案、点击事件
     */
    private fun updateInviteTips(invitedCount: Int) {
        // At five or more invites the invite button gives way to a jump to the answer tab; below
        // that, the invite button stays and batch-invites again.
        if (invitedCount >= INVITE_USERS_COUNT) {
            inviteFive.visibility = View.GONE
            gotoCommunity.visibility = View.VISIBLE
            gotoCommunity.setOnClickListener {
                AskEventTracker.trackAction(from, "4")
                EvneLorManager.jumpService.jump2AnswerTab("invitationList", "0")
            }
        } else {
            gotoCommunity.visibility = View.GONE
            inviteFive.visibility = View.VISIBLE
            inviteFive.setOnClickListener {
                AskEventTracker.trackAction(from, "3")
                inviteUsers()
            }
        }

        // update invite state text
        invitedCount.takeIf {
            it >= 0
        }?.let {
            inviteTipsText.visibility = View.VISIBLE
            // For example, 3 invited entries give "You have invited 3/5".
            inviteTipsText.text = "You have invited $invitedCount" + "/" + INVITE_USERS_COUNT
        }
    }

    companion object {
        /**
         * Cap on invites per question; it drives the batch size, the disable step and the tip
         * text.
         */
        private const val INVITE_USERS_COUNT = 5
    }

}

/*
 * Binds one community answer row: it sets which parts of the row are shown and wires its clicks.
 * Most clicks do not act on their own but write a bean into a LiveData value of a ViewModel that
 * belongs to the host fragment, which that fragment is left to observe; thanks instead calls
 * satisfyAnswer directly. Clicks that need an account go through runIfLoggedIn, which shows a
 * login dialog otherwise. Report and thanks change data.answer in place, so the row keeps the new
 * state when it is bound again.
 */
package com.yy.evnelor.community.doubt.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels

import app.login.LoginUidStore
import app.community.doubt.bean.MarkBestAnswerBean as BestAnswerMark
import app.community.doubt.bean.CommunityGotoDetailBean as CommunityGotoDetail
import app.doubt.list.item.CommunityAnswerItem
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.CommunityQuestionFragment
import com.yy.evnelor.community.doubt.ui.MultipleChoiceReportDialog
import com.yy.evnelor.community.doubt.vm.CommunityAnswerViewModel
import com.yy.evnelor.community.doubt.vm.CommunityGotoAnswerDetailViewModel
import com.yy.evnelor.community.doubt.vm.CommunityMarkBestClickViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.dialog.DialogLinkManager

class CommunityAnswerViewHolder(itemView: View) : AnswerItemVH<CommunityAnswerItem>(itemView) {

    override fun bind(data: CommunityAnswerItem) {
        super.bind(data)
        rootView.setBackgroundResource(R.drawable.doubtlist_item_selector)
        // A positive position is shown through a format string, so position 3 fills the
        // all-answers text with 3; zero or a negative position hides the count.
        if (data.position > 0) {
            answerCount.visibility = View.VISIBLE
            answerCount.text = rootView.resources.getString(R.string.my_answers_tab_all, data.position)
        } else {
            answerCount.visibility = View.GONE
        }

        // The best-answer mark shows only while marking is enabled and no answer has been marked
        // best yet, using flags read from CommunityQuestionFragment rather than from this item.
        if (CommunityQuestionFragment.isMarkBestEnabled) {
            if (CommunityQuestionFragment.isMarkedBest) {
                bestMark.visibility = View.GONE
            } else {
                bestMark.visibility = View.VISIBLE
            }
        } else {
            bestMark.visibility = View.GONE
        }
        val answerReport = itemView.findViewById<ImageView>(R.id.mAnswerReport)
        // Users cannot report their own answers, so the report icon shows only when the current
        // uid differs from the answer's author.
        if (EvneLorManager.uid != data.answer.answerUser.id) {
            if (answerReport.visibility != View.VISIBLE) {
                answerReport.visibility = View.VISIBLE
            }
        } else {
            answerReport.visibility = View.GONE
        }
        // Sends the answer id and average score as a BestAnswerMark to the fragment's
        // CommunityMarkBestClickViewModel, which takes the action from there.
        bestMark.setOnClickListener {
            runIfLoggedIn {
                fragment?.also {
                    it.viewModels<CommunityMarkBestClickViewModel>()?.value?.markBestClick?.value =
                        BestAnswerMark(data.answer.answerId, data.answer.avgScore)
                }
            }
        }
        // The message view opens the same detail as a row click but passes 2 as the second
        // argument, where the row and comment-now pass 1.
        message?.setOnClickListener {
            fragment?.also {
                it.viewModels<CommunityGotoAnswerDetailViewModel>()?.value?.gotoAnswerDetail?.value =
                    CommunityGotoDetail(data.answer, 2)
            }
        }

        val answerHappy = itemView.findViewById<View>(R.id.mAnswerHappy)
        // Same author check as the report icon: the happy view is hidden on the user's own
        // answers.
        if (EvneLorManager.uid != data.answer.answerUser.id) {
            if (answerHappy.visibility != View.VISIBLE) {
                answerHappy.visibility = View.VISIBLE
            }
        } else {
            answerHappy.visibility = View.GONE
        }

        // The hidden group and the not-hidden layout below always take opposite states from
        // tipoffAnswer, so a reported answer shows only its hidden placeholder.
        val hidden = itemView.findViewById<Group>(R.id.mAnswerHiddenGroup)
        if (data.answer.tipoffAnswer) {
            if (hidden.visibility != View.VISIBLE) {
                hidden.visibility = View.VISIBLE
            }
        } else {
            hidden.visibility = View.GONE
        }

        val notHiddenLayout = itemView.findViewById<ConstraintLayout>(R.id.mAnswerNotHiddenLayout)
        if (!data.answer.tipoffAnswer) {
            if (notHiddenLayout.visibility != View.VISIBLE) {
                notHiddenLayout.visibility = View.VISIBLE
            }
        } else {
            notHiddenLayout.visibility = View.GONE
        }

        // The dialog gets two reason strings, the number 2 and the answer id as text; the trailing
        // lambda runs as its completion callback.
        itemView.findViewById<ImageView>(R.id.mAnswerReport).setOnClickListener {
            runIfLoggedIn {
                fragment?.let { hostFragment ->
                    val strings = listOf(
                        rootView.resources.getString(R.string.Spam_no_answer),
                        rootView.resources.getString(R.string.Others)
                    )
                    MultipleChoiceReportDialog.show(
                        hostFragment.childFragmentManager,
                        rootView.resources.getString(R.string.Report_Answers),
                        strings,
                        2,
                        data.answer.answerId.toString()
                    ) {
                        // Once reported, the answer is shown as hidden and no longer opens its detail
                        data.answer.tipoffAnswer = true
                        itemView.findViewById<Group>(R.id.mAnswerHiddenGroup).visibility = View.VISIBLE
                        itemView.findViewById<ConstraintLayout>(R.id.mAnswerNotHiddenLayout).visibility = View.GONE
                        itemView.setOnClickListener(null)
                    }
                }
            }
        }

        // The listener is cleared explicitly for reported answers because a recycled row would
        // otherwise keep the detail listener of an earlier bind.
        if (data.answer.tipoffAnswer) {
            itemView.setOnClickListener(null)
        } else {
            itemView.setOnClickListener {
                fragment?.also {
                    it.viewModels<CommunityGotoAnswerDetailViewModel>()?.value?.gotoAnswerDetail?.value =
                        CommunityGotoDetail(data.answer, 1)
                }
            }
        }

        // Logs the comment-now event with key3 "0" before opening the detail, and needs no login.
        itemView.findViewById<TextView>(R.id.mTvCommentNow).setOnClickListener {
            trackEvent(data.answer.belongQuesId.toString(), data.answer.answerId.toString(), "0")

            fragment?.also {
                it.viewModels<CommunityGotoAnswerDetailViewModel>()?.value?.gotoAnswerDetail?.value =
                    CommunityGotoDetail(data.answer, 1)
            }
        }

        val thanks = itemView.findViewById<TextView>(R.id.mTvThanks)
        // Selection mirrors satisfyAnswer, so an answer already thanked only shows a toast when
        // tapped again.
        thanks.isSelected = data.answer.satisfyAnswer
        itemView.findViewById<TextView>(R.id.mTvThanks).setOnClickListener {
            runIfLoggedIn {
                if (thanks.isSelected) {
                    ToastUtils.showToast(rootView.context, rootView.resources.getString(R.string.has_like), Toast.LENGTH_SHORT)
                } else {
                    trackEvent(data.answer.belongQuesId.toString(), data.answer.answerId.toString(), "1")

                    // The answer is marked thanked before the UI changes, and the pre-increment
                    // stores and shows the new count, so 4 becomes 5 both in the model and on
                    // screen before the ViewModel is asked to record it.
                    data.answer.satisfyAnswer = true
                    thanks.isSelected = true
                    thanksNum.text = rootView.resources.getString(R.string.answer_thanks, ++data.answer.thanksCount)
                    fragment?.also {
                        it.viewModels<CommunityAnswerViewModel>()?.value?.satisfyAnswer(data.answer.answerId)
                    }
                }
            }
        }
        // Sets the count at bind time; the thanks click above updates it again afterwards.
        thanksNum.text = rootView.resources.getString(R.string.answer_thanks, data.answer.thanksCount)
        // The invited sign is only shown when the answer is addressed to the last logged-in uid.
        val tvAnswerInvitedSign = rootView.findViewById<TextView>(R.id.tv_answer_invited_sign)
        if (LoginUidStore.getLastUid() == data.answer.answerToWho) {
            // Besides matching the last uid, the sign also needs a non-zero answerType; INVISIBLE
            // keeps its layout space when not shown.
            if (data.answer.answerType != 0) {
                if (tvAnswerInvitedSign.visibility != View.VISIBLE) {
                    tvAnswerInvitedSign.visibility = View.VISIBLE
                }
            } else {
                tvAnswerInvitedSign.visibility = View.INVISIBLE
            }
        } else {
            tvAnswerInvitedSign.visibility = View.INVISIBLE
        }
    }

    // Runs the action when logged in, otherwise asks the user to log in
    fun runIfLoggedIn(action: () -> Unit) {
        // Reads the login state at click time, so a login made after binding is honored without
        // rebinding.
        if (EvneLorManager.loginService().isLogin) {
            action()
        } else {
            GuideToLoginDialogUtil.showOneButtonDialog(
                itemView.context.getString(R.string.comment_in_login),
                "LOGIN_FROM_COMMUNITY_QUESTION",
                LoginDialogListener()
            )
        }
    }

    /**
     * Reports a fixed event id and label with three values: question id, answer id and an action
     * flag, "0" for comment-now and "1" for thanks.
     */
    private fun trackEvent(key1: String, key2: String, key3: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10024")
                .label("0054")
                .put("key1", key1)
                .put("key2", key2)
                .put("key3", key3)
        )
    }

    /**
     * OK starts login with the same source tag the dialog was opened with; cancel does nothing.
     */
    class LoginDialogListener : DialogLinkManager.OkCancelDialogListener {
        override fun onOk() {
            EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_QUESTION")
        }

        override fun onCancel() {
        }
    }
}

/*
 * Shows the confirmation dialog for leaving a practice session, turns the options chosen for each
 * question into UserAnswer records, and starts the save request behind a loading dialog. The list
 * that collectSubmitDatas returns has the same type as the submitDatas parameter of
 * requestSaveUserQues. The class keeps no state of its own; each call works only on its arguments,
 * the DialogLinkManager passed in and the fragment's view model.
 */
package com.yy.evnelor.practice.oldpractice

import android.content.DialogInterface
import android.graphics.Color
import android.widget.EvnelorLoadingDialogProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.answercard.AnswerComparator
import app.evnelor.text.RuntimeContext
import app.evnelor.core.widget.dialog.OkCancelDialog
import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.model.PracticeViewModle
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.evnelor.widget.dialog.DialogLinkManager.OkCancelDialogListener
import mockreport.model.QuestionItem2
import practice.answer.UserAnswer

class SubmitAnswerControl {

    /**
     * 显示返回弹窗
     * @param okClick 确认提交
     * @param cancleClick 取消提交
     * @param listener dialog dismiss监听
     */
    fun showBackDialog(
        manager: DialogLinkManager?,
        okClick: () -> Unit,
        cancleClick: () -> Unit,
        listener: DialogInterface.OnDismissListener? = null,
        exitDes: Int = R.string.practice_exit_des,
    ) {
        // The lazy delegate is local, so every showBackDialog call builds a new OkCancelDialog;
        // the setTextColor call below is what first creates it.
        val mSubmitDialog by lazy {
            OkCancelDialog(
                RuntimeContext.appContext.getString(R.string.practice_exit_title),
                RuntimeContext.appContext.getString((exitDes)),
                RuntimeContext.appContext.getString(R.string.Quit),
                RuntimeContext.appContext.getString(R.string.Continue),
                object : OkCancelDialogListener {
                    // onCancel dismisses the dialog before calling cancleClick, while onOk calls
                    // okClick first, so okClick runs while the dialog is still showing.
                    override fun onCancel() {
                        manager?.dismissDialog()
                        cancleClick()
                    }

                    override fun onOk() {
                        okClick()
                        manager?.dismissDialog()
                    }
                })
        }

        mSubmitDialog.setTextColor(Color.parseColor("#B5B5B5"))
        // Any dialog the manager currently holds is dismissed before the new dismiss listener is
        // set and this dialog is shown.
        manager?.dismissDialog()
        manager?.setOnDismissListener(listener)
        manager?.showDialog(mSubmitDialog)
    }

    /**
     * Map keys are used as indexes into mQuestions, so a key outside its range throws. A null map
     * gives an empty list; otherwise there is one UserAnswer per map entry, in the map's iteration
     * order.
     */
    fun collectSubmitDatas(
        mQuestions: MutableList<QuestionItem2>,
        map: Map<Int, List<Option>>?,
    ): MutableList<UserAnswer> {
        var submitDatas: MutableList<UserAnswer> = mutableListOf()
        if (map != null) {
            for (cur in map) {
                //用户答案
                var correspondOptions: List<Option> = cur.value
                var isRight = mQuestions.get(cur.key).qaItem?.questionType.equals("1")
                if (isRight) {
                    for (op in correspondOptions) {
                        isRight = op.right
                        if (!isRight) break
                    }
                } else {
                    for (op in correspondOptions) {
                        op.rightFlag?.let {
                            isRight = it
                        }
                    }
                }
                // judgeType stays 0 when no option was chosen. For question type "2" it is 1 if
                // the first option's rightFlag is true and -1 otherwise, null included. For
                // example, a first option with rightFlag false gives -1. Every other type takes
                // the result of AnswerComparator.compareOptions against the question's choices.
                var judgeType = 0
                var userAswer: List<Option> = correspondOptions
                if (correspondOptions.size > 0) {
                    userAswer = correspondOptions
                    judgeType =
                        if (mQuestions[cur.key].qaItem?.questionType.equals("2")) if (userAswer[0].rightFlag == true) 1 else -1
                        else AnswerComparator
                            .compareOptions(
                                mQuestions[cur.key].qaItem?.choices,
                                userAswer,
                            )
                }
                // A null qaItem or questionType gives an empty type string, and the questionId may
                // then be null.
                val userAnswer = UserAnswer(
                    mQuestions[cur.key].qaItem?.questionId,
                    mQuestions[cur.key].qaItem?.questionType ?: "",
                    judgeType, userAswer,
                )
                submitDatas.add(userAnswer)
            }
        }
        return submitDatas
    }

    /**
     * 提交练习接口
     */
    fun requestSaveUserQues(
        fragment: Fragment, practiceType: Int, historyId: String?, costTime: Long,
        submitDatas: MutableList<UserAnswer>,
        position: Int = -1,
        isSubmit: Boolean = false,
    ) {
        // viewModels() with the fragment as owner returns the same instance for repeated calls
        // during that fragment's lifetime.
        val mPracticeViewModel: PracticeViewModle by fragment.viewModels()
        // When the fragment has no activity, no loading dialog is shown, but submitAnswers is
        // still called.
        fragment.activity?.let {
            EvnelorLoadingDialogProvider.apply {
                setCurrentActivity(it)
                // The loading dialog is made non-cancellable before it is shown.
                getCurrentLoadingDialog()?.canCncel(false)
                getCurrentLoadingDialog()?.showLoading()
                getCurrentLoadingDialog()?.loadingShowBg(false)
            }
        }
        // position (default -1) and isSubmit (default false) are passed through unchanged.
        mPracticeViewModel.submitAnswers(
            practiceType,
            historyId,
            costTime,
            submitDatas,
            position,
            isSubmit,
        )
    }


}

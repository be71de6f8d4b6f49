/*
 * Runs a timed mock exam screen: on creation it keeps the screen awake and asks the view model for
 * all questions, then links a pager wrapper and a bottom bar to each other. A timer view model
 * drives the countdown text and records used time in the wrapper, and a negative time or an
 * overtime signal fires the wrapper's submit callback. Both submit and back pause the timer and
 * show an OK/Cancel dialog, and dismissing that dialog restarts timing from the wrapper's times.
 * The two lazy wrappers must not be read before onCreateView sets rootView.
 */
package com.yy.evnelor.practice.mock

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.evnelor.text.RuntimeContext
import app.mock.result.MockModePresenter2
import app.practice.ui.BottomBarView
import app.util2.DateUtils2
import app.evnelor.core.widget.dialog.OkCancelDialog
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.practice.mock.vm.MockModeViewModel
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager.OkCancelDialogListener
import com.yy.yylite.annotation.PresenterAttach
import app.evnelor.text.util.network.LoginChecker

/**
 * mock 页面
 */
@PresenterAttach(pClass = MockModePresenter::class)
class MockModeFragment : LoginStateFragment<MockModePresenter2, IMockModeView>() {
    /**
     * True when the dialog was opened from the submit button and false when opened from back;
     * clickOk passes it to the submit callback.
     */
    private var submitted = false

    var rootView: View? = null

    /**
     * Lazy, so rootView is captured on first access in onCreateView, after inflation.
     */
    private val mPracticeModeBottomWrapper by lazy { BottomBarView(this, rootView) }
    private val mMockModeWarpper by lazy { MockModeVpWrapper(this, rootView) }

    private val timerViewModel by viewModels<TimerViewModel>()
    private val mockViewModel by viewModels<MockModeViewModel>()

    private val dismissListener = DialogInterface.OnDismissListener {
        // Restart value is used + duration - left; for example, 300 + 3600 - 3000 gives 900.
        timerViewModel.startTiming(mMockModeWarpper.getUsedTime() + mMockModeWarpper.getDuration() - mMockModeWarpper.getLeftTime())
    }

    override fun onPageShow() {
        super.onPageShow()
        NavManager.instance.updatePageState(MockModeFragment::class.java.hashCode(), true)
    }

    fun clickCancel() {
        mMockModeWarpper.reportCancel()
    }

    fun clickOk() {
        mMockModeWarpper.reportSubmit()
        // 有网络时提交，无网络时走默认返回
        if (LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            if (submitted) {
                mMockModeWarpper.setSubmitted(true)
            }

            // The callback gets true on the submit path and false on the back path.
            mMockModeWarpper.getSubmitCallback()?.invoke(submitted)
        } else {
            // Calls the base handler directly, so this class's dialog in onBackPressed is skipped.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared again in onDestroy.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mockViewModel.requestAllQuest()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {

        rootView = inflater.inflate(R.layout.mock_mode_layout, container, false)
        mMockModeWarpper.hideLoading()
        mMockModeWarpper.attachBottomLin(mPracticeModeBottomWrapper)
        mPracticeModeBottomWrapper.setListener(mMockModeWarpper)
        // Starts on the first page.
        mMockModeWarpper.setPosition(0)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Breaks the listener links in both directions between the bar and the wrapper.
        mPracticeModeBottomWrapper.setListener(null)
        mMockModeWarpper.attachBottomLin(null)
    }

    override fun initView() {

        with(requireView().findViewById<TextView>(R.id.practiceMockCountDown)) {
            typeface = FontUtil.getTypeface()
        }

        timerViewModel.currentTimeLiveData.observe(viewLifecycleOwner, Observer { time ->
            //小于0的时候不再刷新操作
            if (time < 0) {
                // A negative time fires the callback with true, marks the wrapper not submitted
                // and skips the text update.
                mMockModeWarpper.getSubmitCallback()?.invoke(true)
                mMockModeWarpper.setSubmitted(false)
                return@Observer
            }
            // Used time is left minus current; for example, left 3000 and time 2700 give 300.
            mMockModeWarpper.setUsedTime(mMockModeWarpper.getLeftTime() - time)
            view?.findViewById<TextView>(R.id.practiceMockCountDown)?.let {
                it.text = DateUtils2.formatDuration(time)
            }
        })

        timerViewModel.overTimeLiveData.observe(viewLifecycleOwner, Observer {
            // A null value is ignored, and true marks the wrapper not submitted before the
            // callback runs.
            it?.let {
                if (it) {
                    mMockModeWarpper.setSubmitted(false)
                }
                mMockModeWarpper.getSubmitCallback()?.invoke(it)
            }
        })

        initClick()
    }

    private fun initClick() {

        view?.findViewById<ImageView>(R.id.practiceMockBackImg)?.setOnClickListener {
            onBackPressed()
            mMockModeWarpper.reportButtonClick("exit")
        }

        view?.findViewById<ImageView>(R.id.practiceMockCardImg)?.setOnClickListener {
            showAnswerDialog()
            mMockModeWarpper.reportButtonClick("answer")
        }

        view?.findViewById<TextView>(R.id.practiceMockSubmit)?.setOnClickListener {
            mMockModeWarpper.reportButtonClick("submit")
            // Set before the dialog opens so that clickOk sees true.
            submitted = true
            showDialog(
                getString(R.string.mock_submit_tip),
                ::clickOk,
                ::clickCancel,
                dismissListener
            )
        }
    }

    private fun showAnswerDialog() {
        MockModeAnswerDialogFragment.show2(childFragmentManager)
    }

    override fun onBackPressed(): Boolean {
        // While the wrapper is active, back goes to the base handler with no dialog; otherwise the
        // dialog is shown and true consumes the event.
        if (mMockModeWarpper.isActive()) {
            return super.onBackPressed()
        } else {
            submitted = false
            showDialog(
                getString(R.string.mock_back_tip),
                ::clickOk,
                ::clickCancel,
                dismissListener
            )
        }
        return true
    }

    private fun showDialog(
        msg: String,
        okClick: () -> Unit,
        cancleClick: () -> Unit,
        listener: DialogInterface.OnDismissListener
    ) {
        // A local lazy value, so each call builds a new dialog when it is first used below.
        val mSubmitDialog by lazy {
            OkCancelDialog(
                RuntimeContext.appContext.getString(R.string.practice_exit_title),
                msg,
                RuntimeContext.appContext.getString(R.string.Cancel),
                RuntimeContext.appContext.getString(R.string.OK),
                object : OkCancelDialogListener {
                    override fun onCancel() {
                        // Cancel dismisses first and then runs its callback, while OK runs its
                        // callback before dismissing.
                        getDialogManager().dismissDialog()
                        cancleClick.invoke()
                    }

                    override fun onOk() {
                        okClick.invoke()
                        getDialogManager().dismissDialog()
                    }
                }
            )
        }

        mSubmitDialog.setTextColor(Color.parseColor("#B5B5B5"))

        // The listener is set before showing, so closing the dialog resumes the timer that is
        // cancelled on the next line.
        getDialogManager().setOnDismissListener(listener)
        timerViewModel.cancelTiming()
        getDialogManager().showDialog(mSubmitDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

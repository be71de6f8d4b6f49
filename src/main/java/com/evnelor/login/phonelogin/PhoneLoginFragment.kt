/*
 * Runs a two-step phone login screen: the user enters a phone number, requests an SMS code, then
 * types the code to log in. Click handlers and text watchers feed PhoneViewModel (sendSmsCode,
 * loginByPhone, startResend). Observers on the activity-scoped LoginViewModel and on the resend
 * LiveData push results back into the views. The twoStep flag and the next button's label decide
 * what that shared button does and when it is enabled. initView binds the view fields before
 * initListener and initObserver use them, and the soft-input mode changed in onCreate is restored
 * in onDestroy.
 */
package com.evnelor.login.phonelogin

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.EvnelorLoadingDialogProvider
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.util2.ScreenMetrics
import app.evnelor.text.util.network.LoginChecker
import app.util2.view.dpToPx
import app.nav.WindowUiUtils
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.login.ui.SnackUtil

import com.evnelor.login.login.LoginStateFragment
import com.evnelor.login.loginviewmodel.LoginViewModel
import com.evnelor.login.loginviewmodel.PhoneViewModel
import com.evnelor.login.util.SoftInputKeyBoardUtil
import com.yy.login.R
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

import java.util.Timer
import java.util.TimerTask

import kotlin.math.max

@PresenterAttach(pClass = PhoneLoginFragmentPresenter::class)
class PhoneLoginFragment : LoginStateFragment<IPhoneLoginPresenter, IPhoneLoginView>(), IPhoneLoginView {
    /**
     * Inflated once and kept across view recreation, so later onCreateView calls return the same
     * tree and initView rebinds the fields below to the same widgets.
     */
    private var rootView: ViewGroup? = null

    private var phoneEdit: EditText? = null
    private var nextTv: TextView? = null
    private var phoneDelete: ImageView? = null
    private var countdownLayout: LinearLayout? = null
    private var verificationEdit: EditText? = null
    private var countdownTv: TextView? = null
    private var phoneWatcher: TextWatcher? = null
    private var verificationWatcher: TextWatcher? = null

    /**
     * Only gotoTwoStep sets this, and nothing here clears it; once true, the phone watcher also
     * requires a 6-character code before enabling next.
     */
    private var twoStep: Boolean = false

    private val snackUtil: SnackUtil by lazy {
        SnackUtil()
    }
    /**
     * Fixed at construction: 86 in internal or debug builds, 91 otherwise. It is sent with every
     * code and login request and shown after a "+" in the success tip.
     */
    private val countryCode = if (RuntimeContext.isInternalOrDebug()) {
        86
    } else {
        91
    }
    /**
     * The last number a code was requested for; the success tip reads it after sendSmsResult
     * reports resultCode 0.
     */
    private var phoneNumber: String = ""
    /**
     * Scoped to this fragment, unlike loginViewModel, which lives as long as the activity.
     */
    private val phoneViewModel by viewModels<PhoneViewModel>()

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.color_ff3ea6ff)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with restoreSoftInputMode in onDestroy, so the activity's soft-input mode is
        // changed only while this fragment exists.
        SoftInputKeyBoardUtil.saveAndSetResizeMode(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflating without attaching lets the fragment machinery add the tree to container; a
        // recreated view reuses the cached tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.phonelogin_fragment_layout, container, false) as ViewGroup
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        SoftInputKeyBoardUtil.restoreSoftInputMode(activity)
    }

    override fun onDestroyView() {
        WindowUiUtils.hideKeyboard(requireActivity())
        // loginViewModel outlives this view, and LiveData replays its last value to a new
        // observer. Clearing it to null, which the observer skips, stops a recreated view from
        // jumping straight to the code step.
        loginViewModel.sendSmsResult.value = null
        super.onDestroyView()
    }

    override fun gotoTwoStep() {
        // From now on, phone edits keep the button disabled until the code field holds exactly 6
        // characters.
        twoStep = true
        EventReporter.report(EventBuilder.create().eventId("10005").label("0004"))
        countdownLayout?.visibility = View.VISIBLE
        phoneDelete?.visibility = View.INVISIBLE
        // Changing the label also changes the click branch: any label other than exactly "NEXT"
        // makes the button attempt a login.
        nextTv?.text = getString(R.string.LOGIN)
        nextTv?.isEnabled = false
        // Stays disabled until showVerifica receives an enabled state from the resend LiveData.
        countdownTv?.isEnabled = false
        verificationEdit?.requestFocus()
    }

    override fun showTip(text: String, isErr: Boolean) {
        if (isErr) {
            snackUtil.showError(text)
        } else {
            snackUtil.showSuccess(text)
        }
    }

    override fun getVerifica(): String {
        return verificationEdit?.text.toString()
    }

    override fun showVerifica(enabled: Boolean, showMsg: String) {
        Logger.info(TAG) { "showVerifica" }
        countdownTv?.isEnabled = enabled
        countdownTv?.text = showMsg
    }

    /**
     * Resolved from the activity on each access, so it needs an attached activity and always
     * yields that activity's single LoginViewModel instance.
     */
    override val loginViewModel: LoginViewModel get() = requireActivity().viewModels<LoginViewModel>().value
    override fun initView() {
        EventReporter.report(EventBuilder.create().eventId("10005").label("0001"))
        // The fields must be bound before initListener and initObserver run, because both act on
        // them through safe calls that silently do nothing on null.
        phoneEdit = rootView?.findViewById(R.id.phonelogin_phonenum)
        nextTv = rootView?.findViewById(R.id.phonelogin_next_tv)
        phoneDelete = rootView?.findViewById(R.id.phonelogin_phonenum_del)
        countdownLayout = rootView?.findViewById(R.id.phonelogin_countdown_lin)
        verificationEdit = rootView?.findViewById(R.id.phonelogin_verification_ed)
        countdownTv = rootView?.findViewById(R.id.phonelogin_countdown_tv)
        rootView?.findViewById<RelativeLayout>(R.id.phonelogin_rela)
        view?.findViewById<TitleBarView>(R.id.mTitleBar)?.setTitleStyle(Typeface.DEFAULT_BOLD)
        view?.findViewById<TitleBarView>(R.id.mTitleBar)?.setTitleSize(16)
        // Gives snackUtil the coordinator in which showTip's messages appear.
        snackUtil.show(requireView().findViewById<CoordinatorLayout>(R.id.auth_snack))
        initListener()
        phoneEdit?.setFocusable(true)
        phoneEdit?.setFocusableInTouchMode(true)
        phoneEdit?.requestFocus()
        // Brings up the soft keyboard shortly after the phone field takes focus
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val inputManager = RuntimeContext.appContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }, 150)
        initObserver()
    }

    private fun initListener() {
        view?.findViewById<TitleBarView>(R.id.mTitleBar)?.setOnLeftClickListener(LeftClickListener)
        // The right-hand environment entry exists only in internal or debug builds, the same
        // condition that picks countryCode.
        if (RuntimeContext.isInternalOrDebug()) {
            view?.findViewById<TitleBarView>(R.id.mTitleBar)?.apply {
                setRightText("Env Setting")
                setOnRightTxtClickListener(RightClickListener)
            }
        }
        phoneDelete?.setOnClickListener {
            // Clearing the text fires the phone watcher, which, outside the code step, hides this
            // icon and disables next.
            phoneEdit?.setText("")
        }
        nextTv?.setOnClickListener {
            when {
                // Without a network, only a toast is shown and no request is sent.
                !LoginChecker.isNetworkAvailable(RuntimeContext.appContext) -> {
                    ToastUtils.showToast(requireContext(), getString(R.string.no_net), Toast.LENGTH_LONG)
                }
                else -> {
                    // Hidden before either branch runs; outside the code step, the phone watcher
                    // shows it again on the next edit.
                    phoneDelete?.visibility = View.INVISIBLE
                    when {
                        nextTv?.text == "NEXT" -> {
                            WindowUiUtils.hideKeyboard(requireActivity())
                            EventReporter.report(EventBuilder.create().eventId("10005").label("0002"))
                            // Stored so the success tip can echo the number the code was sent to.
                            phoneNumber = phoneEdit?.text?.toString() ?: ""
                            phoneViewModel.sendSmsCode(countryCode, phoneNumber, false)
                        }
                        else -> {
                            EventReporter.report(EventBuilder.create().eventId("10005").label("0007"))
                            EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.loadingShowBg(true)
                            // The elvis operator binds before run, so the log and the empty
                            // fallback happen only when the field or its text is null.
                            val phone = phoneEdit?.text?.toString() ?: "".run {
                                Logger.info(TAG) { "phone text is null, use: $this" }
                                ""
                            }
                            val verifica = verificationEdit?.text?.toString()
                            // An empty or missing code shows a tip and sends no login request; the
                            // 6-character rule is enforced only through the button's enabled
                            // state.
                            if (verifica.isNullOrEmpty()) {
                                showTip(getString(R.string.invalid_error), false)
                            } else {
                                phoneViewModel.loginByPhone(countryCode, phone, verifica)
                            }
                        }
                    }
                }
            }
        }
        countdownTv?.setOnClickListener {
            // Resending reads the field's current text and stores it as phoneNumber.
            phoneNumber = phoneEdit?.text.toString()
            phoneViewModel.sendSmsCode(countryCode, phoneNumber, false)
        }
        // The cached rootView supplies the same EditText each time, so the watcher saved by an
        // earlier call is removed first; otherwise every initListener run would add one more
        // watcher.
        phoneWatcher?.let { phoneEdit?.removeTextChangedListener(it) }
        phoneEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) {
                    return
                }
                // In step one the number alone decides: 9 characters leave next disabled, 10 or
                // more enable it. The delete icon and bold font follow whether the field is empty.
                if (!twoStep) {
                    nextTv?.isEnabled = when {
                        editable.toString().length < 10 -> {
                            false
                        }
                        else -> true
                    }
                    if (editable.isNotEmpty()) {
                        phoneDelete?.visibility = View.VISIBLE
                        phoneEdit?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        phoneDelete?.visibility = View.INVISIBLE
                        phoneEdit?.typeface = Typeface.DEFAULT
                    }
                } else {
                    // In the code step both fields must pass: a 10-character number with a
                    // 5-character code stays disabled until the code reaches exactly 6 characters.
                    nextTv?.isEnabled = when {
                        editable.toString().length < 10 -> {
                            false
                        }
                        else -> verificationEdit?.text?.toString()?.length == 6
                    }

                }
            }
        }.also { phoneWatcher = it })
        verificationWatcher?.let { verificationEdit?.removeTextChangedListener(it) }
        verificationEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Mirrors the code-step rule from the phone watcher; when the phone text is null
                // the elvis yields false and the button stays disabled.
                nextTv?.isEnabled = editable.toString().length == 6 && phoneEdit?.text?.toString()?.length?.let { it >= 10 }
                        ?: false
                if (editable.isNotEmpty()) {
                    verificationEdit?.typeface = Typeface.DEFAULT_BOLD
                } else {
                    verificationEdit?.typeface = Typeface.DEFAULT
                }

            }
        }.also { verificationWatcher = it })
        // Lifts the button by the larger of the bottom system inset and a quarter of the screen's
        // long side, plus 20dp. With a 2400px long side and a 126px inset, max(126, 600) gives a
        // translationY of -600 minus 20dp in pixels.
        nextTv?.let { next ->
            ViewCompat.setOnApplyWindowInsetsListener(next) { v, insets ->
                val quarterLongSide: Int = ScreenMetrics.getInstance().getLongSide() / 4
                val navBarHeight: Int = insets.systemWindowInsetBottom
                nextTv?.translationY = -max(navBarHeight, quarterLongSide).toFloat() - dpToPx(20)
                insets
            }
        }
    }

    private fun initObserver() {
        loginViewModel.sendSmsResult.observe(viewLifecycleOwner, Observer {
            // Null is the value cleared in onDestroyView and is skipped.
            it ?: return@Observer
            Logger.info(TAG) { "send code result: $it" }
            when {
                // Any nonzero resultCode counts as failure and leaves the screen in its current
                // step.
                it.resultCode != 0 -> {
                    EventReporter.report(EventBuilder.create().eventId("10005").label("0003").put("key1", "0"))
                    showTip(getString(R.string.invalid_error), true)
                }
                else -> {
                    EventReporter.report(EventBuilder.create().eventId("10005").label("0003").put("key1", "1"))
                    // gotoTwoStep switches the views first, then the tip echoes countryCode and
                    // phoneNumber, then startResend begins the resend state that the next observer
                    // shows.
                    gotoTwoStep()
                    showTip(getString(R.string.Verivication_send_tip) + "+${countryCode}${phoneNumber}", false)
                    phoneViewModel.startResend()
                }
            }
        })

        phoneViewModel.getResendLiveData().observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            Logger.info(TAG) { "verify code state: $it" }
            // Each non-null resend state sets the countdown view's enabled flag and its text.
            showVerifica(it.isEnable, it.showMsg)
        })

        loginViewModel.loginResult.observe(viewLifecycleOwner, Observer { loginResult ->
            loginResult ?: return@Observer
            when {
                // Only failed "phone" logins are shown here; successes and other login types pass
                // through this observer with no effect.
                loginResult.loginType == "phone" && loginResult.isLoginSuccess.not() -> {
                    showTip(loginResult.msg, true)
                }
            }
        })
    }

    companion object {
        private const val TAG = "PhoneLoginFragment"
    }
}

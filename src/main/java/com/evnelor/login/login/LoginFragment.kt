/*
 * Login screen offering phone, Facebook and Google sign-in, plus a line linking to the terms and
 * the privacy policy. onCreateView inflates and caches the root view, and initView looks up the
 * buttons in it, wires their listeners and builds the agreement text. Every button first checks
 * the network and shows a toast when offline, so nothing is reported or started. Otherwise it
 * reports the login type with loginFrom, which onCreate reads from the arguments, and then hands
 * off to the login or navigation service.
 */
package com.evnelor.login.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.EvnelorLoadingDialogProvider
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.login.report.LoginReporter
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.network.LoginChecker
import com.evnelor.login.loginviewmodel.LoginViewModel
import com.evnelor.login.util.PrivacyAndUserAgreeUtil
import com.evnelor.login.util.TextViewBottomLineUtil
import com.yy.login.R
import com.yy.evnelor.config.ConfigUtil
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import tv.athena.widget.DrawableCenterTextView

@PresenterAttach(pClass = LoginPresenter::class)
class LoginFragment : LoginStateFragment<ILoginPresenter, ILoginView>(), ILoginView {

    /**
     * Kept across onCreateView calls, so a recreated view reuses the same inflated layout; if it
     * is null, initView finds no buttons and binds no listeners.
     */
    private var rootView: View? = null
    private var googleButton: TextView? = null
    private var facebookButton: DrawableCenterTextView? = null
    private var phoneLoginButton: View? = null
    private var agreementTextView: TextView? = null

    /**
     * A single builder is reused, and initView clears it first so repeated calls do not duplicate
     * the agreement text.
     */
    private val agreementBuilder: SpannableStringBuilder = SpannableStringBuilder()
    private val bottomLineUtil: TextViewBottomLineUtil = TextViewBottomLineUtil()
    /**
     * Stays null when no LOGIN_FROM argument was passed, and is sent as-is with every login-type
     * report.
     */
    private var loginFrom: String? = null
    override fun initView() {
        rootView?.let {
            this.facebookButton = it.findViewById(R.id.phone_login_tv_facebook)
            this.phoneLoginButton = it.findViewById(R.id.phone_login_phone_login)
            this.googleButton = it.findViewById(R.id.phone_login_google_login)
            this.agreementTextView = it.findViewById(R.id.tv_agree)
        }
        bindClickListeners()
        agreementBuilder.clear()
        agreementBuilder.append("By signing up,you agree to ")

        // The listener passed in opens the user agreement when the "our Terms " span is tapped;
        // the next call does the same for the privacy policy.
        bottomLineUtil.appendClickableText(
            agreementBuilder, requireActivity(), "our Terms ",
            TermsLinkListener(), 0
        )
        agreementBuilder.append("& ")
        bottomLineUtil.appendClickableText(
            agreementBuilder, requireActivity(), "Privacy Policy",
            PrivacyPolicyLinkListener(), 0
        )
        // Resulting text: "By signing up,you agree to our Terms & Privacy Policy", with two
        // tappable parts.
        agreementTextView?.text = agreementBuilder
        agreementTextView?.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod routes touches to the clickable spans, and the transparent highlight
        // hides the tap highlight.
        agreementTextView?.movementMethod = LinkMovementMethod.getInstance()

        // Looked up from the fragment's current view rather than from rootView. The back arrow is
        // shown only in passenger mode, matching onBackPressed, which closes the activity only
        // when passenger mode is off.
        val backView = view?.findViewById<ImageView>(R.id.mBack)
        backView?.let {
            it.visibility = if (EvneLorManager.loginService().isPassengerModeEnable()) View.VISIBLE else View.GONE
            it.setOnClickListener { finish() }
        }

    }

    override fun onBackPressed(): Boolean {
        // Clears the recorded login source whenever the user backs out.
        EvneLorManager.loginService().setFrom(null)
        if (!EvneLorManager.loginService().isPassengerModeEnable()) {
            activity?.finish()
        }
        return super.onBackPressed()
    }

    private fun bindClickListeners() {
        phoneLoginButton?.run {
            setOnClickListener {
                activity?.run {
                    // The same offline guard is used by all three buttons;
                    // return@setOnClickListener leaves only the click lambda.
                    if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                        ToastUtils.showToast(requireContext(), getString(R.string.no_net), Toast.LENGTH_LONG)
                        return@setOnClickListener
                    }
                    LoginReporter.reportLoginType("phone", loginFrom)
                    // Both ViewModelProvider(this) calls use the activity as owner, so they return
                    // the same activity-scoped LoginViewModel, which marks a phone login as not
                    // yet succeeded.
                    ViewModelProvider(this)[LoginViewModel::class.java].loginType.value = "phone"
                    ViewModelProvider(this)[LoginViewModel::class.java].loginState.value = false
                    EvneLorManager.run {
                        navService.startPhoneLogin()
                    }
                }
            }
        }

        facebookButton?.run {
            setOnClickListener {
                activity?.run {
                    if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                        ToastUtils.showToast(requireContext(), getString(R.string.no_net), Toast.LENGTH_LONG)
                        return@setOnClickListener
                    }
                    // Unlike the Google path, no loading dialog is shown before the Facebook login
                    // starts.
                    LoginReporter.reportLoginType("fb", loginFrom)
                    EvneLorManager.run {
                        loginService().loginByType("fb")
                    }
                }
            }

        }

        googleButton?.run {
            setOnClickListener {
                activity?.run {
                    if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
                        ToastUtils.showToast(requireContext(), getString(R.string.no_net), Toast.LENGTH_LONG)
                        return@setOnClickListener
                    }
                    // If no current loading dialog exists, nothing is shown; onStop hides it
                    // again.
                    EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.loadingShowBg(true)
                    EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.showLoading()

                    LoginReporter.reportLoginType("gg", loginFrom)
                    EvneLorManager.run {
                        loginService().loginByType("gg")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, loginFrom stays null.
        arguments?.let {
            loginFrom = it.getString("LOGIN_FROM")
        }
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
        ConfigUtil.getDocument()
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflated only on the first call, without attaching to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.login_layout, container, false) as ViewGroup
        }
        return rootView
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading dialog shown for Google login so it does not outlive the visible
        // screen.
        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.hideLoading()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nested rather than inner, so neither link listener holds a reference to the fragment.
     */
    private class TermsLinkListener : TextViewBottomLineUtil.OnClickSpanLinkListener {
        override fun onClick(widget: View) {
            PrivacyAndUserAgreeUtil.openUserAgreement()
        }
    }

    private class PrivacyPolicyLinkListener : TextViewBottomLineUtil.OnClickSpanLinkListener {
        override fun onClick(widget: View) {
            PrivacyAndUserAgreeUtil.openPrivacyPolicy()
        }
    }
}

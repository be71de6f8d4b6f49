/*
 * Builds the About screen: it inflates about_layout, closes the screen from the title bar's left
 * button, shows the app version, and fills one text view with two links joined by " & " that open
 * the privacy policy and the user agreement. onCreateView stores the inflated root, and
 * onViewCreated looks up the policy view through it. The presenter is attached through the
 * PresenterAttach annotation rather than created here.
 */
package com.yy.evnelor.about

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.evnelor.text.RuntimeContext
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.login.util.PrivacyAndUserAgreeUtil
import com.evnelor.login.util.TextViewBottomLineUtil
import com.yy.evnelor.R
import com.yy.evnelor.config.ConfigUtil
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = AboutPresenter::class)
class AboutFragment : LoginStateFragment<IAboutPresenter, IAboutView>(), IAboutView {

    private var rootView: View? = null
    private var policyTextView: TextView? = null

    /**
     * Kept as a field, so the same builder is refilled each time the view is created.
     */
    private val agreementText = SpannableStringBuilder()
    private val bottomLineUtil = TextViewBottomLineUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned value is not kept; the call runs before any view exists.
        ConfigUtil.getDocument()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView =
            inflater.inflate(R.layout.about_layout, container, false) as ViewGroup
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Found through rootView, the same view onCreateView returned; if it is null,
        // policyTextView stays null and the safe calls below skip setting the text.
        policyTextView = rootView?.findViewById(R.id.about_user_policy)

        requireView().findViewById<TitleBarView>(R.id.mTitleBar)
            .setOnLeftClickListener { finish() }

        val versionTv = requireView().findViewById<TextView>(R.id.mTvVersion)
        // Shows the Version string, a space, then RuntimeContext.appVersion.
        versionTv.text = getString(R.string.Version) + " " + RuntimeContext.appVersion
        // Without clearing, a second onViewCreated on this fragment would append both links again
        // and show them twice.
        agreementText.clear()
        bottomLineUtil.appendClickableText(
            agreementText, requireActivity(), "Privacy Policy",
            PrivacyPolicyClickListener(), Color.parseColor("#999999")
        )
        // A plain separator, so the result reads "Privacy Policy & User Agreement".
        agreementText.append(" & ")
        bottomLineUtil.appendClickableText(
            agreementText, requireActivity(), "User Agreement",
            UserAgreementClickListener(), Color.parseColor("#999999")
        )

        policyTextView?.text = agreementText
        // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // clickable spans receive taps at all.
        policyTextView?.highlightColor = Color.TRANSPARENT
        policyTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stateless click target for the User Agreement span.
     */
    class UserAgreementClickListener : TextViewBottomLineUtil.OnClickSpanLinkListener {
        override fun onClick(view: View) {
            PrivacyAndUserAgreeUtil.openUserAgreement()
        }

    }


    /**
     * Stateless click target for the Privacy Policy span.
     */
    class PrivacyPolicyClickListener : TextViewBottomLineUtil.OnClickSpanLinkListener {
        override fun onClick(view: View) {
            PrivacyAndUserAgreeUtil.openPrivacyPolicy()
        }

    }

}

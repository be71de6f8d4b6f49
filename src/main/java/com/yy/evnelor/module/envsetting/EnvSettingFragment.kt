/*
 * Connects two environment toggles and five test buttons to EnvSwitcher, the presenter and
 * ClearUserInfoRepository, and keeps an info text up to date. Changing the server writes the
 * choice to EnvSwitcher, then tells the presenter, then refreshes the text from
 * presenter.getInfo(), so the text shows the new setting. The test buttons read their EditText
 * when clicked. Closing the page pops it by the hash code of its class, the id NavManager uses for
 * pages.
 */
package com.yy.evnelor.module.envsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.nav.EnvSwitcher
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.ExtraFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.module.envsetting.model.ClearUserInfoRepository
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

/**
 * Internal and debug builds only: switches the backend between production and test, and offers
 * test hooks for push, web, video and shell commands.
 */
@PresenterAttach(pClass = EnvSettingPresenter::class)
class EnvSettingFragment : ExtraFragment<IEnvSettingPresenter, IEnvSettingView>(), IEnvSettingView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_env_setting, container, false)
    }

    override fun initView() {
        val root = requireView()
        root.findViewById<TitleBarView>(R.id.mTitleBar).apply {
            setTitle(getString(R.string.h8_env_setting_title))
            // popFragment's default inclusive value removes this page itself from the back stack.
            setOnLeftClickListener { NavManager.instance.popFragment(EnvSettingFragment::class.hashCode()) }
        }

        // The third argument is the item's initial state: true when EnvSwitcher.getEnvUri()
        // returns 1.
        root.findViewById<EnvSettingItemView>(R.id.mEnvUriItem).bindOptions(
            getString(R.string.h8_env_server),
            EnvSwitcher.getEnvUri() == 1,
            object : EnvSettingItemView.OnCheckedChangeListener {
                override fun setProduct(isProd: Boolean) {
                    EnvSwitcher.setEnvUri(isProd)
                    // The presenter gets the inverse flag, true when the production option is
                    // turned off.
                    presenter.onUriChange(!isProd)
                    showInfo()
                }
            }
        )

        // Starts as the inverse of the presenter's forced-test flag. The two trailing strings
        // label the options, production first.
        root.findViewById<EnvSettingItemView>(R.id.mEnvWellatoItem).bindOptions(
            getString(R.string.h8_env_wellato),
            !presenter.isWellatoForceTestEnv(),
            object : EnvSettingItemView.OnCheckedChangeListener {
                override fun setProduct(isProd: Boolean) {
                    // Only the presenter receives this choice; EnvSwitcher and the info text stay
                    // as they are.
                    presenter.onForceWellatoTestEnv(!isProd)
                }
            },
            getString(R.string.h8_env_production),
            getString(R.string.h8_env_force_test)
        )

        root.findViewById<View>(R.id.mBtnEnvPush).setOnClickListener {
            // The field is read when the button is clicked, so the latest edit is used.
            presenter.openPush(inputOf(R.id.mEtEnvPush))
        }
        root.findViewById<View>(R.id.mBtnEnvWeb).setOnClickListener {
            presenter.openWeb(inputOf(R.id.mEtEnvWeb))
        }
        root.findViewById<View>(R.id.mBtnEnvYoutube).setOnClickListener {
            presenter.openYoutube(inputOf(R.id.mEtEnvYoutube))
        }
        root.findViewById<View>(R.id.mBtnEnvRuntime).setOnClickListener {
            presenter.execRuntime(inputOf(R.id.mEtEnvRuntime))
        }
        root.findViewById<View>(R.id.mBtnEnvClearUser).setOnClickListener {
            // Nothing on this page shows a confirmation or a result for this request.
            ClearUserInfoRepository.request()
        }
        showInfo()
    }

    private fun showInfo() {
        view?.findViewById<TextView>(R.id.mTvEnvInfo)?.text = presenter.getInfo()
    }

    /**
     * Trims the input and falls back to an empty string when the view or the field is missing.
     */
    private fun inputOf(id: Int): String {
        return view?.findViewById<EditText>(id)?.text?.toString()?.trim() ?: ""
    }
}

/*
 * Entry fragment that sends the user onward according to login state once its activity is created.
 * If a nonzero last uid is stored, it marks the shared LoginViewModel as logged in, starts auto
 * login and opens home. Otherwise it reports the hdid, then opens home in passenger mode, or
 * otherwise navigates to this destination and starts login. The root view is inflated once and
 * kept, and the status bar is hidden.
 */
package com.yy.evnelor.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.yy.evnelor.ui.presenter.BasePresenter
import app.evnelor.text.util.log.Logger
import com.evnelor.login.loginviewmodel.LoginViewModel
import com.yy.evnelor.R
import com.yy.evnelor.config.ConfigUtil
import com.yy.evnelor.home.homepage.HomePageTakePhotoGuideViewModel
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.yylite.annotation.PresenterAttach
import app.login.LoginUidStore
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthModel

/**
 * 入口页，根据登录状态跳转
 */
@PresenterAttach(pClass = MainPresenter::class)
class MainFragment : BaseFragment<BasePresenter, IMainView>() {

    companion object {
        const val TAG = "MainFragment"
    }

    /**
     * Scoped to the activity, so other fragments of the same activity see this instance. If the
     * fragment is detached on first read, the cached value stays null.
     */
    val takePhotoGuideViewModel: HomePageTakePhotoGuideViewModel? by lazy {
        activity?.run {
            ViewModelProvider(this).get(HomePageTakePhotoGuideViewModel::class.java)
        }
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    var rootView: ViewGroup? = null

    fun navigateByLoginState() {
        takePhotoGuideViewModel?.hideGuide()

        val lastUid: Long = LoginUidStore.getLastUid()
        // Zero means no uid was stored, so the user is treated as never logged in.
        if (lastUid != 0L) {
            // Guards the activity!! call, which would throw while the fragment is detached.
            if (isAdded) {
                ViewModelProvider(activity!!).get(LoginViewModel::class.java).loginState.value = true
            }
            Auth.autoLogin()
            EvneLorManager.navService.startHome()
        } else {
            ConfigUtil.reportHdid()
            if (EvneLorManager.loginService().isPassengerModeEnable()) {
                EvneLorManager.navService.startHome()
                // The return skips navigating to this fragment and starting login.
                return
            }
            NavManager.instance.navigate(R.id.mainFragment)
            EvneLorManager.navService.startLogin()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Skip routing when the activity is finishing, so no new screen is launched from it.
        if (activity != null && activity!!.isFinishing) {
            Logger.log(TAG) { "activity is finishing" }
            return
        }

        Logger.log(TAG) {
            "islogin = ${AuthModel.isLogin()}" +
            " loginstatus = ${AuthModel.getLoginStatus()}" +
            " autologin = ${AuthModel.getLastLoginAccount().autoLogin}" }

        navigateByLoginState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Later calls return the first inflated view, because onDestroyView leaves rootView set.
        if (null == rootView) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_main, container, false) as ViewGroup
        }

        return rootView
    }

    override fun initView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

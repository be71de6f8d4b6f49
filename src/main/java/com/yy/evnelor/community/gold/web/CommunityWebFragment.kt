/*
 * Hosts a web page in the app's web fragment, giving it a coloured title bar and two JavaScript
 * bridges registered in addModuleJs. Back presses go through one chain: a pending push payload
 * sends the user to the home screen, else web history goes back, else the base fragment decides.
 * The community bridge's callback shows or hides a right title-bar icon that opens the coin
 * description page. WellatoTracker is pushed in onCreate and popped in onDestroy.
 */
package com.yy.evnelor.community.gold.web

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import ask.answerer.AskEventTracker
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.module.push.PushHelper
import com.yy.evnelor.web.LeaderBoardJsBridge
import com.yy.evnelor.web.LollipopFixedWebView
import com.yy.evnelor.web.WebFragment
import com.yy.evnelor.web.WebPresenter
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@PresenterAttach(pClass = WebPresenter::class)
class CommunityWebFragment : WebFragment() {

    /**
     * One instance of each bridge lives as long as the fragment, so the play-icon callback set
     * later stays bound to the registered bridge.
     */
    private val communityJsBridge = CommunityJsBridge()
    private val leaderBoardJsBridge = LeaderBoardJsBridge()

    /**
     * When isSecondLevel is true, the close icon pops the whole fragment off the navigation stack,
     * skipping any web history.
     */
    override fun updateBackButton(isSecondLevel: Boolean) {
        if (isSecondLevel) {
            titleBar?.setLeft2Icon(R.drawable.icon_close_white) {
                findNavController().popBackStack()
            }
        } else {
            titleBar?.setLeftRes2Visible(View.GONE)
        }
    }

    override fun onBackPressed(): Boolean {
        // A pending push payload that was not created here sends the user back to home, tab 1
        if (PushHelper.pendingPayload != null && PushHelper.pendingPayload?.isFromCreate != true) {
            NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
            activity?.apply {
                // Taking viewModels on the activity gives the activity-scoped model, so the home
                // screen reads the index 1 set here.
                viewModels<HomeTabIndexViewModel>().value.apply {
                    setCurrentIndex(1)
                }
            }
            // Returning true marks the press as handled, so the web view does not also go back.
            return true
        }
        // requireView throws if the view is already destroyed.
        return if (requireView().findViewById<LollipopFixedWebView>(R.id.mWebView).canGoBack()) {
            requireView().findViewById<LollipopFixedWebView>(R.id.mWebView).goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun getStatusBarColor(): Int {
        // Uses the application context when the fragment is detached and context is null.
        return ContextCompat.getColor(context ?: RuntimeContext.appContext, R.color.colorPrimary)
    }

    override fun addModuleJs() {
        super.addModuleJs()

        titleBar?.setTitleTextColor(R.color.white)

        getLiteWeb()?.addModuleJS(communityJsBridge)
        getLiteWeb()?.addModuleJS(leaderBoardJsBridge)
        communityJsBridge.setPlayIconCallback { isShow ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (isShow) {
                    titleBar?.setRightRes(R.drawable.play_to_h5)
                    titleBar?.setOnRightResClickListener {
                        getLiteWeb()?.loadUrl(ApiEndpoints.instance.getCoinDescriptionUrl(), true)
                        AskEventTracker.trackDialogClose()
                    }
                } else {
                    titleBar?.setRightResVisible(View.GONE)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the top entry pushed in onCreate, so pushes and pops stay paired per fragment.
        WellatoTracker.dropTop()
    }

    override fun onStart() {
        super.onStart()
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
    }

    override fun setupExtra() {
        super.setupExtra()
        titleBar?.setLeftRes(R.drawable.icon_nav_back_white)
        titleBar?.setBackground(ContextCompat.getColor(context ?: RuntimeContext.appContext, R.color.colorPrimary))
        // The title-bar back button runs the same chain as the system back key.
        titleBar?.setOnLeftClickListener {
            onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        var meTab = "me"
        var homeTab = "home"
    }
}

/*
 * Hosts a web page for the badge bag and turns the page's detail requests into a medal dialog. The
 * page calls the JS bridge with a badge id and image url. The fragment keeps the url and asks
 * BadgeBagViewModel for the detail. The observer set up in onCreate then shows
 * GainMedalDialogFragment with that url and the returned fields, or a no-network toast on a
 * nonzero code. Back presses go home when a push payload is pending, else step back in web
 * history.
 */
package com.yy.evnelor.medal.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.yy.evnelor.R
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.medal.BadgeBagJsBridge
import com.yy.evnelor.medal.GainMedalDialogFragment
import com.yy.evnelor.medal.model.SingleMedalBean
import com.yy.evnelor.medal.vm.BadgeBagViewModel
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.module.push.PushHelper
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.web.LollipopFixedWebView
import com.yy.evnelor.web.WebFragment
import com.yy.evnelor.web.WebPresenter
import com.yy.yylite.annotation.PresenterAttach
import app.stats.report.StatsReporter
import evnelor.config.ApiEndpoints

@PresenterAttach(pClass = WebPresenter::class)
class BadgeWebFragment : WebFragment() {

    private val jsBridge = BadgeBagJsBridge()
    private val viewModel: BadgeBagViewModel by viewModels()
    private var medalUrl = ""

    override fun addModuleJs() {
        super.addModuleJs()
        getLiteWeb()?.addModuleJS(jsBridge)
        // The url is stored before the load is requested so that the observer can pair the detail
        // result with it; a later click overwrites it.
        jsBridge.setDetailCallback { id, url ->
            medalUrl = url
            viewModel.loadBadgeDetail(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per instance with the fragment itself as lifecycle owner, not its view.
        observeBadgeDetail()
    }

    override fun setupExtra() {
        super.setupExtra()

        titleBar?.setLeftRes(R.drawable.icon_nav_back_white)
        titleBar?.setOnLeftClickListener {
            finish()
        }

        titleBar?.setRightRes(R.drawable.ic_badge_question)
        titleBar?.setOnRightResClickListener(BadgePracticeClickListener)
    }

    /**
     * 监听徽章详情
     */
    private fun observeBadgeDetail() {
        viewModel.badgeDetailResult.observe(this, Observer {
            if (it.code == 0) {
                // Before any detail callback, medalUrl is empty and success shows nothing.
                if (medalUrl.isNotEmpty()) {
                    GainMedalDialogFragment.show(
                        childFragmentManager,
                        SingleMedalBean(
                            medalUrl,
                            it.result.time, it.result.description, it.result.seriesName
                        )
                    )

                }
            } else {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
            }
        })
    }


    override fun onBackPressed(): Boolean {
        val pendingPayload = PushHelper.pendingPayload
        return when {
            // The != true test treats a null isFromCreate like false, so such payloads also return
            // to the home screen and select tab 0.
            pendingPayload != null && pendingPayload.isFromCreate != true -> {
                NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)

                (activity?.viewModels<HomeTabIndexViewModel>()?.value)?.setCurrentIndex(0)

                true
            }


            // Web history is consumed one page at a time; only when it is empty does the base
            // class handle the press.
            requireView().findViewById<LollipopFixedWebView>(R.id.mWebView)
                .canGoBack() -> {
                requireView().findViewById<LollipopFixedWebView>(R.id.mWebView).goBack()
                true
            }

            else -> super.onBackPressed()
        }
    }

    override fun updateBackButton(canGoBack: Boolean) {
        if (canGoBack) {
            // The close icon pops the navigation back stack, leaving the page at once instead of
            // stepping back through web history.
            titleBar?.setLeft2Icon(R.drawable.icon_close_white, View.OnClickListener {
                findNavController().popBackStack()
            })
        } else {
            titleBar?.setLeftRes2Visible(View.GONE)
        }
    }

    /**
     * 趣题练习点击问号
     */
    object BadgePracticeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            StatsReporter.reportEvent0044()

            val navService = EvneLorManager.navService
            // Opens the practice introduction page with refresh disabled and without requiring
            // login.
            navService.startBadgePractice(WebParams().apply {
                url = ApiEndpoints.instance.practiceIntroductionUrl
                enableRefresh = false
                mustLogin = false
            })
        }
    }

}

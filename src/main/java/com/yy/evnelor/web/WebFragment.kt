/*
 * Hosts a web page inside a fragment and drives its loading, progress bar, error view and title
 * bar. Arguments are parsed first into the page parameters and URL. Once the view exists, initView
 * sets up pull-to-refresh and, on its first run only, builds the web wrapper, registers script
 * modules and loads the URL. The wrapper reports page events back through the callback overrides,
 * which toggle the progress bar, swap the web view and status view, and update the title and close
 * icon. Destroying the fragment destroys the wrapper and reports the load as cancelled.
 */
package com.yy.evnelor.web

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.LoginResult2 as LoginInfo
import app.evnelor.text.util.log.Logger
import app.evnelor.text.util.network.LoginChecker
import app.web.DataJsModule
import app.web.WebConstants
import app.web.WebLoadTracker
import app.base.core.web.chooser.FileChooserMessage
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.web.ui.IWeb
import com.yy.evnelor.web.ui.widget.WebStatusView
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

/**
 * WebView容器,执行传入网页的加载，进度条等控制
 */
@PresenterAttach(pClass = WebPresenter::class)
open class WebFragment : LoginStateFragment<IWebPresenter, IWeb>(), IWeb, IWebCallBack {

    /**
     * Set from the arguments; its mustLogin and enableRefresh values decide the extra script
     * module, whether refresh is allowed, and the reaction to logout.
     */
    private var webParams: WebParams? = null
    private var url: String? = null
    private var liteWeb: ILiteWeb? = null
    private var titleBarView: TitleBarView? = null
    /**
     * Tracks one page load: success on a clean finish, an error with its code, or cancel on
     * destroy.
     */
    private val pageMonitor = WebLoadTracker()
    /**
     * Script bridge that drives the title bar; bound in initModuleJs with a callback that forwards
     * colours to setStatusBgColor.
     */
    private val titleBarBridge = TitleBarJsBridge()

    private val jsUiCallBack = JsUiCallBackImpl()
    private var rootView: ViewGroup? = null

    /**
     * Subclasses can override this to register other modules; the data module is added only when
     * the page requires login.
     */
    open fun addModuleJs() {
        liteWeb?.addModuleJS(JSUIAppHandler())
        if (webParams?.mustLogin == true)
            liteWeb?.addModuleJS(DataJsModule())
    }

    fun getLiteWeb(): ILiteWeb? {
        return liteWeb
    }

    val titleBar: TitleBarView?
        get() = titleBarView

    /**
     * Modules are registered before loadUrl so the page's scripts can reach them. The bridge binds
     * whatever titleBarView holds at this moment, so the title bar must be assigned first.
     */
    fun initModuleJs() {
        getLiteWeb()?.addModuleJS(titleBarBridge)
        titleBarBridge.bindTitleBar(titleBarView) {
            setStatusBgColor(it)
        }
        addModuleJs()

        liteWeb?.loadUrl(url)
    }

    fun initRefreshLayout() {
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)
        // Refresh stays enabled when no parameters were passed, because the missing value defaults
        // to true.
        refreshLayout?.isEnabled = webParams?.enableRefresh ?: true
        view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)
                ?.setColorSchemeResources(com.yy.evnelor.web.R.color.colorPrimary)
        view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)
                ?.setOnRefreshListener {
                    // When offline the page is not reloaded, and the spinner is stopped at once so
                    // it does not keep spinning.
                    if (!LoginChecker.isNetworkAvailable(context)) {
                        ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_LONG)
                        view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)?.setRefreshing(false)

                    } else {
                        // When online the page reloads and the presenter is told; the spinner is
                        // cleared right away rather than when loading ends.
                        liteWeb?.refresh()
                        presenter.onPullDownToRefresh()
                        view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)?.setRefreshing(false)

                    }
                }
        view?.findViewById<LollipopFixedWebView>(R.id.mWebView)?.attachSwipeRefreshLayout(requireView().findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(R.layout.layout_fragment_web, container, false) as ViewGroup
        return rootView
    }

    override fun onDestroy() {
        Logger.log(WebConstants.loadLogTag){"WebFragment onDestroy"}
        liteWeb?.destroy()
        // The tracker is told the load was cancelled on every destroy, whatever state the load
        // reached.
        pageMonitor.reportCancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * After an error, the status view stays shown and the web view hidden, as onReceivedError left
     * them; only a clean finish swaps them back and reports success.
     */
    override fun onPageFinished(isError: Boolean) {
        view?.findViewById<ProgressBar>(R.id.mProgressTop)?.visibility = View.GONE
        if (!isError) {
            view?.findViewById<WebStatusView>(R.id.mStatusView)?.visibility = View.GONE
            view?.findViewById<LollipopFixedWebView>(R.id.mWebView)?.visibility = View.VISIBLE
            pageMonitor.reportSuccess()
        }
        view?.findViewById<LollipopFixedWebView>(R.id.mWebView)?.apply {
            if (canGoBack()) {
                val backList=this.copyBackForwardList()
                Logger.log("WebFragment"){"backlist "+backList}
                // The close icon shows only when the history index is above zero; index 2 shows
                // it, and a missing list counts as 0 and hides it.
                if ((backList?.currentIndex?:0)>0)
                updateBackButton(true) else updateBackButton(false)
            } else {
                updateBackButton(false)
            }
        }
    }

    override fun onPageStarted(webView: WebView?, pageUrl: String?, favicon: Bitmap?) {
        view?.findViewById<ProgressBar>(R.id.mProgressTop)?.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
    }

    override fun onShowCustomView(customView: View, callback: WebChromeClient.CustomViewCallback) {
    }

    override fun onProgressChanged(newProgress: Int) {
        view?.findViewById<ProgressBar>(R.id.mProgressTop)?.let {
            // The bar hides once progress passes 95, so 96 hides it while 95 still shows it at 95.
            if (newProgress > 95) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.progress = newProgress
            }
        }
    }

    /**
     * Swaps the web view for the status view, whose retry reloads the page; onPageFinished brings
     * the web view back if that load succeeds.
     */
    override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
        pageMonitor.reportError(errorCode, description, failingUrl)
        view?.findViewById<WebStatusView>(R.id.mStatusView)?.apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<LollipopFixedWebView>(R.id.mWebView).visibility = View.GONE
        view?.findViewById<WebStatusView>(R.id.mStatusView)?.setOnRefreshListener {
            liteWeb?.refresh()
        }
    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        title?.let {
            titleBarView?.setTitle(it)
            onTitleUpdated(it)
        }
    }

    /**
     * Hook for subclasses, called after the title bar shows a non-null page title.
     */
    open fun onTitleUpdated(title: String) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log(WebConstants.loadLogTag){"WebFragment onViewCreated"}
        titleBarView = rootView?.findViewById(R.id.webTitle)

        //初始化标题栏
        titleBarView?.setOnLeftClickListener {
            // The left button closes the page by popping the fragment keyed by the WebFragment
            // class hash.
            NavManager.instance.popFragment(WebFragment::class.hashCode())
        }
        // This subclass hook runs after the title bar is found and before the superclass finishes
        // view setup.
        setupExtra()
        super.onViewCreated(view, savedInstanceState)
    }

    fun initWebView() {
        liteWeb = initWeb {
            setWebView(this@WebFragment.view?.findViewById<LollipopFixedWebView>(R.id.mWebView))
            setCallback(this@WebFragment)
            setJsUiCallBack(jsUiCallBack)
        }
        initModuleJs()
    }

    override fun initView() {
        Logger.log(WebConstants.loadLogTag){"WebFragment initView"}
        initRefreshLayout()
        // The guard stops a repeated initView from building a second wrapper or loading the URL
        // again.
        if (liteWeb == null) {
            initWebView()
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        Logger.log(WebConstants.loadLogTag){"WebFragment onPostInit"}
        super.parseArguments(arguments)
        // A missing bundle or key leaves webParams and url null, and the tracker then gets a null
        // URL.
        webParams = arguments?.getSerializable("web_params") as WebParams?
        url = webParams?.url
        pageMonitor.setUrl(url)
    }

    open fun setupExtra() {

    }

    open fun updateBackButton(enable: Boolean) {
        if (enable) {
            // The second left icon closes the whole fragment rather than stepping back through
            // page history.
            titleBarView?.setLeft2Icon(R.drawable.icon_close_white, BackClickListener)
        } else {
            titleBarView?.setLeftRes2Visible(View.GONE)
        }
    }

    override fun doOpenFileChooser(intent: Intent, message: FileChooserMessage) {

    }

    override fun onLoginStateChanged(oldLogin: LoginInfo?, newLogin: LoginInfo?) {
        super.onLoginStateChanged(oldLogin, newLogin)
        // Only a logout on a page that requires login closes the page and starts login; every
        // other change reaches only the superclass.
        if (newLogin == null) {
            if (webParams?.mustLogin == true) {
                NavManager.instance.popFragment(WebFragment::class.java.hashCode())
                EvneLorManager.navService.startLogin()
            }
        }
    }
}
